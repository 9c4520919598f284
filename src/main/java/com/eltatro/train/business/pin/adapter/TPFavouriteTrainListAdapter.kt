/*
 * Binds a list of train journeys to rows of two kinds: type 1 rows get a full journey layout, and
 * type 2 rows get a reserve notice with one translated message. For type 1, convert hands the
 * entity's TPJourney to setItemData, which runs five binders in a fixed order. Later binders
 * overwrite the visibility and text set by earlier ones, so setStatus decides the platform lines,
 * station names, trip info and traffic layout over what setMessage and setPlatformMessage set. No
 * state is kept between rows. Row views are recycled, so each binder sets every view it touches on
 * every bind instead of relying on layout defaults.
 */
package com.eltatro.train.business.pin.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.model.favourite.TPJourney
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.PluralsUnitUtils
import com.eltatro.base.view.anim.material.RoundViewHelper
import com.eltatro.train.R
import com.eltatro.train.business.pin.model.TPSearchListMultiItemEntity
import com.eltatro.view.TPTrafficView

/**
 * 搜索结果列表适配器
 */
public class TPFavouriteTrainListAdapter(data: List<TPSearchListMultiItemEntity>) :
    BaseMultiItemQuickAdapter<TPSearchListMultiItemEntity, BaseViewHolder>(data) {

    /**
     * 设置itemType
     */
    init {
        // The numbers are the view types each entity must report. The library inflates the mapped
        // layout for a type and passes that type back to convert as helper.itemViewType.
        addItemType(1, R.layout.tp_item_fail_trip)
        addItemType(2, R.layout.tp_item_reserve)
    }

    /**
     * 设置列表item数据
     */
    private fun setItemData(helper: BaseViewHolder, itemModel: TPJourney) {
        // Order matters here: setStatus runs after setMessage and overrides several of its
        // choices. For example, tv_departure_platform_num is hidden by setMessage and shown again
        // by setStatus for on-time and delayed journeys.
        setMessage(helper, itemModel)
        setListener(helper, itemModel)
        setTextColor(helper, itemModel)
        setStatus(helper, itemModel)
        setTraffic(helper, itemModel)
    }

    private fun setListener(helper: BaseViewHolder, itemModel: TPJourney) {
        // Registers both areas with the adapter's child-click callback, so a tap on them reaches
        // the child-click listener set on this adapter rather than the whole-row click.
        helper.addOnClickListener(R.id.layout_platform)
        helper.addOnClickListener(R.id.layout_trip_info)
    }

    /**
     * 设置提示信息（日期点，余票提示等）
     */
    @SuppressLint("SetTextI18n")
    private fun setMessage(helper: BaseViewHolder, itemModel: TPJourney) {
        val cheapestPriceInfo = itemModel.cheapestPriceInfo
        val solutionTag = itemModel.solutionTag
        // The match ignores case. A null solutionTag or card type gives false, which later hides
        // tv_disconutcard_tag.
        val garvoRia = "GarvoRia".equals(solutionTag?.discountCardType, true)
        val isCanUseCoupon = TPFavouriteDataHelper.useCoupon(itemModel)
        val isEqualPrice =
            cheapestPriceInfo?.originTotalPrice == cheapestPriceInfo?.discountTotalPrice
        // A null solutionTag counts as not crossing the day, which hides tv_overnight_tag below.
        val isCrossDay = itemModel.solutionTag?.isCrossDay ?: false
        // A disabled row is still drawn, but its item view does not react to presses. The same
        // flag also switches the price styling, the remaining-ticket colour and the trip info
        // visibility.
        helper.itemView.isEnabled = itemModel.isEnabled
        // 出发日期  出发时间
        helper.setText(
            R.id.tv_departure_time,
            MyDateUtils.getDateByDate(itemModel.departureDateTime, "HH:mm")
        )
        // 出发地
        helper.setText(
            R.id.tv_departure_station_name,
            itemModel.departureLocation.localName
        )
        // 出发车站
        helper.setText(R.id.tv_departure_platform_num, "")
        // 转乘 时间
        helper.setText(
            R.id.tv_travel_time,
            CommonUtils.getSymbolConcatString(", ", itemModel.duration, itemModel.changeInfo)
        )
        // 到达 时间
        helper.setText(
            R.id.tv_arrival_time,
            MyDateUtils.getDateByDate(itemModel.arrivalDateTime, "HH:mm")
        )
        // 终点站
        helper.setText(
            R.id.tv_arrival_station_name,
            itemModel.arrivalLocation.localName
        )
        // 到达车站
        helper.setText(R.id.tv_arrival_platform_num, "")
        // 设置平台
        setPlatform(helper, itemModel)

        // 余票数量
        val lefTicket: String
        // The ticket count is shown only when 1 to 8 tickets remain, and the nullable contains
        // returns false for a null count. Example: 5 remaining gives the count unit for 5 followed
        // by the translated string, and the view is shown. A count of 0 or 9, or null, gives an
        // empty string and hides the view.
        val leftTicketRange = IntRange(1, 8)
        val isLeft = leftTicketRange.contains(cheapestPriceInfo?.ticketRemaining)
        lefTicket = if (isLeft) {
            "${cheapestPriceInfo?.let {
                PluralsUnitUtils.getCountUnit(9, it.ticketRemaining)
            }} ${TPI18nUtil.getString(2131767300)}"
        } else {
            ""
        }
        helper.setText(R.id.tv_remaining_ticket, lefTicket)

        // 价格
        helper.setText(
            R.id.tv_train_price,
            PriceUtils.toFixedPrice(
                cheapestPriceInfo?.discountTotalPrice?.price ?: 0.0,
                cheapestPriceInfo?.discountTotalPrice?.currency
            )
        )

        // The original price falls back to 0.0 when missing, like the discounted price above. The
        // view is set GONE further down, so this text and its strike-through only appear if that
        // visibility changes.
        helper.setText(
            R.id.tv_train_source_price,
            PriceUtils.toFixedPrice(
                cheapestPriceInfo?.originTotalPrice?.price ?: 0.0,
                cheapestPriceInfo?.originTotalPrice?.currency
            )
        )

        // 字体加粗
        val priceTV = helper.getView<TPI18nTextView>(R.id.tv_train_price)
        // Enabled rows use the 34px size without fake bold, and disabled rows use 42px with fake
        // bold. Both branches set size and bold every time, so a recycled view never keeps another
        // row's style.
        if (itemModel.isEnabled) {
            priceTV.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.font_size_34_px)
            )
            priceTV.paint.isFakeBoldText = false
        } else {
            priceTV.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.resources.getDimension(R.dimen.font_size_42_px)
            )
            priceTV.paint.isFakeBoldText = true
        }

        // 按列车 按车次
        helper.setText(
            R.id.tv_train_seat_type,
            if (itemModel.journeyLiveInfo?.liveInfoType == 1) {
                // A liveInfoType of 1 picks the first translated label. Any other value, or
                // missing live info, picks the second.
                TPI18nUtil.getString(2131767360)
            } else {
                TPI18nUtil.getString(2131770589)
            }
        )
        // setGone shows the view when the flag is true and makes it GONE when false. These lines
        // set every optional tag on each bind, so recycled rows do not keep stale tags.
        helper.setGone(R.id.flag721, false)
        helper.setGone(R.id.iv_best, false)
        helper.setGone(R.id.tv_disconutcard_tag, garvoRia)
        helper.setGone(R.id.tv_overnight_tag, isCrossDay)
        helper.setGone(R.id.tv_remaining_ticket, isLeft)
        helper.setGone(R.id.tv_train_source_price, false)
        val sourcePriceTV = helper.getView<TextView>(R.id.tv_train_source_price)
        // OR keeps the existing paint flags, and repeating it on later binds changes nothing.
        sourcePriceTV.paintFlags = sourcePriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Station names follow isShowStation here, but setStatus hides them again for cancelled
        // and other non-running statuses.
        helper.setGone(R.id.tv_departure_station_name, itemModel.isShowStation)
        helper.setGone(R.id.tv_arrival_station_name, itemModel.isShowStation)
        helper.setGone(R.id.iv_next_page, false)

        // The disruption block appears only when split ticket info exists.
        helper.setGone(R.id.layout_disruption, itemModel.splitTicketInfo != null)
        // Trip info is shown for enabled rows, and setStatus can hide it again depending on live
        // status.
        helper.setGone(R.id.layout_trip_info, itemModel.isEnabled)
        helper.setGone(R.id.tv_departure_platform_num, false)
        helper.setGone(R.id.tv_arrival_platform_num, false)

        helper.setGone(
            R.id.layout_bicycle_seat,
            itemModel.solutionTag.isHasBicycleSeat
        )
        helper.setGone(
            R.id.iv_bicycle_seat_icon,
            itemModel.solutionTag.isHasBicycleSeat
        )
    }

    /**
     * 设置平台信息
     */
    private fun setPlatform(helper: BaseViewHolder, itemModel: TPJourney) {
        // Delegates to setTrafficMode, which calls setPlatformMessage. The platform layout is
        // therefore first forced visible and then filled.
        setTrafficMode(helper, itemModel)
    }

    /**
     * 设置平台信息，显示具体平台号
     */
    private fun setPlatformMessage(helper: BaseViewHolder, itemModel: TPJourney) {
        val platformInfo = itemModel.journeyLiveInfo?.platform
        // Both branches make the traffic layout, the platform layout and the mode label visible
        // with the same colour and label text. They differ only in showing the platform text or
        // "--" when it is empty or null.
        if (!CommonUtils.isEmptyOrNull(platformInfo)) {
            helper.setGone(R.id.layout_traffic, true)
            helper.setGone(2131232385, true)
            helper.setText(R.id.tv_platform, platformInfo)
            helper.setTextColor(
                R.id.tv_platform,
                ContextCompat.getColor(mContext, R.color.color_FF455D75)
            )
            helper.setGone(R.id.tv_traffic_mode, true)
            helper.setText(R.id.tv_traffic_mode, TPI18nUtil.getString(2131768559))
            helper.setTextColor(
                R.id.tv_traffic_mode,
                ContextCompat.getColor(mContext, R.color.color_FF455D75)
            )
        } else {
            helper.setGone(R.id.layout_traffic, true)
            helper.setGone(2131232385, true)
            helper.setText(R.id.tv_platform, "--")
            helper.setTextColor(
                R.id.tv_platform,
                ContextCompat.getColor(mContext, R.color.color_FF455D75)
            )
            helper.setGone(R.id.tv_traffic_mode, true)
            helper.setText(R.id.tv_traffic_mode, TPI18nUtil.getString(2131768559))
            helper.setTextColor(
                R.id.tv_traffic_mode,
                ContextCompat.getColor(mContext, R.color.color_FF455D75)
            )
        }

    }

    /**
     * 设置运行模式
     */
    private fun setTrafficMode(helper: BaseViewHolder, itemModel: TPJourney) {
        val layoutTraffic = helper.getView<RelativeLayout>(R.id.layout_traffic)
        val layoutPlatform = helper.getView<LinearLayout>(2131232385)
        val trafficIcon = helper.getView<ImageView>(R.id.iv_traffic)
        // Forces both containers visible and the traffic icon gone before filling text, so a
        // recycled row never keeps a previous row's hidden state. setStatus may hide
        // layout_traffic again afterwards.
        layoutTraffic.visibility = View.VISIBLE
        layoutPlatform.visibility = View.VISIBLE
        trafficIcon.visibility = View.GONE
        setPlatformMessage(helper, itemModel)
        val radius = mContext.resources.getDimension(R.dimen.dp_5)
        // Rounds the traffic layout's corners, using the dp_5 dimension as radius and the
        // solid_rectangle_6 colour.
        RoundViewHelper.setRoundView(layoutTraffic, radius, R.color.solid_rectangle_6)
    }

    public override fun convert(helper: BaseViewHolder, item: TPSearchListMultiItemEntity) {
        // View types other than 1 and 2 match no branch, and nothing is bound for them.
        when (helper.itemViewType) {
            1 -> {
                setItemData(helper, item.getData())
            }
            2 -> {
                helper.setText(
                    R.id.tv_reserve_msg,
                    TPI18nUtil.getString(2131769552)
                )
            }
        }
    }

    private fun isDelay(itemModel: TPJourney): Boolean {
        // A delay needs both live status "2" and an enabled item. A disabled item with status "2"
        // is not treated as delayed, so it gets the plain background, default colours and the last
        // branch of setStatus.
        return itemModel.journeyLiveInfo?.journeyLiveStatus == "2" && itemModel.isEnabled
    }

    private fun setStatus(helper: BaseViewHolder, itemModel: TPJourney) {
        val status = itemModel.journeyLiveInfo?.journeyLiveStatus
        // The content container is made visible and the reserve block hidden up front. Only the
        // cancelled and delayed branches change them afterwards.
        helper.setGone(R.id.rl_contain, true)
        helper.setGone(R.id.ll_train_list_reserve, false)

        // Delayed rows get the white drawable background, and every other row gets the
        // solid_F7F7F7 colour.
        if (isDelay(itemModel)) {
            helper.setBackgroundRes(R.id.rl_contain, R.drawable.solid_rectangle_white1)
        } else
            helper.setBackgroundColor(R.id.rl_contain, CommonUtils.getResColor(R.color.solid_F7F7F7))

        // Status branches: "1" means on time, a delay or "7" shares the delay branch, and "4"
        // means cancelled. Everything else, including a null status and "3", shows the tag layout
        // instead of traffic.
        if (status == "1") { // 准点
            helper.setGone(R.id.tv_departure_platform_num, true)
            helper.setGone(R.id.tv_arrival_platform_num, true)
            helper.setText(
                R.id.tv_departure_platform_num,
                TPI18nUtil.getString(2131767622)
            )
            helper.setText(
                R.id.tv_arrival_platform_num,
                TPI18nUtil.getString(2131767622)
            )
            helper.setGone(R.id.layout_traffic, true)
            helper.setGone(R.id.layout_tag, false)
            helper.setGone(R.id.layout_cancelled, false)
            helper.setTextColor(
                R.id.tv_departure_time,
                CommonUtils.getResColor(R.color.color_FF455D75)
            )
            helper.setTextColor(
                R.id.tv_arrival_time,
                CommonUtils.getResColor(R.color.color_FF455D75)
            )
            helper.setTextColor(
                R.id.tv_overnight_tag,
                CommonUtils.getResColor(R.color.color_FF455D75)
            )
            helper.setGone(R.id.tcl_tag, false)
        } else {
            if (isDelay(itemModel) || status == "7") {
                //延误
                helper.setGone(R.id.tv_departure_platform_num, true)
                helper.setGone(R.id.tv_arrival_platform_num, true)
                // Both platform lines first get the same text as on-time rows. A missing delay
                // time then leaves that text rather than a previous row's value.
                helper.setText(
                    R.id.tv_departure_platform_num,
                    TPI18nUtil.getString(2131767622)
                )
                helper.setText(
                    R.id.tv_arrival_platform_num,
                    TPI18nUtil.getString(2131767622)
                )

                val delayTime = itemModel.journeyLiveInfo?.delayDepartureDateTime

                // The delay departure string is cut to HH:mm and passed into the translated delay
                // format. A null value skips this step and keeps the text set above.
                delayTime?.let {
                    helper.setText(
                        R.id.tv_departure_platform_num,
                        TPI18nUtil.getString(
                            2131770770,
                            MyDateUtils.cutTimeFromDateStr(it, "HH:mm")
                        )
                    )
                }

                val delayArriveTime = itemModel.journeyLiveInfo?.delayArrivalDateTime
                // The arrival line is shown again here only when a delay arrival time exists. It
                // was already made visible above, so the text is the only change.
                delayArriveTime?.let {
                    helper.setGone(R.id.tv_arrival_platform_num, true)
                    helper.setText(
                        R.id.tv_arrival_platform_num,
                        TPI18nUtil.getString(
                            2131770770,
                            MyDateUtils.cutTimeFromDateStr(it, "HH:mm")
                        )
                    )
                }

                helper.setGone(R.id.layout_traffic, true)
                helper.setGone(R.id.layout_tag, false)
                helper.setGone(R.id.layout_cancelled, false)
                helper.setTextColor(
                    R.id.tv_departure_time,
                    CommonUtils.getResColor(R.color.color_FF455D75)
                )
                helper.setTextColor(
                    R.id.tv_arrival_time,
                    CommonUtils.getResColor(R.color.color_FF455D75)
                )
                helper.setTextColor(
                    R.id.tv_overnight_tag,
                    CommonUtils.getResColor(R.color.color_FF455D75)
                )

                helper.setGone(R.id.tcl_tag, true)
                helper.setGone(R.id.layout_trip_info, true)
                // Unlike every other branch, the delayed branch also shows the reserve block that
                // was hidden at the start of this method.
                helper.setGone(R.id.ll_train_list_reserve, true)

                helper.setGone(R.id.tcl_tag, false)
            } else if (status == "4") {
                //————取消
                helper.setGone(R.id.tv_departure_platform_num, false)
                helper.setGone(R.id.tv_arrival_platform_num, false)
                helper.setGone(R.id.tv_departure_station_name, false)
                helper.setGone(R.id.tv_arrival_station_name, false)
                helper.setGone(2131232335, false)
                // Cancelled journeys hide the content container, trip info, station names,
                // platform lines, traffic and tag layouts. Only the cancelled layout stays
                // visible, with times in the grey color_FF7A8694.
                helper.setGone(R.id.rl_contain, false)
                helper.setGone(R.id.layout_trip_info, false)
                helper.setTextColor(
                    R.id.tv_departure_time,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )
                helper.setTextColor(
                    R.id.tv_arrival_time,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )
                helper.setTextColor(
                    R.id.tv_overnight_tag,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )
                helper.setGone(R.id.layout_traffic, false)
                helper.setGone(R.id.layout_tag, false)
                helper.setGone(R.id.layout_cancelled, true)
                helper.setText(
                    R.id.tv_cancelled,
                    TPI18nUtil.getString(2131765423)
                )

                helper.setGone(R.id.tcl_tag, false)
            } else {
                // The remaining statuses show layout_tag instead of traffic and set its text
                // through helper.setText. Status "3" chooses one translated string, and any other
                // value chooses the default one.
                helper.setGone(R.id.layout_traffic, false)
                helper.setGone(R.id.layout_tag, true)
                helper.setGone(R.id.layout_cancelled, false)
                if (status == "3") { // 其他
                    helper.setText(
                        R.id.layout_tag,
                        TPI18nUtil.getString(2131769953)
                    )
                } else { // 默认
                    helper.setText(
                        R.id.layout_tag,
                        TPI18nUtil.getString(2131767595)
                    )
                }
                helper.setGone(R.id.tv_departure_platform_num, false)
                helper.setGone(R.id.tv_arrival_platform_num, false)
                helper.setGone(R.id.tv_departure_station_name, false)
                helper.setGone(R.id.tv_arrival_station_name, false)
                helper.setGone(R.id.layout_trip_info, false)
                helper.setTextColor(
                    R.id.tv_departure_time,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )
                helper.setTextColor(
                    R.id.tv_arrival_time,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )
                helper.setTextColor(
                    R.id.tv_overnight_tag,
                    CommonUtils.getResColor(R.color.color_FF7A8694)
                )

                helper.setGone(R.id.tcl_tag, true)
            }
        }

    }

    private fun setTextColor(helper: BaseViewHolder, itemModel: TPJourney) {
        val defaultColor = CommonUtils.getResColor(R.color.color_FF455D75)
        var departureColor = defaultColor
        var arrivalColor = defaultColor
        // The departure and arrival lines switch to the colour resource given by its numeric id
        // only when the journey is delayed and a matching delay time exists. Otherwise they keep
        // color_FF455D75. Example: a delayed journey with only delayArrivalDateTime set colours
        // the arrival line alone.
        if (isDelay(itemModel)) {
            departureColor = if (itemModel.journeyLiveInfo?.delayDepartureDateTime != null) {
                CommonUtils.getResColor(2131034248)
            } else {
                defaultColor
            }
        }
        if (isDelay(itemModel)) {
            if (itemModel.journeyLiveInfo?.delayArrivalDateTime != null) {
                arrivalColor = CommonUtils.getResColor(2131034248)
            }
        }
        helper.setTextColor(R.id.tv_departure_platform_num, departureColor)
        helper.setTextColor(R.id.tv_arrival_platform_num, arrivalColor)

        // 字体颜色
        val leftTicketRange = IntRange(1, 3)
        // The colour uses a narrower 1 to 3 band than the 1 to 8 visibility band in setMessage. An
        // enabled row with 2 left gets color_FFFF8C36 and one with 6 left gets color_FFC35CEA. The
        // disabled check comes first, so any disabled row gets color_FF7A8694.
        val isLeft = leftTicketRange.contains(itemModel.cheapestPriceInfo?.ticketRemaining)
        helper.setTextColor(
            R.id.tv_remaining_ticket,
            CommonUtils.getResColor(
                when {
                    !itemModel.isEnabled -> R.color.color_FF7A8694
                    isLeft -> R.color.color_FFFF8C36
                    else -> R.color.color_FFC35CEA
                }
            )
        )
    }

    private fun setTraffic(helper: BaseViewHolder, itemModel: TPJourney) {
        // The view must be a TPTrafficView or the cast throws ClassCastException. It is set GONE
        // on every bind.
        val trafficView: View = helper.getView(R.id.view_traffic)
        (trafficView as TPTrafficView).visibility = View.GONE
    }

}
