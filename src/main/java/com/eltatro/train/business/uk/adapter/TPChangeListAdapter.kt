/*
 * Binds a multi-type train journey list in which view type 1 shows one journey row and view type 2
 * shows a header row. For each journey row, convert hands the row's model to setItemData, which
 * runs a fixed sequence of setters for click handling, visibility, colours, text size, text, tags,
 * logos and live status. Every row shares ticketPrice and currency, which the caller sets through
 * setTicketPrice. The price column shows each journey's fare relative to ticketPrice, computed by
 * TPChangeHelper. setLiveStatus runs last because it overwrites texts that the earlier setters
 * wrote.
 */
package com.eltatro.train.business.uk.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltatro.base.helper.TPChangeHelper
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.anim.material.RoundViewHelper
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.train.R
import com.eltatro.train.helper.TPTrainListDataHelper

/**
 * Views are recycled between rows, so every setter writes each view it touches on every bind,
 * including blanks and hidden states.
 */
class TPChangeListAdapter(data: MutableList<TPListMultiItemEntity>) :
    BaseMultiItemQuickAdapter<TPListMultiItemEntity, BaseViewHolder>(data) {
    /**
     * Baseline passed with each row's discounted total to TPChangeHelper.getDoubleDiffFee; it
     * stays 0.0 until setTicketPrice is called.
     */
    private var ticketPrice = 0.0
    /**
     * Currency used by PriceUtils when formatting both the price difference and the saved amount.
     */
    private var currency: String? = ""

    /**
     * The order matters: setLiveStatus must come after setTextString, because status branches
     * replace tvPrice and the station texts that setTextString just wrote.
     */
    private fun setItemData(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        setListener(helper, itemModel)
        setVisible(helper, itemModel)
        setTextColor(helper, itemModel)
        setTextStyle(helper, itemModel)
        setTextString(helper, itemModel)
        setTag(helper, itemModel)
        setLogo(helper, itemModel)
        setLiveStatus(helper, itemModel)
    }

    private fun setListener(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        helper.itemView.isEnabled = itemModel.isEnabled
        // Only tvStationInfo reports child clicks, through the adapter's item-child click
        // listener; the whole row's enabled state follows the model.
        helper.addOnClickListener(R.id.tvStationInfo)
    }

    /**
     * setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it GONE. Each flag below
     * is therefore a "show" condition.
     */
    private fun setVisible(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        val discountInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
        val solutionLiveStatus = itemModel.solutionLiveStatus

        val visibleRailTag = !CommonUtils.isEmptyOrNull(itemModel.garvoRiaList)

        val coupon = !CommonUtils.isEmptyOrNull(discountInfo?.couponCode)
        itemModel.allowMAndE ?: false
        val eTicket = itemModel.ticketingOptionList?.contains("ETICKET")
        val mTicket = itemModel.ticketingOptionList?.contains("MTICKET")

        val delay = ("2" == solutionLiveStatus) || ("4" == solutionLiveStatus) || ("7" == solutionLiveStatus)
        // A null fare info or null ticketCount makes this false, because Kotlin's range check on a
        // nullable Int rejects null. For example, ticketCount 5 shows the inventory text here, but
        // 5 is outside the 1..3 range that selects the red colour and the "tickets left" string.
        val limit = (discountInfo?.ticketCount in 1..8)

        val crossDaysGone = MyDateUtils.isCrossDays(itemModel.departureDate, itemModel.arrivalDate)
        val samePrice = discountInfo?.originTotalPrice == discountInfo?.discountTotalPrice
        helper.setGone(R.id.llShowStation, itemModel.isShowStation)
        helper.setGone(R.id.tvOnSale, itemModel.onSale ?: false)
        helper.setGone(R.id.tvOwnedByCurrentUser, (itemModel.isOverTaken))
        // The struck-through sale price view is always shown, but setTextString sets its text to
        // empty.
        helper.setGone(R.id.tvCurrentSalePrice, true)
        helper.setGone(R.id.llRemarks, coupon)
        helper.setGone(R.id.tvRailTag, visibleRailTag)
        helper.setGone(R.id.ivArrowToBook, false)
        helper.setGone(R.id.tvAvailableTicketText, limit)
        helper.setGone(R.id.tvCrossDays, crossDaysGone)
        helper.setGone(R.id.llDepartureDay, false)
        helper.setGone(R.id.tvStationInfo, false)
    }

    /**
     * Disabled rows grey out times, stations and price. Enabled rows use dark text, with a red
     * price only on the cheapest journey.
     */
    private fun setTextColor(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        val discountInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
        val isCheapest = itemModel.isCheapest
        val limit = discountInfo?.ticketCount in 1..3

        val delay = "2" == itemModel.solutionLiveStatus
        val enableColor = if (itemModel.isEnabled) {
            R.color.color_333333
        } else {
            R.color.color_cccccc
        }
        val enableColorLight = if (itemModel.isEnabled) {
            R.color.color_4d4d4d
        } else {
            R.color.color_cccccc
        }
        // Status "2" turns the small text under the departure time red only when a delayed
        // departure time exists. The departure time itself keeps timeColor.
        val departureTimeTextColor = if (delay) {
            if (itemModel.delayLiveStatus?.delayDepartureTime != null) {
                R.color.color_ff5757
            } else {
                enableColor
            }
        } else {
            enableColor
        }
        val arriveTimeTextColor = if (delay) {
            if (itemModel.delayLiveStatus?.delayArrivalTime != null) {
                R.color.color_ff5757
            } else {
                enableColor
            }
        } else {
            enableColor
        }
        val priceTextColor = if (!itemModel.isEnabled) {
            R.color.color_cccccc
        } else if (isCheapest) {
            R.color.color_ff3a3a
        } else {
            R.color.color_333333
        }
        val timeColor = CommonUtils.getResColor(enableColor)
        val stationColor = CommonUtils.getResColor(enableColorLight)
        val departureDelayColor = CommonUtils.getResColor(departureTimeTextColor)
        val arriveDelayColor = CommonUtils.getResColor(arriveTimeTextColor)
        val priceColor = CommonUtils.getResColor(priceTextColor)

        // In an enabled row, counts 1..3 use color_ff5757 and any other count, including null,
        // uses color_ff3a3a. Disabled rows use grey.
        helper.setTextColor(
            R.id.tvAvailableTicketText, CommonUtils.getResColor(
                if (itemModel.isEnabled) {
                    if (limit) R.color.color_ff5757 else R.color.color_ff3a3a
                } else {
                    R.color.color_cccccc
                }
            )
        )
        helper.setTextColor(R.id.tvDepartureTime, timeColor)
        helper.setTextColor(R.id.tvDurationDepartureStationName, departureDelayColor)
        helper.setTextColor(R.id.tvDepartureStation, stationColor)
        helper.setTextColor(R.id.tvArrivalTime, timeColor)
        helper.setTextColor(R.id.tvCrossDays, timeColor)
        helper.setTextColor(R.id.tvDurationArriveStationName, arriveDelayColor)
        helper.setTextColor(R.id.tvArriveStation, stationColor)
        helper.setTextColor(R.id.tvPrice, priceColor)

        helper.setTextColor(R.id.tvManDurationDescription, stationColor)
        helper.setTextColor(R.id.tvMidChangeInfo, stationColor)
        helper.setTextColor(R.id.tvOwnedByCurrentUser, stationColor)
    }

    /**
     * Builds all texts from the cheapest fare info, falling back to the model's splitInfo for
     * savings.
     */
    @SuppressLint("SetTextI18n")
    private fun setTextString(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        val discountInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)

        // tvStationInfo shows a description derived from the departure date converted to
        // milliseconds.
        val departureText = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(itemModel.departureDate))

        // Savings come from the cheapest fare first, then from splitInfo, and finally default to
        // "0", so the text always has a number.
        val saveAmount = discountInfo?.saveAmount ?: itemModel.splitInfo?.saveAmount ?: "0"
        val priceDiff = PriceUtils.toFixedPrice(saveAmount.toDouble(), currency)
        val percent = discountInfo?.savePercent ?: itemModel.splitInfo?.savePercent ?: "0"
        // The percent is stored as a fraction. For example, "0.25" becomes 25.0 before formatting
        // and then gets a "%" suffix.
        val savePercent = "${PriceUtils.toFixedNumber(percent.toDouble() * 100)}%"
        val curPriceSave = "${TPI18nUtil.getString(R.string.key_pub_train_save_amount)} $priceDiff ($savePercent)"

        val ticketCount = discountInfo?.ticketCount
        val basePrice = getStringDiffFee(discountInfo?.discountTotalPrice)
        // ticketCount, possibly null, is passed as the format argument to whichever of the two
        // strings the 1..3 check selects.
        val inventoryText = TPI18nUtil.getString(
            if (ticketCount in 1..3) {
                R.string.key_pub_train_tickets_left
            } else {
                R.string.key_domesti_2023030720413800172656
            }, ticketCount
        )

        helper.setText(R.id.tvDepartureTime, itemModel.departureTime)
        helper.setText(R.id.tvDepartureStation, itemModel.origin)
        // The live-status texts are cleared here so that a recycled row keeps no text from a
        // previous status. setLiveStatus fills them in again when a status applies.
        helper.setText(R.id.tvDurationDepartureStationName, "")
        helper.setText(R.id.tvManDurationDescription, itemModel.duration)
        helper.setText(R.id.tvMidChangeInfo, itemModel.changeInfo)
        helper.setText(R.id.tvArrivalTime, itemModel.arrivalTime)
        helper.setText(R.id.tvArriveStation, itemModel.destination)
        helper.setText(R.id.tvDurationArriveStationName, "")

        helper.setText(R.id.tvAvailableTicketText, inventoryText)
        // The same savings text goes to both tvNotEnoughTickets and tvPromotion.
        helper.setText(R.id.tvNotEnoughTickets, curPriceSave)
        helper.setText(R.id.tvPromotion, curPriceSave)
        helper.setText(R.id.tvPrice, basePrice)

        helper.setText(R.id.tvCurrentSalePrice, "")

        helper.setText(R.id.tvStationInfo, departureText)
    }

    /**
     * Returns a "+"-prefixed formatted difference between totalPrice and ticketPrice. A null or
     * empty total formats 0.0, so the result is "+" followed by the zero amount in the current
     * currency.
     */
    private fun getStringDiffFee(totalPrice: String?): String {
        var diffFee = 0.0
        if (!(CommonUtils.isEmptyOrNull(totalPrice))) {
            diffFee = TPChangeHelper.getDoubleDiffFee(totalPrice!!.toDouble(), ticketPrice)
        }
        return "+${PriceUtils.toFixedPrice(diffFee, currency)}"
    }

    private fun setTextStyle(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX. Disabled rows
        // use the smaller text_22.
        val tvPriceSize = mContext.resources.getDimension(if (itemModel.isEnabled) R.dimen.text_26 else R.dimen.text_22)
        (helper.getView<TPI18nTextView>(R.id.tvPrice)).setTextSize(
            TypedValue.COMPLEX_UNIT_PX, tvPriceSize
        )
        val tvCurrentSalePrice = helper.getView<TextView>(R.id.tvCurrentSalePrice)
        // The flag is OR-ed onto the existing flags, so the strike-through is kept on every bind
        // and never removed.
        tvCurrentSalePrice.paintFlags = tvCurrentSalePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun setTag(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        val radius = mContext.resources.getDimension(R.dimen.corners_2)
        // The first four radii are 0 and the last four are corners_2. The same array styles all
        // three tag views, each with its own background colour.
        val roundCorners = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        RoundViewHelper.setRoundTextView(
            helper.getView(R.id.tvSpecialOffer), roundCorners, R.color.color_ffece7
        )
        RoundViewHelper.setRoundTextView(
            helper.getView(R.id.tvCheapestTag), roundCorners, R.color.color_EFEFEF
        )
        RoundViewHelper.setRoundTextView(
            helper.getView(R.id.tvPromotionTag), roundCorners, R.color.color_4c4c4c
        )
        // These icons appear only when TPTrainListDataHelper reports that the journey uses a
        // resell or split ticket.
        helper.setGone(R.id.ivFastestTag, TPTrainListDataHelper.isUseResellTicket(itemModel))
        helper.setGone(R.id.ivSplitTicket, TPTrainListDataHelper.isUseSplitTicket(itemModel))
        helper.setGone(R.id.tvCheapestTag, itemModel.isCheapest)

    }

    /**
     * Fills up to three logo views from logoUrlList indices 0, 1 and 2. Any index beyond the
     * list's size, or a null list, passes an empty string instead.
     */
    private fun setLogo(helper: BaseViewHolder, data: TrainPalJourneysModel) {
        val logoUrlList = data.logoUrlList
        CommonUtils.setLogoImage(
            helper.getView(R.id.ivPingAnTrain),
            if ((logoUrlList?.size ?: 0) > 0) logoUrlList!![0] else ""
        )
        CommonUtils.setLogoImage(
            helper.getView(R.id.ivMidPingAnTrain),
            if ((logoUrlList?.size ?: 0) > 1) logoUrlList!![1] else ""
        )
        CommonUtils.setLogoImage(
            helper.getView(R.id.ivHighPingAnTrain),
            if ((logoUrlList?.size ?: 0) > 2) logoUrlList!![2] else ""
        )
    }

    /**
     * Applies status-specific text over what setTextString wrote. Statuses "7" and anything not
     * listed leave the row unchanged.
     */
    private fun setLiveStatus(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        when (itemModel.solutionLiveStatus) {
            "1" -> {
                helper.setText(R.id.tvDurationDepartureStationName, TPI18nUtil.getString(R.string.key_pub_train_131))
                helper.setText(R.id.tvDurationArriveStationName, TPI18nUtil.getString(R.string.key_pub_train_131))
            }
            "2" -> {
                // In status "2", a disabled row's price is replaced by the suggested-price text,
                // while an enabled row keeps its "+diff" price.
                if (!itemModel.isEnabled) {
                    helper.setText(
                        R.id.tvPrice,
                        TPI18nUtil.getString(R.string.key_train_suggested_price)
                    )
                }
                helper.setText(R.id.tvDurationDepartureStationName, TPI18nUtil.getString(R.string.key_pub_train_131))
                helper.setText(R.id.tvDurationArriveStationName, TPI18nUtil.getString(R.string.key_pub_train_131))
                // The generic status text set just above is overridden with the delayed time, cut
                // to "HH:mm", whenever that time is present. Each end is handled independently.
                itemModel.delayLiveStatus?.let {
                    val delayDepartTime = it.delayDepartureTime
                    if (delayDepartTime != null) {
                        helper.setText(
                            R.id.tvDurationDepartureStationName, TPI18nUtil.getString(
                                R.string.key_pub_train_1572,
                                MyDateUtils.cutTimeFromDateStr(delayDepartTime, "HH:mm")
                            )
                        )
                    }
                }
                itemModel.delayLiveStatus?.let {
                    val delayArriveTime = it.delayArrivalTime
                    if (delayArriveTime != null) {
                        helper.setText(
                            R.id.tvDurationArriveStationName, TPI18nUtil.getString(
                                R.string.key_pub_train_1572,
                                MyDateUtils.cutTimeFromDateStr(delayArriveTime, "HH:mm")
                            )
                        )
                    }
                }
            }
            "3" -> {
                helper.setText(R.id.tvPrice, TPI18nUtil.getString(R.string.key_pub_train_1071))
            }
            "4" -> {
                // Status "4" blanks both station names and replaces the price with the status
                // text.
                helper.setText(R.id.tvDepartureStation, "")
                helper.setText(R.id.tvArriveStation, "")
                helper.setText(R.id.tvPrice, TPI18nUtil.getString(R.string.key_pub_train_145))
            }
            "5" -> {
                helper.setText(R.id.tvPrice, TPI18nUtil.getString(R.string.key_pub_train_395))
            }
            "6" -> {
                helper.setText(R.id.tvPrice, TPI18nUtil.getString(R.string.key_pub_train_395))
            }
            "7" -> {
            }
        }
    }

    /**
     * Call this before binding so that every row's difference and currency use the same baseline.
     * The values apply on the next bind; this method does not itself refresh the list.
     */
    fun setTicketPrice(ticketPrice: Double, currency: String?) {
        this.ticketPrice = ticketPrice
        this.currency = currency
    }

    /**
     * Any view type other than 1 or 2 binds nothing. Type 1 reads the journey model from
     * item.data.
     */
    override fun convert(helper: BaseViewHolder, item: TPListMultiItemEntity) {
        // 1: train item, 2: header
        when (helper.itemViewType) {
            1 -> {
                setItemData(helper, item.data)
            }
            2 -> {
                helper.setText(R.id.tvHeadName, TPI18nUtil.getString(R.string.key_pal_train_899))
            }
        }
    }

    /**
     * Registers the two view types with their layouts. convert branches on these same numbers, so
     * both places must change together.
     */
    init {
        addItemType(1, R.layout.item_tp_city_train_change_list)
        addItemType(2, R.layout.item_tp_city_train_change_list_head)
    }
}
