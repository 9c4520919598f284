/*
 * Binds a RecyclerView list of train journeys with two row types: type 1 rows show a journey and
 * type 2 rows show a "more" label. convert dispatches on the view type. Journey rows go through
 * setItem, which picks the cancelled layout for status "4" and the normal layout for every other
 * status. The normal layout runs a fixed chain of setters in which later setters override earlier
 * ones for particular live statuses. searchType and the monitor click listener are shared by all
 * rows and are set through chainable setters before binding. Each method first offers its call to
 * PatchProxy with its own id, and when the returned result is supported that result replaces the
 * method body.
 */
package com.eltatro.train.business.uk.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.BaseActivity
import com.eltatro.base.constant.common.Login
import com.eltatro.base.model.business.TrainPalJourneysModel
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.PriceUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.decotation.TPListMultiItemEntity
import com.eltatro.confs.ListSearchType
import com.eltatro.train.R
import com.eltatro.train.helper.TPListTipHelper
import com.eltatro.train.helper.TPTrainListDataHelper
import com.eltatro.train.trace.TPTrace
import com.eltatro.train.view.TPListMonitorView
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Rows are recycled, so every bind must set each visibility, text and colour it depends on;
 * otherwise a row keeps the state of the journey it showed before.
 */
class TPTrainListAdapter(data: MutableList<TPListMultiItemEntity>) :
        BaseMultiItemQuickAdapter<TPListMultiItemEntity, BaseViewHolder>(data) {
    /**
     * Read only by setMonitorView: a return search hides the monitor view on every row. Defaults
     * to a single search until setSearType is called.
     */
    private var searchType = ListSearchType.SINGLE
    /**
     * Passed unchanged to each monitor view that is shown. It stays null until
     * setOnMonitorClickListener runs, so rows bound before that call get a null listener.
     */
    private var onMonitorClickListener: TPListMonitorView.OnContentClickListener? = null

    /**
     * Returns the adapter so it can be chained with setOnMonitorClickListener. Rows already on
     * screen keep the old setting until they are bound again.
     */
    fun setSearType(searchType: ListSearchType): TPTrainListAdapter {
        // When the redirect supports this call, its result is returned and searchType is left
        // unchanged.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(searchType), this, changeQuickRedirect, false, 18009, arrayOf(ListSearchType::class.java), TPTrainListAdapter::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as TPTrainListAdapter
        }
        this.searchType = searchType
        return this
    }

    /**
     * Chainable like setSearType. It takes effect only on rows bound after the call.
     */
    fun setOnMonitorClickListener(onMonitorClickListener: TPListMonitorView.OnContentClickListener): TPTrainListAdapter {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(onMonitorClickListener), this, changeQuickRedirect, false, 18010, arrayOf(TPListMonitorView.OnContentClickListener::class.java), TPTrainListAdapter::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as TPTrainListAdapter
        }
        this.onMonitorClickListener = onMonitorClickListener
        return this
    }

    /**
     * Maps item type 1 to the journey layout and type 2 to the "more" layout. convert switches on
     * the same two numbers, so both places must change together.
     */
    init {
        addItemType(1, R.layout.item_train_list)
        addItemType(2, R.layout.view_train_list_more)
    }

    /**
     * Returns "Plat. " followed by the chosen platform, or an empty string when none of the three
     * fields has a value. setVisible uses the empty result to hide tv_platform and its divider.
     */
    private fun getPlatform(itemModel: TrainPalJourneysModel): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(itemModel), this, changeQuickRedirect, false, 18022, arrayOf(TrainPalJourneysModel::class.java), String::class.java)
        return if (proxyResult.isSupported) {
            proxyResult.result as String
        } else {
            // Predicted platform takes precedence over the real one, which takes precedence over the scheduled one
            var platform: String = if (CommonUtils.isEmptyOrNull(itemModel.originPlatform).not()) itemModel.originPlatform else ""
            if (CommonUtils.isEmptyOrNull(itemModel.realPlatform).not()) {
                platform = itemModel.realPlatform
            }
            if (CommonUtils.isEmptyOrNull(itemModel.predictedPlatform).not()) {
                platform = itemModel.predictedPlatform
            }
            // Example: originPlatform "3", realPlatform empty and predictedPlatform "5" give
            // "Plat. 5". Only originPlatform "3" gives "Plat. 3".
            if (CommonUtils.isEmptyOrNull(platform).not()) {
                "Plat. $platform"
            } else {
                ""
            }
        }
    }

    /**
     * Both layouts exist in the same item view, so exactly one of cl_content and cl_cancel_content
     * is made visible on each bind. This keeps a recycled row from showing both.
     */
    private fun setItem(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18012, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val mCLContent = helper.getView<ConstraintLayout>(R.id.cl_content)
            val mClCancelContent = helper.getView<ConstraintLayout>(R.id.cl_cancel_content)
            // A status of "4" is the only value that selects the cancelled layout. Every other
            // value, including null, goes to the normal layout.
            if (itemModel.solutionLiveStatus == "4") {
                mCLContent.visibility = View.GONE
                mClCancelContent.visibility = View.VISIBLE
                setCancelItemData(helper, itemModel)
            } else {
                mCLContent.visibility = View.VISIBLE
                mClCancelContent.visibility = View.GONE
                setItemData(helper, itemModel)
            }
        }
    }

    /**
     * Fills the cancelled layout. isEnabled greys out the times and stations, and the row itself
     * is enabled or disabled to match.
     */
    private fun setCancelItemData(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18028, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val cancelJourney = itemModel.solutionLiveStatus == "4"
            val liveJourney = itemModel.solutionLiveStatus == "2" || itemModel.solutionLiveStatus == "7"
            // Whether the live status may be shown depends on the departure date converted to
            // milliseconds.
            val isShowStatus = CommonUtils.isShowLiveTracker(MyDateUtils.getMillsByDateStr(itemModel.departureDate))
            val enableColor = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_292D32 else R.color.color_BABCBF)
            val gray888Color = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_66707E else R.color.color_BABCBF)
            val companyNameColor = CommonUtils.getResColor(if (liveJourney) R.color.color_8295FF else R.color.color_FF8232)
            val stopTextDescription = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(itemModel.departureDate))
            helper.itemView.isEnabled = itemModel.isEnabled
            helper.setTextColor(R.id.tv_cancel_depart_time, enableColor).setText(R.id.tv_cancel_depart_time, itemModel.departureTime)
            helper.setTextColor(R.id.tv_cancel_arrive_time, enableColor).setText(R.id.tv_cancel_arrive_time, itemModel.arrivalTime)
            helper.setText(R.id.tv_cancel_depart_station, itemModel.origin).setTextColor(R.id.tv_cancel_depart_station, gray888Color)
            helper.setText(R.id.tv_cancel_arrive_station, itemModel.destination).setTextColor(R.id.tv_cancel_arrive_station, gray888Color)
            // The && binds tighter than ||, so this reads as cancelJourney || (liveJourney &&
            // isShowStatus).
            val showSetTimeCancel = cancelJourney || liveJourney && isShowStatus
            helper.setGone(R.id.tv_cancel_live_status, showSetTimeCancel).setTextColor(R.id.tv_cancel_live_status, companyNameColor)
            helper.setText(R.id.tv_cancel_stop, stopTextDescription)
            // These registrations let the adapter's child-click listener receive taps on the stop
            // and detail texts of the cancelled layout.
            helper.addOnClickListener(R.id.tv_cancel_stop)
            helper.addOnClickListener(R.id.tv_cancel_detail)
            // Runs after the general setters above so that its texts win. It blanks both station
            // names, replaces the stop description with key_flight_216, and forces the live status
            // visible in the orange colour.
            if (itemModel.solutionLiveStatus == "4") {
                helper.setText(R.id.tv_cancel_depart_station, "")
                helper.setText(R.id.tv_cancel_arrive_station, "")
                helper.setText(R.id.tv_cancel_stop, TPI18nUtil.getString(R.string.key_flight_216))
                helper.setGone(R.id.tv_cancel_live_status, true).setTextColor(R.id.tv_cancel_live_status, CommonUtils.getResColor(R.color.color_FF8232))
            }
            // setReSearch writes to the station ids of the normal layout, not to the tv_cancel_
            // ids.
            setReSearch(helper, itemModel)
        }
    }

    /**
     * The order matters. setVisible and setTextColor set defaults, and setLiveStatus then hides
     * views, greys the price and replaces texts for specific statuses. setReSearch runs after
     * setLiveStatus and can show ll_station again after a status hid it. setRadarInfo runs last
     * and sets the cl_content background.
     */
    private fun setItemData(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18013, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            // Registers the child clicks and the enabled state first, so they apply whatever the
            // later setters do.
            setListener(helper, itemModel)
            setVisible(helper, itemModel)
            setTextColor(helper, itemModel)
            setTextStyle(helper, itemModel)
            setTextString(helper, itemModel)
            setSaveInfo(helper, itemModel)
            setTag(helper, itemModel)
            setLogo(helper, itemModel)
            // setLiveStatus must come after setTextString, setTextColor and setSaveInfo, because
            // it overwrites their price text, colour and save-info visibility for statuses "1" to
            // "7".
            setLiveStatus(helper, itemModel)
            setReSearch(helper, itemModel)
            setValidGarvoria(helper, itemModel)
            // isLowPriceRadar drives both the outlined background of cl_content and the visibility
            // of the radar container.
            setRadarInfo(helper, itemModel)
        }
    }

    /**
     * Called only from setLiveStatus for status "3". For every other status the monitor view stays
     * hidden, as setVisible left it.
     */
    private fun setMonitorView(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18027, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val monitorView = helper.getView<TPListMonitorView>(R.id.tp_train_monitor_view)
            val data = itemModel.ticketsMonitorInfo
            val isFuture = MyDateUtils.isFuture(itemModel.departureDate, true)
            // The monitor view is hidden for a return search, for a departure date that is not in
            // the future, and when the user is not logged in. It is shown only when none of these
            // applies.
            if (searchType.isReturn() || !isFuture || !Login.isLogin()) {
                monitorView.visibility = View.GONE
            } else {
                // A selected state needs ticketsMonitorInfo to be present with status 1. A null
                // ticketsMonitorInfo gives an unselected view.
                val isSelected = data != null && data.status == 1
                // adapterPosition is read at bind time, so the view holds the row position as it
                // was when the row was bound.
                monitorView.setJourney(itemModel)
                        .setPosition(helper.adapterPosition)
                        .setOnContentClickListener(onMonitorClickListener)
                        .setIsSelected(isSelected)
                        .build()
                        .visibility = View.VISIBLE
                // An exposure event is sent on every bind that shows the view, so scrolling the
                // row back into view sends it again. mContext must be a BaseActivity, or the cast
                // throws.
                TPTrace.sendUKListMonitorExposureTrace((mContext as BaseActivity).PageID, isSelected)
            }
        }
    }

    /**
     * Disabled journeys still register the child clicks. Only the row itself is disabled.
     */
    private fun setListener(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18017, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            helper.itemView.isEnabled = itemModel.isEnabled
            helper.addOnClickListener(R.id.tv_stop)
            helper.addOnClickListener(R.id.tv_detail)
            helper.addOnClickListener(R.id.tv_fare_detail)
        }
    }

    /**
     * The background is set on cl_content, which setItem shows only for rows with a status other
     * than "4".
     */
    private fun setRadarInfo(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18014, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val bgRes = if (itemModel.isLowPriceRadar) R.drawable.rec_stroke_ff8232_8_r else R.drawable.rec_stroke_f8f9fa_8_r
            helper.setBackgroundRes(R.id.cl_content, bgRes)

            helper.setGone(R.id.rl_radar_container, itemModel.isLowPriceRadar)
        }
    }

    /**
     * When isReSearch is false nothing changes, so ll_station keeps the visibility set by
     * setVisible or setLiveStatus.
     */
    private fun setReSearch(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18015, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            // The station texts are set again here because setLiveStatus blanks them for status
            // "4".
            if (itemModel.isReSearch) {
                helper.setGone(R.id.ll_station, true)
                helper.setText(R.id.tv_depart_station, itemModel.origin)
                helper.setText(R.id.tv_arrive_station, itemModel.destination)
            }
        }
    }

    /**
     * The save banner appears for resell or split tickets. The split case picks its own text
     * colour, background and flag, and every other case uses the resell look.
     */
    private fun setSaveInfo(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18023, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val isUseResell = TPTrainListDataHelper.isUseResellTicket(itemModel)
            val isUseSplit = TPTrainListDataHelper.isUseSplitTicket(itemModel)
            val cheapestFareInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
            val saveAmount = (cheapestFareInfo?.saveAmount) ?: itemModel.splitInfo?.saveAmount
            ?: "0"
            val saveAmountStr = PriceUtils.toFixedPrice(saveAmount.toDouble(), "GBP")
            // Example: a saveAmount of "4.5" gives key_flight_208, a space, and the result of
            // formatting 4.5 as GBP.
            val content = TPI18nUtil.getString(R.string.key_flight_208) + " " + saveAmountStr

            val textColor = mContext.getColor(if (isUseSplit) R.color.color_split_text else R.color.color_292D32)
            val bgRes = if (isUseSplit) R.drawable.rec_stroke_fff4e7_2_r else R.drawable.rec_stroke_e6fffa_2_r
            val flagRes = if (isUseSplit) R.drawable.split_flag else R.drawable.resell_flag

            // The text, colours and flag are set even when the banner is hidden, so a recycled row
            // that later shows the banner has no stale content.
            helper.setGone(R.id.fl_save_info, isUseResell || isUseSplit)
            helper.setText(R.id.tv_save_amount, content)
                    .setTextColor(R.id.tv_save_amount, textColor)
                    .setBackgroundRes(R.id.tv_save_amount, bgRes)
                    .setImageResource(R.id.iv_save_flag, flagRes)
        }
    }

    /**
     * Each tag has its own visibility flag. The fl_tag container is shown when at least one of the
     * two tags is visible, and hidden only when both are.
     */
    private fun setTag(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18024, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val isUseResell = TPTrainListDataHelper.isUseResellTicket(itemModel)
            helper.setGone(R.id.iv_tag_resell, isUseResell)
            helper.setGone(R.id.tv_tag_cheapest, itemModel.isCheapest)
            if (itemModel.isCheapest || isUseResell) {
                helper.setGone(R.id.fl_tag, true)
            } else {
                helper.setGone(R.id.fl_tag, false)
            }
        }
    }

    /**
     * Fills up to three logo views from the first three URLs. Any URLs after the third are
     * ignored.
     */
    private fun setLogo(helper: BaseViewHolder, data: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, data), this, changeQuickRedirect, false, 18025, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val logoUrlList = data.logoUrlList
            // The elvis operator binds tighter than the comparison, so a null list counts as size
            // 0. Example: with two URLs, iv_logo1 and iv_logo2 get them and iv_logo3 gets an empty
            // string.
            CommonUtils.setLogoImage(helper.getView(R.id.iv_logo1), if (logoUrlList?.size
                            ?: 0 > 0) logoUrlList!![0] else "")
            CommonUtils.setLogoImage(helper.getView(R.id.iv_logo2), if (logoUrlList?.size
                            ?: 0 > 1) logoUrlList!![1] else "")
            CommonUtils.setLogoImage(helper.getView(R.id.iv_logo3), if (logoUrlList?.size
                            ?: 0 > 2) logoUrlList!![2] else "")
        }
    }

    /**
     * Overrides the defaults from the earlier setters for each known status. For any other status,
     * including null, the row is left exactly as those setters built it.
     */
    private fun setLiveStatus(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18026, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            when (itemModel.solutionLiveStatus) {
                "1" -> {
                    // Status "1" replaces only the two live time texts and leaves price and
                    // visibility as they were.
                    helper.setText(R.id.tv_depart_live_time, TPI18nUtil.getString(R.string.key_flight_1291))
                    helper.setText(R.id.tv_arrive_live_time, TPI18nUtil.getString(R.string.key_flight_1291))
                }
                "5", "6" -> {
                    // Statuses "5" and "6" replace the price with key_flight_663 in grey and hide
                    // the price block, stations, counts, save banner and platform views.
                    helper.setText(R.id.tv_list_price, TPI18nUtil.getString(R.string.key_flight_663))
                    helper.setTextColor(R.id.tv_list_price, CommonUtils.getResColor(R.color.color_BABCBF))
                    helper.setGone(R.id.ll_price, false)
                    helper.setGone(R.id.ll_station, false)
                    helper.setGone(R.id.tv_overtaken, false)
                    helper.setGone(R.id.tv_ticket_count, false)
                    helper.setGone(R.id.tv_origin_amount, false)
                    helper.setGone(R.id.fl_save_info, false)
                    helper.setGone(R.id.tv_platform, false)
                    helper.setGone(R.id.view_platform_divider, false)
                }
                "2", "7" -> {
                    // For these statuses a disabled row shows a price text that depends on the
                    // status: key_flight_1275 for "2" and key_flight_663 for "7". An enabled row
                    // keeps its price.
                    if (!itemModel.isEnabled) {
                        if (itemModel.solutionLiveStatus == "2") {
                            helper.setText(R.id.tv_list_price, TPI18nUtil.getString(R.string.key_flight_1275))
                        } else {
                            helper.setText(R.id.tv_list_price, TPI18nUtil.getString(R.string.key_flight_663))
                        }
                    }
                    // The default live time text is set first and is then overwritten by any delay
                    // time that is present. Each end is handled on its own, so a row can show a
                    // time at departure and the default at arrival.
                    helper.setText(R.id.tv_depart_live_time, TPI18nUtil.getString(R.string.key_flight_1291))
                    helper.setText(R.id.tv_arrive_live_time, TPI18nUtil.getString(R.string.key_flight_1291))
                    // Inside run, this is the delay departure time string, formatted with the
                    // HH:mm pattern into key_flight_live_time.
                    itemModel.delayLiveStatus?.delayDepartureTime?.run {
                        helper.setText(R.id.tv_depart_live_time, TPI18nUtil.getString(R.string.key_flight_live_time, MyDateUtils.cutTimeFromDateStr(this, "HH:mm")))
                    }
                    itemModel.delayLiveStatus?.delayArrivalTime?.run {
                        helper.setText(R.id.tv_arrive_live_time, TPI18nUtil.getString(R.string.key_flight_live_time, MyDateUtils.cutTimeFromDateStr(this, "HH:mm")))
                    }
                }
                "3" -> {
                    // Status "3" works like "5" and "6" with key_flight_716, and also hides
                    // tv_live_tag. It is the only status that goes on to setMonitorView.
                    helper.setText(R.id.tv_list_price, TPI18nUtil.getString(R.string.key_flight_716))
                    helper.setTextColor(R.id.tv_list_price, CommonUtils.getResColor(R.color.color_BABCBF))
                    helper.setGone(R.id.ll_price, false)
                    helper.setGone(R.id.ll_station, false)
                    helper.setGone(R.id.tv_overtaken, false)
                    helper.setGone(R.id.tv_ticket_count, false)
                    helper.setGone(R.id.tv_origin_amount, false)
                    helper.setGone(R.id.tv_platform, false)
                    helper.setGone(R.id.view_platform_divider, false)
                    helper.setGone(R.id.fl_save_info, false)
                    helper.setGone(R.id.tv_live_tag, false)
                    setMonitorView(helper, itemModel)
                }
                "4" -> {
                    // Status "4" does not reach this method through setItem, which sends it to the
                    // cancelled layout. This branch handles the same status within the normal
                    // layout.
                    helper.setText(R.id.tv_depart_station, "")
                    helper.setText(R.id.tv_arrive_station, "")
                    helper.setText(R.id.tv_stop, TPI18nUtil.getString(R.string.key_flight_216))
                    helper.setGone(R.id.ll_price, false)
                    helper.setGone(R.id.ll_station, false)
                    helper.setGone(R.id.tv_list_price, false)
                    helper.setGone(R.id.tv_overtaken, false)
                    helper.setGone(R.id.tv_ticket_count, false)
                    helper.setGone(R.id.tv_origin_amount, false)
                    helper.setGone(R.id.fl_save_info, false)
                    helper.setGone(R.id.tv_change_tag, false)
                    helper.setGone(R.id.tv_platform, false)
                    helper.setGone(R.id.view_platform_divider, false)
                    helper.setGone(R.id.tv_duration, false)
                    helper.setGone(R.id.iv_live_status, false)
                    // The live status is forced visible in orange, which overrides the colour that
                    // setTextColor chose.
                    helper.setGone(R.id.tv_live_status, true)
                    helper.setTextColor(R.id.tv_live_status, CommonUtils.getResColor(R.color.color_FF8232))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Writes every text of the normal layout. The two live time fields are cleared here because
     * setLiveStatus fills them only for some statuses, and a recycled row would otherwise keep old
     * times.
     */
    private fun setTextString(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18021, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val cheapestFareInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
            val durationChg = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(itemModel.departureDate))
            // Example: a ticketCount of 2 selects key_flight_844 and a count of 5 selects
            // key_activities_003. In both cases the count itself is passed as the format argument.
            val ticketCount = TPI18nUtil.getString(if (cheapestFareInfo?.ticketCount in 1..3) R.string.key_flight_844 else R.string.key_activities_003, cheapestFareInfo?.ticketCount)
            val duration: String
            // Example: duration "2h 10m" with changeInfo "1 change" gives "2h 10m, 1 change". If
            // only one is present, it is used alone; if neither is, the result is empty, and
            // setVisible then hides tv_duration.
            duration = when {
                TextUtils.isEmpty(itemModel.duration).not() && TextUtils.isEmpty(itemModel.changeInfo).not() -> {
                    itemModel.duration + ", " + itemModel.changeInfo
                }
                TextUtils.isEmpty(itemModel.duration).not() -> {
                    itemModel.duration
                }
                TextUtils.isEmpty(itemModel.changeInfo).not() -> {
                    itemModel.changeInfo
                }
                else -> {
                    ""
                }
            }
            helper.setText(R.id.tv_depart_time, itemModel.departureTime)
            helper.setText(R.id.tv_depart_station, itemModel.origin)
            helper.setText(R.id.tv_depart_live_time, "")
            helper.setText(R.id.tv_duration, duration)
            helper.setText(R.id.tv_arrive_time, itemModel.arrivalTime)
            helper.setText(R.id.tv_arrive_station, itemModel.destination)
            helper.setText(R.id.tv_arrive_live_time, "")
            helper.setText(R.id.tv_ticket_count, ticketCount)
            // A missing cheapest fare shows a price of 0 formatted as GBP. Both prices must parse
            // as numbers.
            helper.setText(R.id.tv_list_price, PriceUtils.toFixedPrice((cheapestFareInfo?.discountTotalPrice
                    ?: "0").toDouble(), "GBP"))
            helper.setText(R.id.tv_origin_amount, PriceUtils.toFixedPrice((cheapestFareInfo?.originTotalPrice
                    ?: "0").toDouble(), "GBP"))
            helper.setText(R.id.tv_stop, durationChg)
            // getPlatform returns an empty string when no platform is known, which clears any
            // platform text left from a recycled row.
            helper.setText(R.id.tv_platform, getPlatform(itemModel))
        }
    }

    /**
     * The price text is larger for enabled rows (t_ranking) than for disabled ones (t_20). The
     * size is given in pixels because getDimension already returns pixels.
     */
    private fun setTextStyle(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18020, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val tvPriceSize = mContext.resources.getDimension(if (itemModel.isEnabled) R.dimen.t_ranking else R.dimen.t_20)
            val tvPrice = helper.getView<TPI18nTextView>(R.id.tv_list_price)
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvPriceSize)
            val tvOriginPrice = helper.getView<TextView>(R.id.tv_origin_amount)
            // The flag is OR-ed in, so setting it on every bind of a recycled row leaves the
            // original price struck through only once.
            tvOriginPrice.paintFlags = tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Disabled rows grey out the times, stations, price and ticket count. A ticket count of 1 to 3
     * is orange and any other count is gray.
     */
    private fun setTextColor(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18019, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val cheapestFareInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
            // Example: a count of 5 fails this 1..3 check and is coloured gray, yet setVisible
            // still shows it because that method checks 1..8.
            val isLess3 = cheapestFareInfo?.ticketCount in 1..3

            val liveCancel = "2" == itemModel.solutionLiveStatus
            val isDepLiveJourney = itemModel.delayLiveStatus?.delayDepartureTime != null
            val isArrLiveJourney = itemModel.delayLiveStatus?.delayArrivalTime != null

            val enableColor = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_292D32 else R.color.color_BABCBF)
            val gray888Color = CommonUtils.getResColor(if (itemModel.isEnabled) R.color.color_66707E else R.color.color_BABCBF)
            // A live time is highlighted only for status "2" when the matching delay time exists.
            // Status "7" keeps enableColor even when delay times are present.
            val depTimeColor = if (liveCancel && isDepLiveJourney) CommonUtils.getResColor(R.color.color_hight_light) else enableColor
            val arrTimeColor = if (liveCancel && isArrLiveJourney) CommonUtils.getResColor(R.color.color_hight_light) else enableColor
            val grayCCDColor = CommonUtils.getResColor(if (itemModel.isEnabled) (if (isLess3) R.color.color_tag_orange else R.color.color_tag_gray) else R.color.color_BABCBF)
            // Statuses "2" and "7" colour the live status text with 8295FF; every other status
            // uses FF8232, which setLiveStatus also applies for "4".
            val companyNameColor = CommonUtils.getResColor(if (itemModel.solutionLiveStatus == "2" || itemModel.solutionLiveStatus == "7") R.color.color_8295FF else R.color.color_FF8232)
            helper.setTextColor(R.id.tv_ticket_count, grayCCDColor)
            helper.setTextColor(R.id.tv_depart_time, enableColor)
            helper.setTextColor(R.id.tv_depart_live_time, depTimeColor)
            helper.setTextColor(R.id.tv_depart_station, gray888Color)

            helper.setTextColor(R.id.tv_arrive_time, enableColor)
            helper.setTextColor(R.id.tv_cross_day, enableColor)
            helper.setTextColor(R.id.tv_arrive_live_time, arrTimeColor)
            helper.setTextColor(R.id.tv_arrive_station, gray888Color)

            helper.setTextColor(R.id.tv_overtaken, gray888Color)
            helper.setTextColor(R.id.tv_list_price, enableColor)
            helper.setTextColor(R.id.tv_live_status, companyNameColor)
        }
    }

    /**
     * Sets the default visibility of every optional view on each bind. setLiveStatus and
     * setReSearch, which run later, may override it.
     */
    private fun setVisible(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18018, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            val cheapestFareInfo = TPTrainListDataHelper.getCheapestFareInfo(itemModel)
            val cancelJourney = itemModel.solutionLiveStatus == "4"
            val liveJourney = itemModel.solutionLiveStatus == "2" || itemModel.solutionLiveStatus == "7"
            val enableCheapest = CommonUtils.isEmptyOrNull(cheapestFareInfo?.couponCode).not()
            // A null allowMAndE counts as allowed. The ticket type icon then needs only an ETICKET
            // or MTICKET entry in ticketingOptionList.
            val checkRedEnvelope = itemModel.allowMAndE ?: true
            val eCard = itemModel.ticketingOptionList?.contains("ETICKET") == true
            val mCard = itemModel.ticketingOptionList?.contains("MTICKET") == true
            // Example: a count of 5 shows tv_ticket_count. A count of 0 or 9 hides it, and so does
            // a missing cheapest fare.
            val isLess3 = cheapestFareInfo?.ticketCount in 1..8
            val crossDays = MyDateUtils.isCrossDays(itemModel.departureDate, itemModel.arrivalDate)
            // With no cheapest fare both prices are null and compare equal, so the struck-through
            // original amount stays hidden. Example: an original "30.00" and a discount "25.00"
            // show it.
            val enableSaleChecked = cheapestFareInfo?.originTotalPrice != (cheapestFareInfo?.discountTotalPrice ?: null)
            val showStatus = CommonUtils.isShowLiveTracker(MyDateUtils.getMillsByDateStr(itemModel.departureDate))
            // Reads as cancelJourney || (liveJourney && showStatus).
            val cancel = cancelJourney || liveJourney && showStatus
            // getPlatform is evaluated here and again in setTextString, so both calls see the same
            // model and agree on whether a platform exists.
            val showPlatform = CommonUtils.isEmptyOrNull(getPlatform(itemModel)).not()
            val showDuration = TextUtils.isEmpty(itemModel.duration).not() || TextUtils.isEmpty(itemModel.changeInfo).not()
            // ll_station starts from isShowStation, and setLiveStatus and setReSearch may change
            // it afterwards.
            helper.setGone(R.id.ll_station, itemModel.isShowStation)
            helper.setGone(R.id.tv_on_sale, itemModel.onSale ?: false)
            helper.setGone(R.id.tv_overtaken, itemModel.isOverTaken)
            helper.setGone(R.id.tv_origin_amount, enableSaleChecked)
            helper.setGone(R.id.iv_coupon, enableCheapest)
            helper.setGone(R.id.iv_ticket_type, checkRedEnvelope && (eCard || mCard))
            // The card container is shown when either the ticket type icon or the coupon icon
            // inside it is shown.
            helper.setGone(R.id.ll_card, checkRedEnvelope && (eCard || mCard) || enableCheapest)
            helper.setGone(R.id.tv_ticket_count, isLess3)
            helper.setGone(R.id.tv_cross_day, crossDays)
            helper.setGone(R.id.tv_live_status, cancel)
            helper.setGone(R.id.iv_live_status, liveJourney && showStatus)
            // The platform needs both a known value and the live-tracker window. The divider is
            // shown only when the duration appears next to it.
            helper.setGone(R.id.tv_platform, showPlatform && showStatus)
            helper.setGone(R.id.tv_duration, showDuration)
            helper.setGone(R.id.view_platform_divider, showPlatform && showStatus && showDuration)
            helper.setGone(R.id.ll_price, true)
            // The monitor view is hidden by default on every bind. Only setMonitorView, reached
            // for status "3", can show it again.
            helper.setGone(R.id.tp_train_monitor_view, false)
        }
    }

    private fun setValidGarvoria(helper: BaseViewHolder, itemModel: TrainPalJourneysModel) {
        if (!PatchProxy.proxy(arrayOf(helper, itemModel), this, changeQuickRedirect, false, 18016, arrayOf(BaseViewHolder::class.java, TrainPalJourneysModel::class.java), Void.TYPE).isSupported) {
            // Both checks are evaluated on every bind, even though the TP card result alone
            // decides the icon whenever it is true.
            val isApplyTPCard = TPListTipHelper.isApplyTPCard(itemModel)
            val isValidGarvoRia = !CommonUtils.isEmptyOrNull(itemModel.garvoRiaList)
            // The TP card check takes precedence over a non-empty garvoria list. With neither, the
            // tip icon is hidden.
            if (isApplyTPCard) {
                helper.setGone(R.id.iv_tip, true).setImageResource(R.id.iv_tip, R.drawable.icon_ask_red_flag)
            } else if (isValidGarvoRia) {
                helper.setGone(R.id.iv_tip, true).setImageResource(R.id.iv_tip, R.drawable.icon_ask_green_flag)
            } else {
                helper.setGone(R.id.iv_tip, false)
            }
        }
    }

    /**
     * The adapter calls this for each visible row. View types other than 1 and 2 are left unbound.
     */
    public override fun convert(helper: BaseViewHolder, item: TPListMultiItemEntity) {
        if (!PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 18011, arrayOf(BaseViewHolder::class.java, TPListMultiItemEntity::class.java), Void.TYPE).isSupported) {
            when (helper.itemViewType) {
                1 -> {
                    // item.data is bound as a journey model, so every type 1 entity must carry
                    // one.
                    setItem(helper, item.data)
                }
                2 -> {
                    helper.setText(R.id.tv_more, TPI18nUtil.getString(R.string.key_Flight_849))
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
