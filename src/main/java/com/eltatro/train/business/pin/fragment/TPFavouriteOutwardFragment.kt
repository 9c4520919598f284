/*
 * Shows the outbound train list for a saved favourite route. It reads the route, dates and search
 * request from its serialized arguments, fills in the request and calls the train list service. A
 * non-empty response becomes the list rows: an optional cross-day divider plus one row per
 * journey, shown with a header tip, a sticky title and a footer link. When the response carries
 * both a split search id and a list id, the split endpoint is polled every second until the server
 * stops it, and the rows are replaced each time. Progress is reported on EventBus with
 * TPFavouriteTrainListEvent actions, while TPPostFavouriteTrainListEvent and a currency-change
 * event start new searches. Every later method reads the lateinit models loaded in init, so init
 * must run first.
 */
package com.eltatro.train.business.pin.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.classic.common.MultipleStatusView
import com.eltatro.base.BaseFragment
import com.eltatro.base.application.PalApplication
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.event.TPListLiveTrackerEvent
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper
import com.eltatro.base.helper.favorite.TPFavouriteHelper
import com.eltatro.base.helper.train.TPPassengerHelper
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.common.TPFavouriteDateModel
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.model.common.event.TPFavouriteTrainListEvent
import com.eltatro.base.model.common.event.TPPostFavouriteTrainListEvent
import com.eltatro.base.model.favourite.TPJourney
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.model.favourite.TPSearchListResponse
import com.eltatro.base.model.local.TPLocalRNLiveTrackerModel
import com.eltatro.base.model.others.TrainUkLocalV2BookModel
import com.eltatro.base.network.ScopeCallback
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.view.OffsetLinearLayoutManager
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.base.view.textview.SpanClickTextView
import com.eltatro.train.R
import com.eltatro.train.business.pin.adapter.TPFavouriteTrainListAdapter
import com.eltatro.train.business.pin.model.TPSearchListMultiItemEntity
import com.eltatro.train.business.pin.view.TPFavouriteFooterView
import com.eltatro.train.business.pin.view.TPSearchListStickyItemDecoration
import com.eltatro.train.helper.TPListDataHelper
import com.eltatro.train.helper.TPTrainListDataHelper
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TPFavouriteOutwardFragment : BaseFragment(), PageStatusListener {
    /**
     * Argument model holding the search request, searchType and fallback stations.
     * requestTrainList mutates its request condition in place, and an "UpdateData" event can
     * replace it.
     */
    private lateinit var localOutboundListModel: TPLocalFavouriteOutboundParamModel
    private lateinit var dateModel: TPFavouriteDateModel
    private var fromStation: TrainPalStationModel? = null
    private var toStation: TrainPalStationModel? = null
    private lateinit var favouriteModel: TPFavouriteModel
    /**
     * The latest accepted first-page response. Its listId and splitSearchId drive split polling,
     * booking and the inbound page. It stays uninitialized until the first non-empty response,
     * which is why getListHeaderView checks isInitialized.
     */
    private lateinit var searchListResponseData: TPSearchListResponse.TPSearchListResponseData
    /**
     * Holds the last split-poll response that isSameSearch matched against searchListResponseData.
     */
    private lateinit var fullSearchListResponseData: TPSearchListResponse.TPSearchListResponseData
    private lateinit var listRecyclerView: RecyclerView
    private lateinit var mMultipleStatusView: MultipleStatusView
    /**
     * Journeys currently shown, in server order. Each accepted first-page or split response
     * replaces the whole list.
     */
    private var trainList: ArrayList<TPJourney> = ArrayList()
    /**
     * Journey whose live tracker was opened last, kept so the tracker's continue event can resume
     * with it.
     */
    private var currentItem: TPJourney? = null
    /**
     * Starts at -1, so the first search uses key 0.
     */
    private var requestKey: Int = -1
    /**
     * The same runnable instance is always posted, so removeCallbacks in onSearchListSuccess and
     * onDestroyView can cancel a pending split poll.
     */
    private val splitHandler = Handler()
    private val splitRunnable = Runnable { requestTrainListSplit() }

    /**
     * Requires the Bundle built by newInstance. The cast is unchecked against a missing key, so a
     * fragment created any other way fails here.
     */
    private fun getArgumentsData() {
        localOutboundListModel =
            ((arguments?.getSerializable("localOutboundParamModel")) as TPLocalFavouriteOutboundParamModel)
        dateModel = localOutboundListModel.dateModel
        favouriteModel = localOutboundListModel.favouriteModel
        fromStation = localOutboundListModel.favouriteModel.selectFromStation
        toStation = localOutboundListModel.favouriteModel.selectToStation
    }

    /**
     * Builds the live-tracker page parameters. Adult and child counts come from the request's
     * passenger list and are passed to getBottomMessageV2, whose array gives the passenger text at
     * index 0 and the total price at index 1. Type is "0" for a journey isNotAvailable reports and
     * "1" otherwise.
     */
    private fun getJourneyInfoParams(item: TPJourney): TPLocalRNLiveTrackerModel {
        val passengerList = localOutboundListModel.request.condition.passengerList
        val totalTicketModel = TPPassengerHelper.getTotalPassengerV2(passengerList)
        val adult = totalTicketModel.adult
        val child = totalTicketModel.child
        // 获取价格信息
        val message = TPTrainListDataHelper.getBottomMessageV2(
            item,
            adult,
            child,
            localOutboundListModel.searchType
        )
        val passengerText = message[0]
        val totalPrice = message[1]
        val notAvailable = TPTrainListDataHelper.isNotAvailable(item)

        // The source "favourite_out" set below is the value onLiveTrackerClickContinue matches.
        // Changing it in one place alone stops the tracker's continue action from reaching
        // goNextPage.
        return TPLocalRNLiveTrackerModel()
            .setIsTransparentBg("yes").setShowType("present")
            .setTransparentstatusbar("1")
            .setListID(
                if (CommonUtils.isEmptyOrNull(searchListResponseData.listId)) ""
                else searchListResponseData.listId
            )
            .setJourneyID(TPListDataHelper.getJourneyID(item))
            .setType(if (notAvailable) "0" else "1")
            .setPassengerText(passengerText)
            .setTotalPrice(totalPrice)
            .setSource("favourite_out")
    }

    /**
     * Before any response the whole header is hidden. After one, the tip row shows only when
     * getTipInfo returns a tip with content, and the arrow and click action appear only when the
     * tip's metadata has a non-empty "url". Since setRecyclerView rebuilds the header on each
     * successful search, the exposure trace is logged each time.
     */
    private fun getListHeaderView(): View {
        val headView =
            View.inflate(mContext, R.layout.favourite_item_search_list_tip_layout, null)
        val layout = headView.findViewById<RelativeLayout>(R.id.rl_tip_layout)
        val tipIcon = headView.findViewById<ImageView>(R.id.iv_icon)
        val tipText = headView.findViewById<TPI18nTextView>(R.id.tv_text)
        val tipArrow = headView.findViewById<TPIconFontView>(R.id.tf_right)
        if (!this::searchListResponseData.isInitialized) {
            headView.visibility = View.GONE
            return headView
        }
        val tipInfo = TPTrainListDataHelper.getTipInfo(searchListResponseData.tipList)
        if (tipInfo == null || CommonUtils.isEmptyOrNull(tipInfo.content)) {
            layout.visibility = View.GONE
        } else {
            UKTraceBase.logTrace(
                UKTraceInfo.TP_ATT_FAVORHOMEPAGE_URGENT_EXPOSURE,
                PageID
            )
            layout.visibility = View.VISIBLE
            Glide.with(requireActivity()).load(tipInfo.iconUrl).into(tipIcon)
            tipText.text = tipInfo.content
            // Captured by the click listener below, so the tap opens the URL read when the header
            // was built.
            val metadataUrl = tipInfo.metadata["url"] as String?
            if (!CommonUtils.isEmptyOrNull(metadataUrl)) {
                tipArrow.visibility = View.VISIBLE
                layout.setOnClickListener {
                    UKTraceBase.logTrace(
                        UKTraceInfo.TP_ATT_FAVORHOMEPAGE_URGENT_CLICK,
                        PageID
                    )
                    // 跳转URL
                    ActivityPalHelper.showTrainWebViewActivity(
                        activity,
                        metadataUrl,
                        "Announcement"
                    )
                    UbtCollectUtils.collectClick(it)
                }
            } else {
                tipArrow.visibility = View.GONE
            }
        }
        return headView
    }

    /**
     * Flattens trainList into adapter rows: type 2 is a divider and type 1 is a journey. The
     * divider carries only the requested departure time and is added before the first journey when
     * isCrossDaysV2 returns true for that time and the first journey's departure. For example,
     * three journeys with a true check give the types [2, 1, 1, 1]; otherwise [1, 1, 1]. An empty
     * trainList gives no rows.
     */
    private fun getListShowData(): ArrayList<TPSearchListMultiItemEntity> {
        val sameStation = isSameStation()
        val dataList: ArrayList<TPSearchListMultiItemEntity> = ArrayList()
        trainList.forEachIndexed { index, item ->
            if (index == 0) {
                val dateTime =
                    localOutboundListModel.request.condition.outwardDateTimeCondition.departureDateTime
                if (MyDateUtils.isCrossDaysV2(
                        dateTime,
                        item.departureDateTime
                    )
                ) {
                    val crossDayItem = TPJourney()
                    crossDayItem.setDepartureDateTime(dateTime)
                    dataList.add(
                        TPSearchListMultiItemEntity(
                            2,
                            crossDayItem
                        )
                    )
                }
            }
            // Mutates the journey objects themselves. If any one journey's stations differ from
            // the chosen pair, every row shows its stations.
            item.isShowStation = !sameStation
            dataList.add(
                TPSearchListMultiItemEntity(
                    1,
                    item
                )
            )
        }
        return dataList
    }

    /**
     * Builds the booking model. listType defaults to "1". "MergeSplit" switches it to "2" and sets
     * the outward split solution id, "TransferSplit" switches it to "3" and sets the outward split
     * journey id, and any other journeyType keeps "1". The return date is passed only for return
     * tickets, otherwise "".
     */
    private fun getLocalBookModel(outwardJourney: TPJourney): TrainUkLocalV2BookModel {
        val localBookModel = TrainUkLocalV2BookModel()
        localBookModel.setListID(searchListResponseData.listId)
        localBookModel.setSplitSearchID(searchListResponseData.splitSearchId)
        localBookModel.setListType("1")
        localBookModel.setOutwardJourneyID(outwardJourney.solutionId)

        val selectDepartDateStr =
            localOutboundListModel.request.condition.outwardDateTimeCondition.departureDateTime
        val returnDateStr =
            if (TPFavouriteHelper.isReturn(favouriteModel.selectTicketTypeModel?.type)) {
                localOutboundListModel.request.condition.inwardDateTimeCondition.departureDateTime
            } else ""
        val searchListRequestModel =
            TPFavouriteDataHelper.getSearchListRequestModel(
                favouriteModel,
                fromStation,
                toStation,
                selectDepartDateStr,
                returnDateStr
            )
        localBookModel.setSearchListRequestModel(searchListRequestModel)

        when (outwardJourney.journeyType) {
            "MergeSplit" -> {
                localBookModel.setListType("2")
                localBookModel.setOutwardSplitSolutionId(outwardJourney.splitTicketInfo.splitTicketSolutionId)
            }
            "TransferSplit" -> {
                localBookModel.setListType("3")
                localBookModel.setOutwardSplitJourneyID(outwardJourney.splitTicketInfo.splitTicketSolutionId)
            }
        }
        return localBookModel
    }

    /**
     * searchType 0 selects the "entered and seats" string and any other value the plain title.
     * Both are formatted with adult + child from the passenger total.
     */
    private fun getStickyTitle(): String {
        val condition = localOutboundListModel.request.condition
        val ticketModel =
            TPPassengerHelper.getTotalPassengerV2(condition?.getPassengerList())
        val adultStr = ticketModel.adult
        val childStr = ticketModel.child
        val stickyTitle = TPI18nUtil.getString(
            if (localOutboundListModel.searchType == 0) R.string.key_train_pin_favourite_sticky_entered_and_seats_f else R.string.key_train_pin_favourite_sticky_title_f,
            adultStr + childStr
        )
        return stickyTitle
    }

    /**
     * Only journey rows (type 1) lead on. A null item or a cross-day divider does nothing.
     */
    private fun goNextPage(adapter: TPFavouriteTrainListAdapter, position: Int) {
        val item = adapter.getItem(position) as TPSearchListMultiItemEntity?
        if (item != null && item.itemType == 1) {
            goNextPage(item.getData())
        }
    }

    /**
     * The route mode is "split" whenever the journey has splitTicketInfo, independent of the
     * listType chosen in getLocalBookModel.
     */
    private fun gotoCRNBookPage(outwardJourney: TPJourney) {
        TrainCRNRouter.gotoCRNBookPage(
            getLocalBookModel(outwardJourney),
            if (outwardJourney.splitTicketInfo == null) "normal" else "split"
        )
    }

    /**
     * Opens the inbound list for the chosen outward journey, tagged "IN". It passes both legs'
     * dates from the request condition and the current listId. The inward condition is set by
     * requestTrainList only for return tickets.
     */
    private fun gotoListInboundPage(outwardJourney: TPJourney) {
        val outwardDepartDate =
            localOutboundListModel.request.condition.outwardDateTimeCondition.departureDateTime
        val inwardDepartDate =
            localOutboundListModel.request.condition.inwardDateTimeCondition.departureDateTime
        val outwardArrivalDate =
            localOutboundListModel.request.condition.outwardDateTimeCondition.arrivalDateTime
        val inwardArrivalDate =
            localOutboundListModel.request.condition.inwardDateTimeCondition.arrivalDateTime

        // 去往second list页面
        val localSearchListParams =
            TPFavouriteDataHelper.getSearchParamsV2(
                favouriteModel,
                outwardJourney,
                fromStation,
                toStation,
                outwardDepartDate,
                inwardDepartDate,
                outwardArrivalDate,
                inwardArrivalDate,
                "IN",
                searchListResponseData.listId
            )
        TrainCRNRouter.gotoCRNTrianSearchListInwardPage(activity, localSearchListParams)
    }

    /**
     * Searches onward from the last shown journey. The start is the current date if that departure
     * is past, otherwise getNextOneMinuteDateStr of it, and getSomeHourLaterDateStr adds 6 to the
     * start for the arrival bound. For example, a last departure of 18:40 not yet past is stepped
     * one minute on, and 6 is added to that result. An empty list does nothing.
     */
    private fun gotoListOutboundPage() {
        if (!CommonUtils.isEmptyOrNull(trainList)) {
            val date = trainList[trainList.size - 1].departureDateTime
            val outwardDepartDate =
                if (MyDateUtils.isPast(date, true)) MyDateUtils.getCurrentDate()
                else MyDateUtils.getNextOneMinuteDateStr(date)
            val outwardArrivalDate = MyDateUtils.getSomeHourLaterDateStr(outwardDepartDate, 6)

            // 去往list页面
            val modelParams = TPFavouriteDataHelper.getSearchParamsV2(
                favouriteModel,
                null,
                fromStation,
                toStation,
                outwardDepartDate,
                null,
                outwardArrivalDate,
                null,
                "OUT",
                null
            )
            TrainCRNRouter.gotoCRNSearchListPage(modelParams)
        }
    }

    /**
     * Returns false when either listId is empty; otherwise the ids are compared ignoring case.
     * This lets onListSplitSuccess drop poll results that belong to a search since replaced.
     */
    private fun isSameSearch(fullData: TPSearchListResponse.TPSearchListResponseData): Boolean {
        val fullDataListId = fullData.listId
        val searchDataListId = searchListResponseData.listId
        if (!CommonUtils.isEmptyOrNull(fullDataListId) && !CommonUtils.isEmptyOrNull(
                searchDataListId
            )
        ) {
            return fullDataListId.equals(searchDataListId, true)
        }
        return false
    }

    /**
     * Returns true only if every journey departs from and arrives at the chosen station codes, and
     * returns true for an empty list. When either selected station is null, it compares against
     * the argument model's stations instead.
     */
    private fun isSameStation(): Boolean {
        for (i in 0 until trainList.size) {
            val item = trainList[i]
            if (fromStation != null && toStation != null) {
                if (item.departureLocation.locationCode != fromStation!!.locationCode || item.arrivalLocation.locationCode != toStation!!.locationCode) {
                    return false
                }
            } else {
                // 兼容无station信息
                if (item.departureLocation.locationCode != localOutboundListModel.stationModel_from.locationCode || item.arrivalLocation.locationCode != localOutboundListModel.stationModel_to.locationCode) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Handles taps inside a row. The stops area opens the live tracker, and the price area goes to
     * the next page only for an enabled journey. Both log their traces with the adapter position.
     */
    private fun onListItemChildClick(
        adapter: TPFavouriteTrainListAdapter,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.rl_show_stops -> {
                val item = adapter.getItem(position) as TPSearchListMultiItemEntity?
                if (item != null) {
                    val data = item.getData()
                    if (data != null) {
                        onViewStopsClick(data)
                        TPTraceHelperV2.sendFavouriteHomeItemTrace(
                            "liveinfo",
                            favouriteModel,
                            data,
                            position
                        )
                        UKTraceBase.logTrace(
                            "TPATTfavorHomePage_itineraryCard_liveTracker_click",
                            PageInfo.TP_UK_FAVOURITE_PAGE
                        )
                    }
                }
            }
            R.id.job_price_holder -> {
                val item = (adapter.getItem(position) as TPSearchListMultiItemEntity?)
                if (item != null) {
                    val data = item.getData()
                    if (data != null && data.isEnabled) {
                        goNextPage(adapter, position)
                        TPTraceHelperV2.sendFavouriteHomeItemTrace(
                            "choose",
                            favouriteModel,
                            data,
                            position
                        )
                        UKTraceBase.logTrace(
                            "TPATTfavorHomePage_itineraryCard_click",
                            PageInfo.TP_UK_FAVOURITE_PAGE
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Ignored unless the listId matches the current search. A response with an empty journey list
     * keeps the current rows but still decides whether to poll again. replaceData swaps only the
     * rows, so the header and footer stay.
     */
    private fun onListSplitSuccess(responseData: TPSearchListResponse.TPSearchListResponseData) {
        if (isSameSearch(responseData)) {
            this.fullSearchListResponseData = responseData
            if (!CommonUtils.isEmptyOrNull(responseData.journeyList)) {
                trainList = responseData.journeyList as ArrayList<TPJourney>
                val adapter = listRecyclerView.adapter as TPFavouriteTrainListAdapter
                adapter.replaceData(getListShowData())
            }
            // When the server marks the split search unfinished, the next poll runs after 1000 ms.
            // Otherwise the progress indicator is stopped.
            if (responseData.isContinue) {
                splitHandler.postDelayed(splitRunnable, 1000)
            } else {
                sendEvent("StopProgress")
            }
        }
    }

    /**
     * A null response or empty journey list shows the empty state and leaves the previous data in
     * place.
     */
    private fun onSearchListSuccess(responseData: TPSearchListResponse.TPSearchListResponseData?) {
        if (responseData != null && !CommonUtils.isEmptyOrNull(responseData.journeyList)) {
            // Cancels any queued split poll so it cannot run on the new search's ids.
            splitHandler.removeCallbacks(splitRunnable)
            // Must be assigned before setData, because the header, sticky title and later split
            // request all read it.
            searchListResponseData = responseData
            trainList = responseData.journeyList as ArrayList<TPJourney>
            sendEvent("SetData")
            setData()
            // Polling starts only when both a split search id and a list id are present; otherwise
            // loading ends here.
            if (!CommonUtils.isEmptyOrNull(responseData.splitSearchId) && !CommonUtils.isEmptyOrNull(
                    responseData.listId
                )
            ) {
                requestTrainListSplit()
            } else {
                sendEvent("StopProgress")
            }
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_pin_favotite_list_no_available_trains_f))
        }
    }

    /**
     * Stores the journey first so the tracker's continue event can find it.
     */
    private fun onViewStopsClick(item: TPJourney) {
        currentItem = item
        TrainCRNRouter.gotoCRNLiveTrackerPage(getJourneyInfoParams(item))
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_LIST_APP_TRACE,
            "stop",
            ""
        )
    }

    /**
     * Shows loading and posts "StartProgress" before validation. When either station or its code
     * is missing, the error page is shown and no request is sent. The outward date condition is
     * rebuilt from dateModel on every call, and the inward one only for return tickets.
     */
    internal fun requestTrainList() {
        onPageLoading("")
        val requestFullTrainList = localOutboundListModel.request
        val outboundDateCondition = TPSearchListRequest.DateCondition()
        outboundDateCondition.setDepartureDateTime(dateModel.outDepartDate)
        outboundDateCondition.setArrivalDateTime(dateModel.outArrivalDate)
        requestFullTrainList.condition.setOutwardDateTimeCondition(outboundDateCondition)
        if (TPFavouriteHelper.isReturn(favouriteModel.selectTicketTypeModel?.type)) {
            val inboundDateCondition = TPSearchListRequest.DateCondition()
            inboundDateCondition.setDepartureDateTime(dateModel.inDepartDate)
            inboundDateCondition.setArrivalDateTime(dateModel.inArrivalDate)
            requestFullTrainList.condition.setInwardDateTimeCondition(inboundDateCondition)
        }
        if (fromStation == null || toStation == null || (CommonUtils.isEmptyOrNull(
                fromStation!!.locationCode
            )) || CommonUtils.isEmptyOrNull(toStation!!.locationCode)
        ) {
            onPageLoadError(TPI18nUtil.getString(R.string.key_train_favourite_list_error_f))
            return
        }
        requestFullTrainList.condition.departureLocationCode = fromStation!!.locationCode
        requestFullTrainList.condition.setArrivalLocationCode(toStation!!.locationCode)
        requestFullTrainList.condition.setGroupSave(true)
        // A new counter value is recorded as the key for the latest search. The success
        // callback applies a response only while that key still matches, so results for a
        // superseded request are dropped.
        val currentKey = ++requestKey
        com.eltatro.train.service.requestTrainList(
            requestFullTrainList,
            object : ScopeCallback<TPSearchListResponse>() {
                // "StopRefresh" is posted for every response, stale ones included. Only the
                // response whose key is current reaches the page state and list.
                override fun onSuccess(response: TPSearchListResponse?) {
                    if (CommonUtils.isActivityKilled(activity)) {
                        return
                    }
                    val responseData = response?.data
                    sendEvent("StopRefresh")
                    if (currentKey == requestKey) {
                        onPageLoadSuccess()
                        onSearchListSuccess(responseData)
                    }
                }

                // A failure is shown whatever its key, since the key is not checked here.
                override fun onFail(message: String?) {
                    if (CommonUtils.isActivityKilled(activity)) return
                    sendEvent("StopRefresh")
                    onPageLoadError(message)
                }
            })
    }

    /**
     * The poll request carries only the current listId and splitSearchId. A failure ends polling,
     * because nothing reschedules it.
     */
    private fun requestTrainListSplit() {
        val mSplitTicketRequest = TPSearchListRequest()
        mSplitTicketRequest.setListId(searchListResponseData.listId)
        mSplitTicketRequest.setSplitSearchId(searchListResponseData.splitSearchId)
        com.eltatro.train.service.requestFullTrainList(
            mSplitTicketRequest,
            object : ScopeCallback<TPSearchListResponse>() {
                override fun onSuccess(response: TPSearchListResponse?) {
                    // Skips the response once the view is gone, since onListSplitSuccess reads
                    // listRecyclerView's adapter.
                    if (CommonUtils.isActivityKilled(activity) || view == null) {
                        return
                    }
                    val responseData = response?.data
                    if (responseData != null) {
                        onListSplitSuccess(responseData)
                    }
                }

                override fun onFail(message: String?) {
                    if (CommonUtils.isActivityKilled(activity)) return
                    sendEvent("StopProgress")
                }
            })
    }

    /**
     * Posts a bare action string; "StartProgress", "StopProgress", "StopRefresh", "SetData" and
     * "updatePage" are the values used in this class.
     */
    private fun sendEvent(action: String) {
        val event = TPFavouriteTrainListEvent()
        event.action = action
        EventBus.getDefault().post(event)
    }

    private fun setData() {
        setRecyclerView()
    }

    /**
     * Falls back to the application context when the fragment has no context.
     */
    private fun setFooterView(): View {
        val context = context ?: PalApplication.getContext()
        return TPFavouriteFooterView(context)
            .setOnClickListener(object : SpanClickTextView.SpanClickListener {
                override fun onClick() {
                    gotoListOutboundPage()
                    TPTraceHelperV2.sendFavouriteHomeTrace("gohome")
                }
            }).build()
    }

    /**
     * Runs from initView with trainList still empty, giving no rows and a hidden header, and again
     * after each successful search. A fresh adapter is built each time. The sticky decoration at
     * index 0 is only retitled, so repeated calls do not stack decorations, and it assumes that
     * slot holds a TPSearchListStickyItemDecoration.
     */
    private fun setRecyclerView() {
        val layoutManager = OffsetLinearLayoutManager(mContext)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        listRecyclerView.setLayoutManager(layoutManager)
        listRecyclerView.setNestedScrollingEnabled(false)
        val stickyTitle = getStickyTitle()
        if (listRecyclerView.itemDecorationCount > 0) {
            val decoration = listRecyclerView.getItemDecorationAt(0)
            (decoration as TPSearchListStickyItemDecoration).setStickyTitle(stickyTitle)
        } else {
            listRecyclerView.addItemDecoration(
                TPSearchListStickyItemDecoration(
                    mContext,
                    stickyTitle,
                    false
                )
            )
        }
        val adapter = TPFavouriteTrainListAdapter(getListShowData())
        adapter.setHeaderView(getListHeaderView())
        adapter.setFooterView(setFooterView())
        // Passes the typed adapter captured here rather than the callback's baseAdapter, so row
        // lookups use TPFavouriteTrainListAdapter.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                baseAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                onListItemChildClick(adapter, view, position)
            }
        })
        listRecyclerView.setAdapter(adapter)
    }

    /**
     * Sets PageID before any trace uses it and loads arguments before the EventBus registration
     * that onDestroyView undoes.
     */
    override fun init() {
        PageID = PageInfo.TP_UK_FAVOURITE_PAGE
        getArgumentsData()
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        requestTrainList()
    }

    /**
     * On a currency change the search is rerun, switched to the UI thread because it touches
     * views.
     */
    override fun initListener() {
        CtripEventCenter.getInstance().register(this, "event_currency_change_success",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(
                    action: String?,
                    obj: JSONObject?
                ) {
                    if (action != null && "event_currency_change_success"
                            .equals(action, ignoreCase = true)
                    ) {
                        ThreadUtils.runOnUiThread { requestTrainList() }
                    }
                }
            })
    }

    override fun initView() {
        mMultipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        setRecyclerView()
    }

    override fun initXML(): Int {
        return R.layout.favourite_fragment_search_list
    }

    /**
     * Cancels pending split polls and unregisters from both event buses, so no callback reaches
     * the dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        splitHandler.removeCallbacks(splitRunnable)
        EventBus.getDefault().unregister(this)
        CtripEventCenter.getInstance().unregister(this, "event_currency_change_success")
    }

    /**
     * Reacts only to the "favourite_out" source set in getJourneyInfoParams, and only after a
     * tracker was opened from this list. Any exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveTrackerClickContinue(event: TPListLiveTrackerEvent) {
        try {
            val source = event.getSource()
            if ("favourite_out".equals(source, ignoreCase = true)
                && currentItem != null
            ) {
                goNextPage(currentItem as TPJourney)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the error layout with a retry that posts "updatePage" instead of calling
     * requestTrainList directly. onPageLoadError below behaves the same way.
     */
    override fun onPageLoadEmpty(message: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        sendEvent("StopProgress")
        mMultipleStatusView.showError(MultipleStatusViewUtils.createFavouriteListErrorView(message, object : View.OnClickListener {
            override fun onClick(v: View) {
                sendEvent("updatePage")
                TPTraceHelperV2.sendFavouriteHomeTrace("tryagain")
                UbtCollectUtils.collectClick(v)
            }
        }), MultipleStatusViewUtils.getLayoutParams())
    }

    override fun onPageLoadError(message: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        sendEvent("StopProgress")
        mMultipleStatusView.showError(MultipleStatusViewUtils.createFavouriteListErrorView(message, object : View.OnClickListener {
            override fun onClick(v: View) {
                sendEvent("updatePage")
                TPTraceHelperV2.sendFavouriteHomeTrace("tryagain")
                UbtCollectUtils.collectClick(v)
            }
        }), MultipleStatusViewUtils.getLayoutParams())
    }

    /**
     * Only switches the status view to content; the list itself is filled by onSearchListSuccess.
     */
    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showContent(mMultipleStatusView)
    }

    override fun onPageLoading(loadingMsg: String?) {
        if (CommonUtils.isActivityKilled(activity)) return
        MultipleStatusViewUtils.showBreathLoading(mMultipleStatusView, R.layout.layout_breath_loading_keep_tip)
        sendEvent("StartProgress")
    }

    /**
     * "RequestTrainList" first takes the stations from a new favourite model, then lets explicit
     * event stations override them, and then searches again. "UpdateData" only updates state
     * without searching. A new argument model receives the date and favourite models as they stand
     * after this same event's updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveListEvent(event: TPPostFavouriteTrainListEvent?) {
        if (event != null) {
            val action = event.action
            if (action == "RequestTrainList") {
                val model = event.favouriteModel
                if (model != null) {
                    favouriteModel = model
                    fromStation = favouriteModel.selectFromStation
                    toStation = favouriteModel.selectToStation
                }
                event.fromStation?.let { fromStation = it }
                event.toStation?.let { toStation = it }
                requestTrainList()
            } else if (action == "UpdateData") {
                event.fromStation?.let { fromStation = it }
                event.toStation?.let { toStation = it }
                event.favouriteModel?.let { favouriteModel = it }
                event.dateModel?.let { dateModel = it }
                event.localOutboundListModel?.let {
                    localOutboundListModel = it
                    localOutboundListModel.setDateModel(dateModel)
                    localOutboundListModel.setFavouriteModel(favouriteModel)
                }
            }
        }
    }

    /**
     * searchType 1 opens the inbound list, and any other value goes straight to booking.
     */
    private fun goNextPage(item: TPJourney) {
        if (localOutboundListModel.searchType == 1) { // inbound
            gotoListInboundPage(item)
        } else {
            // 直接去booking
            gotoCRNBookPage(item)
        }
    }

    companion object {
        /**
         * Stores the model under the key getArgumentsData reads, so the fragment must be created
         * through this method.
         */
        fun newInstance(localOutboundListModel: TPLocalFavouriteOutboundParamModel): TPFavouriteOutwardFragment {
            val fragment = TPFavouriteOutwardFragment()
            val args = Bundle()
            args.putSerializable("localOutboundParamModel", localOutboundListModel)
            fragment.arguments = args
            return fragment
        }
    }
}
