/*
 * Binds a list that mixes train journey rows with an empty-result row, choosing the layout from
 * each entity's item type. convert passes every holder to bindItem, which sends type 1 rows to
 * setItemData with the entity's journey model and fills type 2 rows with a fixed hint. setItemData
 * works out flags from the journey model, sets texts, colours and visibility on the row's views,
 * then lets the live-status code override some texts. Each step first asks ASMUtils for a handler
 * under a fixed key and index, and if one is returned the whole local body is skipped.
 */
package com.eltatro.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.shark.utils.TPI18nUtil
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.material.view.RoundViewHelper
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel
import com.eltatro.train.utils.CommonUtils
import com.eltatro.train.utils.MyDateUtils
import com.eltatro.train.utils.StringUtil

class TPTrainListAdapter(data: List<TPListMultiItemEntity>) : BaseMultiItemQuickAdapter<TPListMultiItemEntity, BaseViewHolder>(data){


    /**
     * Type 1 maps to the train row layout and type 2 to the empty layout, so each entity's item
     * type must be one of these for convert to find views.
     */
    init {
        addItemType(1,R.layout.layout_item_train_list_app)
        addItemType(2,R.layout.layout_empty_train_list_app)
    }

    override fun convert(helper: BaseViewHolder, item: TPListMultiItemEntity) {
        bindItem(helper, item)
    }

    protected fun bindItem(holder: BaseViewHolder, entity: TPListMultiItemEntity) {
        // When ASMUtils returns a non-null handler for this key and index 1, the holder and entity
        // go to it and nothing below runs.
        if (ASMUtils.getInterface("075c2a8c1b8c9d4c95cb7b45704baa01", 1) != null) {
            ASMUtils.getInterface("075c2a8c1b8c9d4c95cb7b45704baa01", 1).accessFunc(1, arrayOf<Any?>(holder, entity), this)
            return
        }
        // View types other than 1 and 2 fall through this when, and their rows are left as the
        // layout inflated them.
        when (holder.itemViewType) {
            1 -> { // train item
                setItemData(holder, entity.data)
            }
            2 ->{ // empty result
                holder.setText(R.id.tv_empty_hint,"No results during the period you search, try to search earlier or later trains")
            }
        }
    }


    private fun setItemData(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        // Same handoff as in bindItem but with index 2, so a returned handler replaces the whole
        // row binding.
        if (ASMUtils.getInterface("075c2a8c1b8c9d4c95cb7b45704baa01", 2) != null) {
            ASMUtils.getInterface("075c2a8c1b8c9d4c95cb7b45704baa01", 2).accessFunc(2, arrayOf<Any?>(helper, itemModel), this)
            return
        }
        val splitInfo = itemModel.splitInfo
        val logoUrlList = itemModel.logoUrlList
        val solutionLiveStatus = itemModel.solutionLiveStatus

        // Fare data comes from the split info when present, otherwise from the journey itself, so
        // every price, coupon and ticket count below follows that choice.
        val cheapestFareInfo = if (null != splitInfo) splitInfo.cheapestFareInfo else itemModel.cheapestFareInfo

        val hasSplitInfo = null != splitInfo

        // 是否打折卡
        val hasGarvoRia = !CommonUtils.isEmptyOrNull(itemModel.garvoRiaList)
        //是否使用优惠券
        val hasCoupon:Boolean = !CommonUtils.isEmptyOrNull(cheapestFareInfo?.couponCode)
        //M&E
        val mAndE: Boolean = itemModel.allowMAndE?:true
        // 是否有E票
        val eTicket: Boolean = itemModel.ticketingOptionList?.contains("ETICKET")?:false
        //M票
        val mTicket: Boolean= itemModel.ticketingOptionList?.contains("MTICKET")?:false
        //价格是否有变化
        val priceChange: Boolean = cheapestFareInfo?.originTotalPrice != cheapestFareInfo?.discountTotalPrice
        //延误
        val cancel: Boolean = (solutionLiveStatus == "2")
        //跨天
        val isCrossDays = MyDateUtils.isCrossDays(itemModel.departureDate, itemModel.arrivalDate)
        //状态问题
        val isStatusException:Boolean=solutionLiveStatus == "2" || solutionLiveStatus == "4"|| solutionLiveStatus == "7"
        // The ticket hint is visible only for counts 1 to 8, e.g. 5 shows it, 0, 9 or null hide
        // it.
        val ticketGone = (cheapestFareInfo?.ticketCount != null && (cheapestFareInfo?.ticketCount?:0) in 1..8)
        val stopDes = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(itemModel.departureDate))
        val ticketHintColor: Int
        // Counts 1 to 3 pick the red hurry text, any other count the orange one, e.g. 2 gives red,
        // 6 gives orange; disabled rows use the grey text colour in both cases.
        val ticketHint: String = if(cheapestFareInfo?.ticketCount.let { it != null && it in 1..3 }){
            ticketHintColor = CommonUtils.getResColor(if(itemModel.isEnabled) R.color.color_price_red else R.color.color_common_text_4)
            TPI18nUtil.getString(R.string.key_train_hurry_only_plural_ticket, cheapestFareInfo?.ticketCount)
        }else{
            ticketHintColor = CommonUtils.getResColor(if(itemModel.isEnabled) R.color.color_price_orange else R.color.color_common_text_4)
            TPI18nUtil.getString(R.string.key_train_only_tickets_left, cheapestFareInfo?.ticketCount)

        }

        // Amount falls back from the fare info to the split info, then to "0".
        var saveAmount: String = cheapestFareInfo?.saveAmount ?: splitInfo?.saveAmount ?: "0"
        saveAmount = StringUtil.doubleWeiPriceUK(saveAmount)
        // The percent is read as a fraction and scaled, so "0.15" becomes 15.0 before
        // StringUtil.doubleWei formats it and a % sign is added.
        val savePercent = "${StringUtil.doubleWei((cheapestFareInfo?.savePercent ?: splitInfo?.savePercent ?: "0").toDouble().times(100))}%"
        val saveTxt = "${TPI18nUtil.getString(R.string.key_train_list_split_same_train_tag)} $saveAmount ($savePercent)"

        val tvTicketPrice = helper.getView<TextView>(R.id.tv_ticket_price)
        val tvTotalPrice = helper.getView<TPI18nTextView>(R.id.tv_total_price)
        // Sizes are read as pixel dimensions, so enabled rows show the total price at common_18
        // and disabled rows at common_13.
        if(itemModel.isEnabled)
            tvTotalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.common_18))
        else
            tvTotalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.common_13))



        helper.setText(R.id.tv_ticket_tag, TPI18nUtil.getString(R.string.key_train_app_com_cheapest))
        helper.setText(R.id.tv_depart_time, itemModel.departureTime)
        helper.setText(R.id.tv_depart_station, itemModel.origin)
        // Real-time texts are cleared here because holders are reused, and only statuses "1" and
        // "2" below fill them again.
        helper.setText(R.id.tv_depart_realtime, "")
        helper.setText(R.id.tv_duration, itemModel.duration)
        helper.setText(R.id.tv_change, itemModel.changeInfo)
        helper.setText(R.id.tv_arrival_time, itemModel.arrivalTime)
        helper.setText(R.id.tv_arrival_station, itemModel.destination)
        helper.setText(R.id.tv_arrival_realtime, "")
        helper.setText(R.id.tv_ticket_hint, ticketHint)
        helper.setText(R.id.tv_saves_amount, saveTxt)
        // Statuses "3" to "6" in the when below overwrite this price text.
        helper.setText(R.id.tv_total_price, StringUtil.doubleWeiPriceUK(cheapestFareInfo?.discountTotalPrice))
        helper.setText(R.id.tv_ticket_price, StringUtil.doubleWeiPriceUK(cheapestFareInfo?.originTotalPrice))
        helper.setText(R.id.tv_view_stops, stopDes)


        // Up to three logo slots are filled by position; a slot past the list's end, or any slot
        // when the list is null, gets an empty string.
        CommonUtils.setLogoImage(helper.getView(R.id.tv_train_icon_1), if ((logoUrlList?.size ?: 0) > 0) logoUrlList[0]
                else "")
        CommonUtils.setLogoImage(helper.getView(R.id.tv_train_icon_2), if ((logoUrlList?.size ?: 0) > 1) logoUrlList[1]
                else "")
        CommonUtils.setLogoImage(helper.getView(R.id.tv_train_icon_3), if ((logoUrlList?.size ?: 0) > 2) logoUrlList[2]
                else "")


        val rTextView4 = mContext.resources.getDimension(R.dimen.common_4)
        // The first four radii are 0 and the last four are the common_4 dimension, applied with a
        // blue fill to the split tag and orange to the cheapest tag.
        RoundViewHelper.setRoundTextView(helper.getView(R.id.tv_split_tickets), floatArrayOf(0f, 0f, 0f, 0f, rTextView4, rTextView4, rTextView4, rTextView4), R.color.common_blue)
        RoundViewHelper.setRoundTextView(helper.getView(R.id.tv_ticket_tag), floatArrayOf(0f, 0f, 0f, 0f, rTextView4, rTextView4, rTextView4, rTextView4), R.color.color_tag_orange)

        helper.itemView.isEnabled = itemModel.isEnabled
        // Registers tv_view_stops as a child click, so the adapter's child-click listener gets
        // taps on it while the row itself follows isEnabled.
        helper.addOnClickListener(R.id.tv_view_stops)
        /**字体颜色*/
        val textColor1 = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_common_text_1 else R.color.color_common_text_4)
        val textColor3 = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_common_text_3 else R.color.color_common_text_4)
        // Real-time texts turn red only for status "2", otherwise they follow the row's main text
        // colour.
        val textRealTime = if (cancel) CommonUtils.getResColor(R.color.color_price_red) else textColor1
        val textColorOrange = CommonUtils.getResColor(R.color.color_price_orange)

        helper.setTextColor(R.id.tv_ticket_hint, ticketHintColor)
        helper.setTextColor(R.id.tv_depart_time, textColor1)
        helper.setTextColor(R.id.tv_depart_realtime, textRealTime)
        helper.setTextColor(R.id.tv_depart_station, textColor3)
        helper.setTextColor(R.id.tv_arrival_time, textColor1)
        helper.setTextColor(R.id.tv_cross_day, textColor1)
        helper.setTextColor(R.id.tv_arrival_realtime, textRealTime)
        helper.setTextColor(R.id.tv_arrival_station, textColor3)
        helper.setTextColor(R.id.tv_total_price, if (itemModel.isCheapest) textColorOrange else textColor1)
        helper.setTextColor(R.id.tv_duration, textColor3)
        helper.setTextColor(R.id.tv_change, textColor3)
        helper.setTextColor(R.id.tv_over_taken, textColor3)
        /**显示元素*/
        helper.setGone(R.id.group_split_info, hasSplitInfo)
        helper.setGone(R.id.tv_ticket_tag, itemModel.isCheapest)
        // The overtaken label is shown only when isOverTaken() is true, and is coloured with
        // textColor3 above.
        helper.setGone(R.id.tv_over_taken, itemModel.isOverTaken())

        helper.setGone(R.id.iv_coupon, hasCoupon)
        helper.setGone(R.id.iv_garvoria,hasGarvoRia)
        // The e-ticket group needs the allowMAndE flag (true when null) and at least one of the
        // ETICKET or MTICKET options.
        helper.setGone(R.id.group_eticket, mAndE && (eTicket|| mTicket))
        helper.setGone(R.id.tv_ticket_hint, ticketGone)
        helper.setGone(R.id.tv_cross_day, isCrossDays)
        // The stops icon shows for statuses "2", "4" and "7".
        helper.setGone(R.id.iv_view_stops, isStatusException)
        helper.setGone(R.id.group_station, itemModel.isShowStation)
        tvTicketPrice.visibility = if (priceChange) View.VISIBLE else View.GONE
        // The strike-through flag is always added, but the view is visible only when the prices
        // differ.
        tvTicketPrice.paintFlags = tvTicketPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // Statuses outside "1" to "7" and status "7" change no text here, so the values set above
        // remain.
        when (solutionLiveStatus) {
            "1" -> { // 正常
                helper.setText(R.id.tv_depart_realtime, TPI18nUtil.getString(R.string.key_train_on_time_hint))
                helper.setText(R.id.tv_arrival_realtime, TPI18nUtil.getString(R.string.key_train_on_time_hint))
            }
            "2" -> { // 延误
                val delayLiveStatus = itemModel.delayLiveStatus
                helper.setText(R.id.tv_depart_realtime, TPI18nUtil.getString(R.string.key_train_xliff_delayed_exp_1s, MyDateUtils.cutTimeFromDateStr(delayLiveStatus?.delayDepartureTime, "HH:mm")))
                helper.setText(R.id.tv_arrival_realtime, TPI18nUtil.getString(R.string.key_train_xliff_delayed_exp_1s, MyDateUtils.cutTimeFromDateStr(delayLiveStatus?.delayArrivalTime, "HH:mm")))
            }
            "3" -> { // sold out
                helper.setText(R.id.tv_total_price, TPI18nUtil.getString(R.string.key_train_sold_out))
            }
            "4" -> { // 取消
                // Cancelled rows blank both station names as well as replacing the price.
                helper.setText(R.id.tv_depart_station, "")
                helper.setText(R.id.tv_arrival_station, "")
                helper.setText(R.id.tv_total_price, TPI18nUtil.getString(R.string.key_train_book_cancelled))
            }
            "5", "6" -> { //Not Available
                helper.setText(R.id.tv_total_price, TPI18nUtil.getString(R.string.key_train_not_available_text))
            }
            "7" -> {
            }
        }
    }

}
