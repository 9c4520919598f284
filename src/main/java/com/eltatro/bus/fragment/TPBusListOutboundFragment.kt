/*
 * Shows the outward leg of a bus search as a list and lets the user move the search window, open a
 * journey's stops, or pick a journey to continue. The search model is read from the fragment
 * arguments. initData then calls requestListData. On success the response is stored in
 * searchResponseModel, and setListData builds a fresh adapter with header, footer and per-journey
 * badges, then requestPopupList may reveal a bonus banner in that header. The earlier and later
 * links change the shared busRequestDataModel and search again. EventBus events carry task
 * results, login returns and refresh requests between this list and other pages.
 * searchResponseModel must be assigned before any header, badge or paging code runs, and the
 * adapter must exist before banner code looks up its header.
 */
package com.eltatro.bus.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.classic.common.MultipleStatusView
import com.eltatro.base.BaseFragment
import com.eltatro.base.constant.TPConstant
import com.eltatro.base.constant.common.Login
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.event.TPListAutoJumpEvent
import com.eltatro.base.event.TPSearchEvent
import com.eltatro.base.helper.TPBusObjectHelper
import com.eltatro.base.helper.train.TPIndexCountryHelper
import com.eltatro.base.model.bus.TPBUSJourneyModel
import com.eltatro.base.model.bus.local.TPBUSLocalLiveTrackerModel
import com.eltatro.base.model.bus.local.TPLocalBusSearchModel
import com.eltatro.base.model.business.TPPopupInfoModel
import com.eltatro.base.model.business.TPSearchListPopupResponseModel
import com.eltatro.base.model.business.TrainExchangeCouponRequestDataModel
import com.eltatro.base.model.business.TrainExchangeCouponRequestModel
import com.eltatro.base.model.business.TrainExchangeCouponResponseModel
import com.eltatro.base.model.callback.PageStatusListener
import com.eltatro.base.model.common.request.TPBusSearchListRequestDataModel
import com.eltatro.base.model.common.request.TPBusSearchListRequestModel
import com.eltatro.base.model.common.response.TPBusSearchListResponseModel
import com.eltatro.base.model.event.TPListDataBackEvent
import com.eltatro.base.model.event.TPListGetVoucherEvent
import com.eltatro.base.model.local.TPLocalSignInModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.route.TPBUSRouterHelper
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.MultipleStatusViewUtils
import com.eltatro.base.util.TPCommonUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.view.dialog.CustomerDialog
import com.eltatro.bus.R
import com.eltatro.bus.activity.TPBUSLiveTrackerActivity
import com.eltatro.bus.adapter.TPBusListAdapter
import com.eltatro.bus.adapter.TPBusListItemDecoration
import com.eltatro.bus.adapter.TPBusListMultiItemEntity
import com.eltatro.bus.helper.TPBUSRequestHelper
import com.eltatro.bus.helper.TPBusListTraceHelper
import com.eltatro.bus.model.listener.OnContinueListener
import com.eltatro.bus.trace.TPTrace
import com.eltatro.bus.util.TPBUSCommonUtils
import ctrip.foundation.collect.UbtCollectUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class TPBusListOutboundFragment : BaseFragment(), PageStatusListener {

    /**
     * Reasons a list load can happen. The current one is kept in requestType and handed to
     * onSearchListSuccess, where Refresh_Bonus skips re-fetching the popup list.
     */
    object RequestListType {
        const val Init = 0
        const val Earlier = 1
        const val Later = 2
        const val Refresh_Bonus = 3
    }

    /**
     * Last successful search response. It is lateinit, so header building, badge scans,
     * earlier/later paging and inbound data may only run after requestListData's onSuccess has
     * assigned it.
     */
    private lateinit var searchResponseModel: TPBusSearchListResponseModel
    /**
     * Search parameters taken from the arguments. Its busRequestDataModel is changed in place by
     * onSearchEarlier and onSearchLater, so every later request and any inbound search reuses the
     * shifted time bounds.
     */
    private lateinit var localDataModel: TPLocalBusSearchModel

    private lateinit var multipleStatusView: MultipleStatusView
    private lateinit var listRecyclerView: RecyclerView
    private lateinit var viewPager: ViewPager2
    private lateinit var emptyContentView: RelativeLayout
    private lateinit var bonusDialog: CustomerDialog
    /**
     * Popup entry chosen by checkHasBusBonus. The bonus dialog and the login-return handler read
     * its extraData for the promotion code.
     */
    private var popupInfoModel: TPPopupInfoModel? = null
    /**
     * Copied from TPListDataBackEvent posted by other sources. It decides whether updateEmptyView
     * shows the bottom text.
     */
    private var isTrainListHasData = false
    /**
     * Set once the user deletes the banner. setBonusLayout then keeps the banner hidden for this
     * fragment's lifetime, even when popups are loaded again.
     */
    private var hasClickBonusDelete = false
    private var popupResponseModel: TPSearchListPopupResponseModel? = null
    private var requestType = RequestListType.Init
    /**
     * Read only once, when the fragment is created. A sign-in during the visit does not change
     * which refresh action requestRedeemCode posts.
     */
    private var isLoginWhenInPage = Login.isLogin()
    /**
     * Text sent with the tab exposure trace. It stays "-999" until findCheapestPrice finds an
     * available journey and formats its price.
     */
    private var tabTraceMessage: String? = "-999"
    /**
     * Latest value from TPListAutoJumpEvent. It is reset to 0 on every request and attached to the
     * exposure and trip-card traces.
     */
    private var taskResult = 0

    override fun initXML(): Int {
        return R.layout.bus_list_outbound_page
    }

    /**
     * Registration here is balanced by unregister in onDestroyView. getIntentData must run before
     * initView, because setRecyclerView reads localDataModel.
     */
    override fun init() {
        PageID = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
        EventBus.getDefault().register(this)
        getIntentData()
    }

    override fun initListener() {
    }

    /**
     * The ViewPager comes from the hosting context, not this layout. The empty view's second
     * button uses it to switch pages.
     */
    override fun initView() {
        bonusDialog = CustomerDialog(mContext)
        multipleStatusView = mView.findViewById(R.id.multiple_status_view)
        listRecyclerView = mView.findViewById(R.id.rv_train_list)
        viewPager = TPBusObjectHelper.findSearchViewViewPage(mContext)
        initEmptyView()
        setRecyclerView()
    }

    /**
     * Every first load starts as Init, so a successful response also fetches the popup list.
     */
    override fun initData() {
        requestType = RequestListType.Init
        requestListData()
    }

    /**
     * Walks the popup list in order and stops at the first entry whose popupType is COACHNEWUSER
     * and showType is POPUP, ignoring case. That entry is stored in popupInfoModel as a side
     * effect. A null response, data or list returns false and keeps any entry stored earlier.
     */
    private fun checkHasBusBonus(): Boolean {
        popupResponseModel?.run {
            data?.run {
                popupList?.run {
                    for (index in indices) {
                        val popupInfoModel = this.get(index)
                        if ("COACHNEWUSER".equals(popupInfoModel.popupType, true)
                            && "POPUP".equals(popupInfoModel.showType, true)
                        ) {
                            this@TPBusListOutboundFragment.popupInfoModel = popupInfoModel
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * One pass over journeys that are not sold out tracks the lowest and highest discountPrice by
     * compareTo. Ties keep the first value, because both checks are strict. Example: 12.50, 9.00
     * and 15.00 return 9.00. It also posts the cheapest price on EventBus and formats it into
     * tabTraceMessage.
     */
    private fun findCheapestPrice(): BigDecimal? {
        var cheapestPrice: BigDecimal? = null
        var maxPrice: BigDecimal? = null
        val outwardJourneyModelList = searchResponseModel.data.outwardJourneys!!

        outwardJourneyModelList.run {
            forEach { journey ->
                if (!journey.isSoldOut) {
                    if (cheapestPrice == null ||
                        cheapestPrice!!.compareTo(journey.discountPrice) > 0
                    ) {
                        cheapestPrice = journey.discountPrice
                    }

                    if (maxPrice == null || maxPrice!!.compareTo(journey.discountPrice) < 0) {
                        maxPrice = journey.discountPrice
                    }
                }
            }

            // The currency comes from the first journey in the list, whether or not it is sold
            // out.
            val currency = this[0].currency
            if (cheapestPrice != null) {
                EventBus.getDefault().post(
                    TPSearchEvent(
                        2,
                        cheapestPrice!!.toDouble(), currency
                    )
                )
                tabTraceMessage = StringUtil.doubleWeiPrice(cheapestPrice.toString(), currency)
            }
            // Both bounds are the same object when every available journey shares one price, and
            // both stay null when none is available. Either way the result becomes -1, so
            // setListData gives no card the cheapest badge.
            if (cheapestPrice == maxPrice) {
                cheapestPrice = BigDecimal("-1")
            }
        }

        return cheapestPrice
    }

    /**
     * Builds the search for the return leg. It keeps the current listID, records the chosen
     * outward journey id and copies route, dates, time bounds and passenger counts from the
     * current request. The outward bounds copied are the ones earlier/later paging may have
     * shifted.
     */
    private fun getBusLocalInboundData(selectedJourney: TPBUSJourneyModel): TPLocalBusSearchModel {
        val searchRequestDataModel = TPBusSearchListRequestDataModel()

        searchRequestDataModel.searchDirection = "IN"
        searchRequestDataModel.listID = searchResponseModel.data.listID
        searchRequestDataModel.selectedOutwardJourneyId = selectedJourney.id

        val localRequestDataModel = localDataModel.busRequestDataModel
        searchRequestDataModel.originStationCode = localRequestDataModel.originStationCode
        searchRequestDataModel.destinationStationCode = localRequestDataModel.destinationStationCode
        searchRequestDataModel.outwardDepartureDate = localRequestDataModel.outwardDepartureDate
        searchRequestDataModel.inwardDepartureDate = localRequestDataModel.inwardDepartureDate
        searchRequestDataModel.outwardDepartBy = localRequestDataModel.outwardDepartBy
        searchRequestDataModel.inwardDepartBy = localRequestDataModel.inwardDepartBy
        searchRequestDataModel.outwardArriveBy = localRequestDataModel.outwardArriveBy
        searchRequestDataModel.inwardArriveBy = localRequestDataModel.inwardArriveBy
        searchRequestDataModel.adult = localRequestDataModel.adult
        searchRequestDataModel.child = localRequestDataModel.child
        searchRequestDataModel.youth = localRequestDataModel.youth
        searchRequestDataModel.senior = localRequestDataModel.senior
        // This is a reference assignment, so the inbound request and the current request hold the
        // same passenger list object.
        searchRequestDataModel.passengerList = localRequestDataModel.passengerList

        val busSearchModel = TPLocalBusSearchModel()
        busSearchModel.busRequestDataModel = searchRequestDataModel
        busSearchModel.searchType = localDataModel.searchType
        busSearchModel.fromStationModel = localDataModel.fromStationModel
        busSearchModel.toStationModel = localDataModel.toStationModel
        // The selected outward journey travels with the model so the inbound page has it.
        busSearchModel.outwardJourneyModel = selectedJourney

        return busSearchModel
    }

    /**
     * The arguments must hold a TPLocalBusSearchModel under "data", as newInstance stores it.
     * Otherwise the non-null cast throws during init.
     */
    private fun getIntentData() {
        val data = arguments?.getSerializable("data")

        localDataModel = data as TPLocalBusSearchModel
    }

    /**
     * The footer's link searches for later journeys, starting from the last one listed.
     */
    private fun getListFooterView(): View {
        val footerView = View.inflate(mContext, R.layout.bus_list_later_hint_view, null)
        val footerHintTextView = footerView.findViewById<TPI18nTextView>(R.id.bus_later_view)

        footerHintTextView.setOnClickListener { view ->
            onSearchLater()
            UbtCollectUtils.collectClick(view)
        }

        return footerView
    }

    /**
     * The header holds the earlier-journeys link. Its bonus container shows only when the response
     * says a voucher is applied. setBonusLayout and setBonusLayoutVisible later find banner views
     * in this same header through adapter.headerLayout.
     */
    private fun getListHeaderView(): View {
        val headerView = View.inflate(mContext, R.layout.bus_list_earlier_hint_view, null)
        val bonusParentLayout = headerView.findViewById<LinearLayout>(R.id.bonus_parent_layout)
        val headerHintTextView = headerView.findViewById<TPI18nTextView>(R.id.bus_eartlier_view)

        bonusParentLayout.visibility =
            if (searchResponseModel.data.voucherApplied) View.VISIBLE else View.GONE
        headerHintTextView.setOnClickListener { view ->
            onSearchEarlier()
            UbtCollectUtils.collectClick(view)
        }

        return headerView
    }

    /**
     * Passes the whole response and search model to the CRN booking route together with the chosen
     * journey id. The fourth argument is null.
     */
    private fun gotoCRNBusBookPage(outwardJourneyModel: TPBUSJourneyModel) {
        TrainCRNRouter.gotoCRNBusBookPage(
            searchResponseModel,
            localDataModel,
            outwardJourneyModel.id,
            null
        )
    }

    private fun gotoListInboundPage(outwardModel: TPBUSJourneyModel) {
        TPBUSRouterHelper.gotoListInbound(
            mContext,
            getBusLocalInboundData(outwardModel)
        )
    }

    /**
     * Single and every other non-return search go straight to booking. Return searches first open
     * the inbound list for the chosen outward journey.
     */
    private fun gotoNextPage(outwardModel: TPBUSJourneyModel) {
        if (localDataModel.searchType != TPConstant.SearchType.SEARCH_TYPE_RETURN) {
            // Any search other than return
            gotoCRNBusBookPage(outwardModel)
        } else {
            // Return
            gotoListInboundPage(outwardModel)
        }
    }

    /**
     * Same scheme as findCheapestPrice, but durations are compared as minutes through
     * TPCommonUtil.getMinuteTime, and the duration string is returned. It returns "-1" when the
     * shortest and longest match or nothing is available. setListData badges journeys by string
     * equality with this result.
     */
    private fun findFastestDuration(): String? {
        var fastestDuration: String? = null
        var maxDuration: String? = null
        val outwardJourneyModelList = searchResponseModel.data.outwardJourneys!!

        outwardJourneyModelList.run {
            forEach { journey ->
                if (!journey.isSoldOut) {
                    if (fastestDuration == null || TPCommonUtil.getMinuteTime(fastestDuration) > TPCommonUtil.getMinuteTime(
                            journey.duration
                        )
                    ) {
                        fastestDuration = journey.duration
                    }

                    if (maxDuration == null || TPCommonUtil.getMinuteTime(maxDuration) < TPCommonUtil.getMinuteTime(
                            journey.duration
                        )
                    ) {
                        maxDuration = journey.duration
                    }
                }
            }

            if (fastestDuration == maxDuration) {
                fastestDuration = "-1"
            }
        }

        return fastestDuration
    }

    /**
     * Built once. The first action finishes the activity and is traced as retry. The second action
     * moves the pager to item 0. onPageLoadEmpty fills in the message later.
     */
    private fun initEmptyView() {
        emptyContentView = MultipleStatusViewUtils.createBusListEmptyView("",
            View.OnClickListener { view ->
                activity?.finish()
                UKTraceBase.logTrace("TPABSlistPage_retry_click", PageID)
                UbtCollectUtils.collectClick(view)
            }, View.OnClickListener { view ->
                viewPager.currentItem = 0
                UKTraceBase.logTrace("TPABSlistPage_toTrain_click", PageID)
                UbtCollectUtils.collectClick(view)
            })
    }

    /**
     * Returns true only if every outward journey's origin and destination exactly equal the
     * station names of the searched from and to stations. The first mismatch returns false, and an
     * empty list returns true. The one result is applied to every card.
     */
    private fun isSameStation(): Boolean {
        val journeys = searchResponseModel.data.outwardJourneys
        for (it in journeys!!) {
            if (!(it.origin == CommonUtils.getStationName(localDataModel.fromStationModel) &&
                        it.destination == CommonUtils.getStationName(localDataModel.toStationModel))
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Only the view-stops child is handled. A null entity or null journey data is ignored.
     */
    private fun onListItemChildClick(view: View, position: Int) {
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        when (view.id) {
            R.id.tv_bus_list_view_stops -> {
                val itemTypeData = adapter.getItem(position) as TPBusListMultiItemEntity?
                itemTypeData?.run {
                    data?.run {
                        onViewStopsClick(this)
                    }
                }
            }
        }
    }

    /**
     * Only itemType 1 entries are journeys. Date separators (type 2) and positions with no item
     * return early. Navigation starts before the choose-journey and trip-card traces are sent.
     */
    private fun onListItemClick(position: Int) {
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        val baseModel = adapter.getItem(position) as TPBusListMultiItemEntity?

        if (baseModel == null || baseModel.itemType != 1) return

        val outwardJourneyModel = baseModel.data
        gotoNextPage(outwardJourneyModel)
        TPBusListTraceHelper.sendChooseJourneyTrace(
            PageID,
            outwardJourneyModel,
            position,
            localDataModel.fromStationModel,
            localDataModel.toStationModel
        )

        val extraData: MutableMap<String, Any> = HashMap()
        extraData["PageId"] = PageID
        extraData["TaskResult"] = taskResult
        UKTraceBase.logTrace("TPABSlistPage_tripCard_click", extraData)
    }

    /**
     * Clears the lower departure bound and sets the arrive-by bound from the first listed
     * journey's departure through MyDateUtils.getPreOneMinuteDateStr. Because the shared request
     * model is changed, every later refresh keeps this window. A null journey list sends no
     * request.
     */
    private fun onSearchEarlier() {
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_TRACE_BUS_LIST_CLICK,
            "earlier",
            ""
        )
        val searchRequestDataModel = localDataModel.busRequestDataModel
        val journeyModelList = searchResponseModel.data.outwardJourneys
        journeyModelList?.run {
            searchRequestDataModel.outwardDepartBy = null
            searchRequestDataModel.outwardArriveBy = MyDateUtils.getPreOneMinuteDateStr(this[0].departureDate)
            requestType = RequestListType.Earlier
            requestListData()
        }
    }

    /**
     * Mirrors onSearchEarlier. It sets the depart-by bound from the last listed journey's
     * departure and clears arrive-by, so paging moves forward from the end of the current list.
     */
    private fun onSearchLater() {
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_TRACE_BUS_LIST_CLICK, "later", ""
        )
        val searchRequestDataModel = localDataModel.busRequestDataModel
        val journeyModelList = searchResponseModel.data.outwardJourneys
        journeyModelList?.run {
            searchRequestDataModel.outwardDepartBy =
                MyDateUtils.getNextOneMinuteDateStr(this[this.size - 1].departureDate)
            searchRequestDataModel.outwardArriveBy = null
            requestType = RequestListType.Later
            requestListData()
        }
    }

    /**
     * A non-empty result shows the content, rebuilds the adapter, logs exposure status "0" and
     * posts TPListDataBackEvent with source 2. The popup list is fetched unless this load is a
     * Refresh_Bonus. A null or empty result shows the empty view and logs status "1" with the
     * localized empty text.
     */
    private fun onSearchListSuccess(
        responseModel: TPBusSearchListResponseModel,
        requestType: Int
    ) {
        if (!CommonUtils.isEmptyOrNull(responseModel.data.outwardJourneys)) {
            onPageLoadSuccess()
            setListData()
            sendBusListTrace("0", "-999")
            if (requestType != RequestListType.Refresh_Bonus) {
                requestPopupList()
            }
            EventBus.getDefault().post(
                TPListDataBackEvent()
                    .setSource(2)
                    .setCoachListHasData(true)
            )
        } else {
            onPageLoadEmpty(TPI18nUtil.getString(R.string.key_train_search_list_empty))
            sendBusListTrace("1", TPI18nUtil.getString(R.string.key_train_search_list_empty))
        }
    }

    /**
     * Builds the live tracker model. The passenger count is the sum of the four categories; for
     * example, 2 adults and 1 child give 3. The listener is stored in a static field on the
     * activity and is replaced on each tap. Continuing from the tracker therefore runs
     * gotoNextPage for the journey last opened.
     */
    private fun onViewStopsClick(journeyModel: TPBUSJourneyModel) {
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_TRACE_BUS_LIST_CLICK,
            "stop",
            ""
        )
        val searchRequestDataModel = localDataModel.busRequestDataModel
        val liveTrackerModel = TPBUSLocalLiveTrackerModel()
        liveTrackerModel.source = 1
        liveTrackerModel.searchType = localDataModel.searchType.ordinal
        liveTrackerModel.passenger = searchRequestDataModel.adult +
                searchRequestDataModel.child +
                searchRequestDataModel.youth +
                searchRequestDataModel.senior
        liveTrackerModel.duration = journeyModel.duration
        liveTrackerModel.changeInfo = TPBUSCommonUtils.getChangeInfo(journeyModel.stops)
        liveTrackerModel.price = journeyModel.discountPrice.toDouble()
        liveTrackerModel.isNotAvailable = journeyModel.isSoldOut
        liveTrackerModel.currency = journeyModel.currency
        liveTrackerModel.segmentList = journeyModel.segmentList

        TPBUSLiveTrackerActivity.onContinueListener = object : OnContinueListener {
            override fun onContinue() {
                gotoNextPage(journeyModel)
            }
        }

        TPBUSRouterHelper.gotoListLiveTracker(mContext, liveTrackerModel)
    }

    /**
     * Each call resets taskResult, shows the loading layout and sends the shared
     * busRequestDataModel object itself. Both callbacks stop once the activity is gone. A failure
     * goes to the empty view, not the error view. onSuccess reads requestType as it stands when
     * the response arrives.
     */
    private fun requestListData() {
        taskResult = 0
        onPageLoading("")
        val busSearchListRequestModel = TPBusSearchListRequestModel()
        busSearchListRequestModel.data = localDataModel.busRequestDataModel

        TPBUSRequestHelper.getInstance()
            .requestSearchList(
                mContext,
                busSearchListRequestModel,
                object : CallBack<TPBusSearchListResponseModel>() {
                    override fun onFail(code: Int, message: String) {
                        if (CommonUtils.isActivityKilled(activity)) return

                        onPageLoadEmpty(message)
                        sendBusListTrace("1", message)
                    }

                    override fun onSuccess(
                        t: String,
                        responseModel: TPBusSearchListResponseModel
                    ) {
                        if (CommonUtils.isActivityKilled(activity)) return

                        // Must be stored before onSearchListSuccess, because setListData, the
                        // header and the success trace all read the field.
                        searchResponseModel = responseModel
                        onSearchListSuccess(responseModel, requestType)
                    }
                })
    }

    /**
     * Popup failures are dropped silently. On success the banner is recalculated. This is only
     * reached after setListData has installed the adapter whose header setBonusLayout reads.
     */
    private fun requestPopupList() {
        TrainService.getInstance()
            .requestSearchListPopup(mContext,
                object : CallBack<TPSearchListPopupResponseModel>() {
                    override fun onFail(code: Int, message: String) {
                        if (CommonUtils.isActivityKilled(activity)) return
                    }

                    override fun onSuccess(
                        t: String,
                        responseModel: TPSearchListPopupResponseModel
                    ) {
                        if (CommonUtils.isActivityKilled(activity)) return

                        popupResponseModel = responseModel
                        setBonusLayout()
                    }
                })
    }

    /**
     * Shows a loading state while the coupon endpoint runs. Both outcomes set Refresh_Bonus, so
     * the reload triggered through onLoginSuccess does not fetch popups again, and both hide the
     * banner.
     */
    private fun requestRedeemCode(promotionCode: String?) {
        val exchangeCouponRequestModel = TrainExchangeCouponRequestModel()
        val exchangeCouponRequestDataModel = TrainExchangeCouponRequestDataModel()
        exchangeCouponRequestDataModel.promotionCode = promotionCode
        exchangeCouponRequestModel.data = exchangeCouponRequestDataModel

        StartLoading(TPI18nUtil.getString(R.string.key_127_0125))

        TrainService.getInstance().requestExchangeCoupon(
            mContext,
            "common/coupon/api/v2/GetCoupon",
            exchangeCouponRequestModel,
            object : CallBack<TrainExchangeCouponResponseModel>() {
                override fun onFail(code: Int, message: String) {
                    if (CommonUtils.isActivityKilled(activity)) return

                    StopLoading()
                    requestType = RequestListType.Refresh_Bonus
                    // On failure, a list refresh is requested only for users who were logged out
                    // on entry. The UK or EU action name is chosen by
                    // TPIndexCountryHelper.isUKLine.
                    if (!isLoginWhenInPage) {
                        sendRefreshListEvent(
                            if (TPIndexCountryHelper.isUKLine(
                                    localDataModel.fromStationModel,
                                    localDataModel.toStationModel
                                )
                            )
                                "refresh_uktrain_bus"
                            else
                                "refresh_eutrain_bus"
                        )
                    }

                    showToast(message)
                    setBonusLayoutVisible(false)
                }

                override fun onSuccess(
                    t: String,
                    responseModel: TrainExchangeCouponResponseModel
                ) {
                    if (CommonUtils.isActivityKilled(activity)) return

                    StopLoading()
                    requestType = RequestListType.Refresh_Bonus
                    // On success, users logged out on entry get the UK or EU action name. Users
                    // logged in on entry get "refresh_bus".
                    if (!isLoginWhenInPage) {
                        sendRefreshListEvent(
                            if (TPIndexCountryHelper.isUKLine(
                                    localDataModel.fromStationModel,
                                    localDataModel.toStationModel
                                )
                            )
                                "refresh_uktrain_bus"
                            else
                                "refresh_eutrain_bus"
                        )
                    } else {
                        sendRefreshListEvent("refresh_bus")
                    }

                    showToast(TPI18nUtil.getString(R.string.key_127_0292))
                    setBonusLayoutVisible(false)
                }
            })
    }

    /**
     * Exposure trace: status "0" means a loaded list and "1" means empty or failed, with content
     * holding the message.
     */
    private fun sendBusListTrace(status: String, content: String) {
        val extraData: MutableMap<String, Any> = HashMap()
        extraData["PageId"] = PageID
        extraData["Status"] = status
        extraData["Content"] = content
        extraData["TaskResult"] = taskResult

        UKTraceBase.logTrace("TPABSlistPage_exposure", extraData)
    }

    private fun sendListDataLoadTrace(errorMsg: String?, responseModel: TPBusSearchListResponseModel?) {
        TPBusListTraceHelper.sendSetDataTrace(
            PageID,
            errorMsg,
            localDataModel.busRequestDataModel,
            responseModel,
            localDataModel.fromStationModel,
            localDataModel.toStationModel
        )
    }

    /**
     * EventBus delivers to every registered subscriber, so this fragment's own onLoginSuccess also
     * receives the event and decides whether to reload.
     */
    private fun sendRefreshListEvent(refreshActionId: String) {
        EventBus.getDefault().post(
            TPListGetVoucherEvent()
                .setType("Refresh_List")
                .setRefreshAction(refreshActionId)
        )
    }

    /**
     * The banner shows only when checkHasBusBonus finds a qualifying popup and the user has not
     * deleted it. Tapping the banner opens the bonus dialog. Tapping delete sets
     * hasClickBonusDelete, so later calls keep it hidden. An exposure trace is sent every time it
     * is shown.
     */
    private fun setBonusLayout() {
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        val bonusLayout =
            adapter.headerLayout.findViewById<RelativeLayout>(R.id.rl_bonus_info)
        val bonusInfoTextView =
            adapter.headerLayout.findViewById<TPI18nTextView>(R.id.tv_bonus_info)
        val bonusDeleteView =
            adapter.headerLayout.findViewById<RelativeLayout>(R.id.rl_bonus_delete)

        if (checkHasBusBonus() && !hasClickBonusDelete) {
            bonusLayout.visibility = View.VISIBLE
            bonusLayout.setOnClickListener { view ->
                showBusBonusDialog()
                TPBusListTraceHelper.sendBusListVoucherTrace(UKTraceInfo.TP_TRACE_BUSLIST_VOUCHER_CLICK)
                UbtCollectUtils.collectClick(view)
            }
            bonusDeleteView.setOnClickListener { view ->
                hasClickBonusDelete = true
                bonusLayout.visibility = View.GONE
                UbtCollectUtils.collectClick(view)
            }
            TPBusListTraceHelper.sendBusListVoucherTrace(UKTraceInfo.TP_TRACE_BUSLIST_VOUCHER_EXPOSURE)
        } else {
            bonusLayout.visibility = View.GONE
        }
    }

    /**
     * Used after a redemption attempt to hide the banner directly, without checking the popup
     * state.
     */
    private fun setBonusLayoutVisible(isVisible: Boolean) {
        val adapter = listRecyclerView.adapter as TPBusListAdapter
        val bonusLayout =
            adapter.headerLayout.findViewById<RelativeLayout>(R.id.rl_bonus_info)

        bonusLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Builds the adapter items. A date separator (type 2) may come before the first journey, and
     * every journey becomes a type 1 item with its badges set. The scans run before the loop
     * because findCheapestPrice also posts the price event and sets tabTraceMessage. A new
     * adapter, header and footer replace the old ones on every successful load.
     */
    private fun setListData() {
        val totalListDataList: MutableList<TPBusListMultiItemEntity> = ArrayList()
        val outwardJourneys = searchResponseModel.data.outwardJourneys!!
        outwardJourneys.run {
            val fastestDuration = findFastestDuration()
            val cheapestPrice = findCheapestPrice()
            val isSameStation = isSameStation()

            for (i in this.indices) {
                val journey = this[i]
                if (i == 0) {//判断是否需要插入时间分割器
                    // The separator holds only a departureDate, set to the request's depart-by
                    // bound. It is added when MyDateUtils.isCrossDays reports a change between
                    // that bound and the first journey.
                    val stringDate = localDataModel.busRequestDataModel.outwardDepartBy
                    if (MyDateUtils.isCrossDays(stringDate, journey.departureDate)) {
                        val dateSeparator = TPBUSJourneyModel()
                        dateSeparator.departureDate = stringDate
                        val dateSeparatorModel = TPBusListMultiItemEntity(
                            2,
                            dateSeparator
                        )
                        totalListDataList.add(dateSeparatorModel)
                    }
                }
                // Compares duration strings, so the "-1" sentinel from findFastestDuration badges
                // nothing.
                journey.isFastest = journey.duration == fastestDuration
                // compareTo ignores BigDecimal scale, so 9.0 and 9.00 both count as cheapest. The
                // -1 sentinel matches only a journey priced -1.
                journey.isCheapest = journey.discountPrice.compareTo(cheapestPrice!!) == 0
                journey.isSameStation = isSameStation
                totalListDataList.add(
                    TPBusListMultiItemEntity(
                        1, journey
                    )
                )
            }

            val adapter = TPBusListAdapter(totalListDataList)
            // The adapter currency comes from the first journey, as in findCheapestPrice.
            val currency = this[0].currency
            adapter.setCurrency(currency)
            adapter.setHeaderView(getListHeaderView())
            adapter.setFooterView(getListFooterView())
            adapter.setOnItemClickListener { _, _, position ->
                onListItemClick(position)
            }
            adapter.setOnItemChildClickListener { _, view, position ->
                onListItemChildClick(view, position)
            }
            listRecyclerView.adapter = adapter
        }
    }

    /**
     * Sets up a vertical list. The item decoration gets a localized passenger-count line:
     * key_127_0318 for single searches and key_127_0314 otherwise, formatted with the four counts
     * summed. For example, 1 adult and 1 senior give 2.
     */
    private fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        listRecyclerView.layoutManager = linearLayoutManager
        val bookDataModel = localDataModel.busRequestDataModel
        val roundPassengerIntNumber: String = TPI18nUtil.getString(
            if (localDataModel.searchType == TPConstant.SearchType.SEARCH_TYPE_SINGLE)
                R.string.key_127_0318
            else
                R.string.key_127_0314,
            bookDataModel.adult + bookDataModel.child + bookDataModel.youth + bookDataModel.senior
        )

        listRecyclerView.addItemDecoration(
            TPBusListItemDecoration(
                mContext,
                roundPassengerIntNumber
            )
        )
    }

    /**
     * Does nothing if no popup entry is stored. A logged-in user redeems the code and closes the
     * dialog. A logged-out user is sent to sign-in tagged with a source string that onLoginSuccess
     * matches to resume redemption, and the dialog stays open. The second button only closes it.
     */
    private fun showBusBonusDialog() {
        popupInfoModel ?: return
        val promotionCode = popupInfoModel!!.extraData["promotionCode"] as String?
        TPBusListTraceHelper.sendBusListVoucherTrace(UKTraceInfo.TP_TRACE_BUSLIST_VOUCHER_POPUP_EXPOSURE)
        bonusDialog.alertListGetBonusDialog("BUS",
            popupInfoModel,
            R.drawable.train_time_hint_dialog_icon,
            View.OnClickListener { view ->
                if (Login.isLogin()) {
                    requestRedeemCode(promotionCode)
                    bonusDialog.dismiss()
                } else {
                    val signInModel = TPLocalSignInModel()
                    signInModel.source = "go_login_from_bus_list_bonus_dialog"
                    RouterHelper.goTo_SignIn_Index(context, signInModel)
                }
                TPBusListTraceHelper.sendBusListVoucherTrace(UKTraceInfo.TP_TRACE_BUSLIST_VOUCHER_POPUP_CLICK)
                UbtCollectUtils.collectClick(view)
            }, View.OnClickListener { view ->
                bonusDialog.dismiss()
                UbtCollectUtils.collectClick(view)
            })
    }

    /**
     * The bottom text is shown only when isTrainListHasData is true, and is updated again on each
     * TPListDataBackEvent.
     */
    private fun updateEmptyView() {
        val emptyMessageView = emptyContentView.findViewById<TextView>(R.id.tv_bottom_text)

        if (isTrainListHasData) {
            emptyMessageView.visibility = View.VISIBLE
        } else {
            emptyMessageView.visibility = View.GONE
        }

        multipleStatusView.showEmpty(
            emptyContentView,
            MultipleStatusViewUtils.getLayoutParams()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoJump(event: TPListAutoJumpEvent) {
        // Stored so the next exposure and trip-card traces report it, until requestListData resets
        // it.
        taskResult = event.taskResult
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in init, so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onExposureChange(isExposure: Boolean) {
        super.onExposureChange(isExposure)
        if (isExposure) {
            // Sent each time the tab becomes visible, with the cheapest-price text or "-999".
            TPTrace.sendCoachTabExposureTrace(tabTraceMessage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListDataBack(event: TPListDataBackEvent) {
        // Source 2 is what onSearchListSuccess posts from this fragment, so the fragment ignores
        // its own announcement.
        if (event.source == 2) return
        isTrainListHasData = event.isTrainListHasData
        // Only refresh the empty view while the page shows status 2 or 3
        when (multipleStatusView.viewStatus) {
            2 -> updateEmptyView()
            3 -> updateEmptyView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: TPListGetVoucherEvent) {
        // Copied into a local value so the null check also covers the later use inside the branch.
        val popupInfoModel = this.popupInfoModel
        // Resumes a redemption only after a successful login that began in this list's bonus
        // dialog.
        if ("Login_Back".equals(event.type, true) &&
            "go_login_from_bus_list_bonus_dialog".equals(event.loginSource, true) &&
            event.isLoginSuccess &&
            popupInfoModel != null
        ) {
            requestRedeemCode(popupInfoModel.extraData["promotionCode"] as String?)
            bonusDialog.dismiss()
        } else if ("Refresh_List".equals(event.type, true) &&
            ("refresh_bus".equals(event.refreshAction, true) ||
                    "refresh_eutrain_bus".equals(event.refreshAction, true))
        ) {
            requestListData()
        }
    }

    /**
     * Used both for an empty result and for a failed request. It puts the message into the
     * prepared empty view, posts TPSearchEvent(4) and logs a data-load trace with no response.
     */
    override fun onPageLoadEmpty(message: String?) {
        if (CommonUtils.isActivityKilled(activity)) return

        emptyContentView.findViewById<TextView>(R.id.error_message_view).text = message
        updateEmptyView()
        EventBus.getDefault().post(TPSearchEvent(4))
        sendListDataLoadTrace(message, null)
    }

    /**
     * Shows an error view whose button finishes the activity. It then posts the same event and
     * trace as onPageLoadEmpty.
     */
    override fun onPageLoadError(message: String?) {
        if (CommonUtils.isActivityKilled(activity)) return

        multipleStatusView.showError(
            MultipleStatusViewUtils.createListErrorView(
                message,
                View.OnClickListener { view ->
                    activity?.finish()
                    UbtCollectUtils.collectClick(view)
                }), MultipleStatusViewUtils.getLayoutParams()
        )
        EventBus.getDefault().post(TPSearchEvent(4))
        sendListDataLoadTrace(message, null)
    }

    /**
     * The trace reads searchResponseModel, so it may only run after requestListData's onSuccess
     * has stored it.
     */
    override fun onPageLoadSuccess() {
        if (CommonUtils.isActivityKilled(activity)) return

        MultipleStatusViewUtils.showContent(multipleStatusView)
        sendListDataLoadTrace(null, searchResponseModel)
    }

    /**
     * Shows the breathing loading layout and posts TPSearchEvent(6, 0.0) at the start of each
     * request.
     */
    override fun onPageLoading(message: String?) {
        if (CommonUtils.isActivityKilled(activity)) return

        MultipleStatusViewUtils.showBreathLoading(
            multipleStatusView, R.layout.bus_list_breath_loading
        )
        EventBus.getDefault().post(
            TPSearchEvent(
                6,
                0.0
            )
        )
    }

    companion object {
        /**
         * Stores the search model under the "data" key, which getIntentData reads back in init.
         */
        fun newInstance(localBusSearchModel: TPLocalBusSearchModel): TPBusListOutboundFragment {
            val fragment = TPBusListOutboundFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", localBusSearchModel)
            fragment.arguments = bundle

            return fragment
        }
    }
}
