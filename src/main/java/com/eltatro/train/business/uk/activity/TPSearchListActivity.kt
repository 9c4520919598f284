/*
 * Shows a journey's search results as a pager of list fragments (an EU outbound or UK train list
 * first, and an optional coach list second) under a top bar and a tab strip with train, coach and
 * flight tabs. init reads the serialized search model from the intent, updates the UBT station
 * codes, sends a flight tab-price request and picks the page ID. initData builds the top bar, tabs
 * and pager, so it needs both init and initView to have run, since it reads the search model and
 * the lateinit views. Tab labels are driven by TPSearchEvent objects received on the main thread
 * through EventBus. Types 1 to 6 set train or coach prices and loading states, and type 7
 * recomputes the flight tab tag from the stored flight and train price and duration. Both the
 * flight price response and a train price update post type 7, so the flight tag is redrawn
 * whenever either side changes.
 */
package com.eltatro.train.business.uk.activity

import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.base.BaseActivity
import com.eltatro.base.TPFragmentAdapter
import com.eltatro.base.event.TPSearchEvent
import com.eltatro.base.helper.TPBusObjectHelper
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.common.request.TPFlightTabPriceRequestDataModel
import com.eltatro.base.model.common.request.TPFlightTabPriceRequestModel
import com.eltatro.base.model.common.response.TPFlightTabPriceResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.orderlist.TPFlightRequestHelper
import com.eltatro.base.route.deeplink.TPModuleRouter
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.util.ABTestUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.LocalStoreUtils
import com.eltatro.base.util.util.MyDateUtils
import com.eltatro.base.util.util.StatusBarUtils
import com.eltatro.base.util.util.StringUtil
import com.eltatro.base.view.list.TPListTopView
import com.eltatro.train.R
import com.eltatro.train.business.eu.fragment.TPEUOutboundFragment
import com.eltatro.train.business.uk.fragment.UKListFragment
import com.eltatro.train.helper.TPFlightTabDataHelper
import com.eltatro.train.helper.TPSearchListHelper
import com.eltatro.train.view.TPListTabView
import com.tencent.matrix.trace.core.AppMethodBeat

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/train/TPSearchListActivity")
class TPSearchListActivity : BaseActivity() {
    /**
     * Deserialized from the intent in getIntentData; it is lateinit, so any read before init runs
     * throws.
     */
    private lateinit var localSearchListModel: TPLocalSearchListModel
    private lateinit var topView: TPListTopView
    private lateinit var tabView: TPListTabView
    private lateinit var viewPager: ViewPager2

    /**
     * Set only by the tab-price response, so it stays 0.0 until then; read together with
     * flightDuration when a type 7 event rebuilds the flight tab.
     */
    private var flightLowPrice: Double = 0.0
    private var trainLowPrice: Double = -1.0  // 初始值无价格
    /**
     * Shortest train duration from the last type 1 or 3 event, paired with trainLowPrice for the
     * flight tab tag.
     */
    private var flightDuration: Int = 0
    private var trainDuration: Int = 0

    private var event: TPSearchEvent? = null

    /**
     * Builds a tab-price request from the search model and posts the result as a type 7 event,
     * which this activity itself receives in onSearchResult to refresh the flight tab.
     */
    private fun getFlightTab() {
        val requestModel = TPFlightTabPriceRequestModel()
        val requestDataModel = TPFlightTabPriceRequestDataModel()

        val searchRequestDataModel =
            localSearchListModel.listRequestDataModel
        // Adults, youths and seniors all count as adults for the flight request; for example 1
        // adult, 1 youth and 1 senior give adultCount 3.
        requestDataModel.adultCount =
            searchRequestDataModel.adult + searchRequestDataModel.youth + searchRequestDataModel.senior
        requestDataModel.childCount = searchRequestDataModel.child
        requestDataModel.departureCityCode =
            localSearchListModel.origin.flightCityCode
        requestDataModel.arrivalCityCode =
            localSearchListModel.destination.flightCityCode
        requestDataModel.departureDate = MyDateUtils.getDateByDate(
            searchRequestDataModel.outwardDepartBy,
            "yyyy-MM-dd HH:mm"
        )
        // Only the exact string "return" marks a round trip, and the return date is filled in only
        // in that case.
        requestDataModel.isRoundTrip = searchRequestDataModel.returnType == "return"
        if (requestDataModel.isRoundTrip) {
            requestDataModel.returnDepartureDate = MyDateUtils.getDateByDate(
                searchRequestDataModel.inwardDepartBy,
                "yyyy-MM-dd HH:mm"
            )
        }

        requestModel.data = requestDataModel

        TPFlightRequestHelper.getInstance().requestTabPrice(
            mContext, requestModel,
            object : CallBack<TPFlightTabPriceResponseModel>() {
                override fun onSuccess(json: String, responseModel: TPFlightTabPriceResponseModel) {
                    // The response can arrive after the activity is gone; returning early skips
                    // writing fields and posting events for a dead screen.
                    if (CommonUtils.isActivityKilled(this@TPSearchListActivity)) {
                        return
                    }
                    // A null Data leaves the flight price and duration at their previous values
                    // and posts nothing, so the flight tab is not refreshed.
                    if (responseModel.Data != null) {
                        flightDuration = responseModel.Data!!.duration
                        flightLowPrice = responseModel.Data!!.salePrice
                        // The type 7 event carries the flight price, but updateTabCheapest ignores
                        // the cost for type 7 and reads the stored fields instead.
                        EventBus.getDefault()
                            .post(
                                TPSearchEvent(
                                    7,
                                    responseModel.Data!!.salePrice
                                )
                            )
                    }
                }

                override fun onFail(code: Int, message: String) {
                    // A failure only sends a dev trace; the flight tab keeps its current state.
                    sendFlightFailTrace(code, message)
                }
            }
        )
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun init() {
        setContentView(2131427415)
        StatusBarUtils.setStatusBarDismiss(this)
        StatusBarUtils.setStatusBarTextColor(this, true)

        // Registered before getFlightTab so this subscriber exists when the callback posts; paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Must come first, because updateUbtStationCode, getFlightTab and the route check below
        // all read localSearchListModel.
        getIntentData()
        updateUbtStationCode()

        getFlightTab()

        // Any business type that is not EU train or EU bus is treated as UK here.
        PageID = if (isUKRoute()) {
            PageInfo.TP_UK_LIST_OUT_PAGE
        } else {
            PageInfo.TP_EU_LIST_OUT_PAGE
        }
    }

    override fun initData() {
        initTopView()
        initTabView()
        setViewPager()
    }

    override fun initView() {
        viewPager = findViewById(R.id.view_pager_2)
        topView = findViewById(R.id.uk_list_top)
        tabView = findViewById(R.id.tab_view)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getIntentData() {
        // The cast is to a non-null type, so missing extras or a missing key throw here rather
        // than later.
        localSearchListModel =
            intent.extras?.getSerializable("localSearchListModel") as TPLocalSearchListModel
    }

    private fun setViewPager() {
        // Page 0 is always the train list, EU or UK, and page 1 exists only when coach is shown;
        // the tab and page callbacks rely on this order.
        val list = ArrayList<Fragment>()
        if (isEURoute()) {
            list.add(
                TPEUOutboundFragment.newInstance(
                    TPSearchListHelper.getEULocalParamsModel(
                        localSearchListModel
                    )
                )
            )
        } else {
            list.add(
                UKListFragment.newInstance(
                    TPSearchListHelper.getTrainLocalOutboundData(
                        localSearchListModel
                    )
                )
            )
        }
        if (isShowCoach()) {
            list.add(
                TPBusObjectHelper.newInstanceOutboundFragment(
                    TPSearchListHelper.getBusLocalOutboundData(
                        localSearchListModel, isEURoute()
                    )
                )
            )
        }

        val adapter = TPFragmentAdapter(this, list)
        // Keeps one page on each side alive, so with two pages both fragments stay loaded while
        // switching.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter

        // Opens on the coach page when businessType matches the route's bus type, ignoring case;
        // for example a UK route with businessType "GB_BUS" selects page 1.
        val type = if (isUKRoute()) "gb_bus" else "eu_bus"
        viewPager.currentItem =
            if (type.equals(
                    localSearchListModel.businessType, ignoreCase = true
                )
            ) 1 else 0

        // Swiping is off, so pages change only through the tab clicks below, which set
        // currentItem.
        viewPager.isUserInputEnabled = false
    }

    private fun initTabView() {
        // The train tab is always shown; the coach and flight tabs follow the same checks that
        // decide the coach page and the flight entry.
        tabView.setTabVisibility(true, isShowCoach(), isShowFlight())
            .bindViewPager(viewPager)
            .setOnTabClickListener(object : TPListTabView.OnTabClickListener {
                override fun onTrainTabClick() {
                    sendTrainTabTrace()
                    viewPager.currentItem = 0
                }

                override fun onCoachTabClick() {
                    sendCoachTabTrace()
                    viewPager.currentItem = 1
                }

                // The flight tab opens another screen rather than a pager page, so it never
                // changes currentItem.
                override fun onFlightTabClick() {
                    TPModuleRouter.gotoFlightSearchList(
                        this@TPSearchListActivity,
                        TPSearchListHelper.getTrainLocalOutboundData(localSearchListModel)
                    )
                    sendFlightTabClickTrace()
                }
            })
            .build()

        // Keeps the highlighted tab in step with the page: position 0 is train and any other
        // position is coach.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    tabView.switchToTrainTab()
                } else {
                    tabView.switchToCoachTab()
                }
            }
        })

        // Sends the tab exposure trace once, when the tabs are set up.
        sendTabTrace()
    }

    private fun initTopView() {
        topView.setJourneyType(1)
            .setFromTo(
                CommonUtils.getStationName(localSearchListModel.origin),
                CommonUtils.getStationName(localSearchListModel.destination)
            )
            .setOnBackClickListener(object : TPListTopView.OnBackClickListener {
                override fun onBackClick() {
                    finish()
                }
            })
            .setReturnType(localSearchListModel.listRequestDataModel.returnType).build()
    }

    private fun sendTabTrace() {
        val origin = localSearchListModel.origin
        val destination = localSearchListModel.destination
        // Flight is listed only when the stored switch allows it and both stations have an
        // airline.
        val canShowFlight =
            LocalStoreUtils.getCanShowFlightSearchList() && origin.isHasAirline && destination.isHasAirline

        val modelList = if (canShowFlight) {
            "\"{\"ModeList\":\"Train,Coach,Flight\"}"
        } else {
            "\"{\"ModeList\":\"Train,Coach\"}"
        }

        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_LIST_EXPOSE_APP_TRACE,
            "tripmodelist",
            modelList
        )
    }

    private fun sendTrainTabTrace() {
        // IfAvailable is 0 while the train tab is still loading and 1 otherwise.
        val tripmode = if (tabView.isTrainLoading()) {
            "\"{\"Mode\":\"Train\", \"IfAvailable\":\"0}"
        } else {
            "\"{\"Mode\":\"Train\", \"IfAvailable\":\"1}"
        }

        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "tripmode", tripmode)

        // The extra click trace is logged against the bus outward page ID, and only when tabView
        // reports Coach as the selected tab.
        if ("Coach".equals(tabView.selectTab, ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["PageId"] = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_BUSLIST_TRAIN_CLICK, map)
        }
    }

    private fun sendCoachTabTrace() {
        val tripmode = if (tabView.isCoachLoading()) {
            "\"{\"Mode\":\"Coach\", \"IfAvailable\":\"0}"
        } else {
            "\"{\"Mode\":\"Coach\", \"IfAvailable\":\"1}"
        }

        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_LIST_APP_TRACE, "tripmode", tripmode)

        if ("Train".equals(tabView.selectTab, ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["PageId"] = PageID

            // Price comes from the last event that was not type 7, or 0.0 when none has arrived
            // yet.
            val price = event?.cheapestPrice ?: 0.0
            // -999 marks a received event with no positive price; with no event at all, 0.0 is
            // formatted instead. For example, an event with cheapestPrice 0 gives "-999", while a
            // null event gives doubleWeiPrice(0.0, null).
            val searchType = if (event != null && price <= 0) {
                "-999"
            } else {
                StringUtil.doubleWeiPrice(price, event?.currency)
            }
            map["SearchType"] = searchType

            val traceInfo = if (isUKRoute()) {
                UKTraceInfo.TP_TRACE_UKLIST_COACH_CLICK
            } else {
                UKTraceInfo.TP_TRACE_EULIST_COACH_CLICK
            }

            UKTraceBase.logTrace(traceInfo, map)
        }
    }

    private fun sendFlightTabClickTrace() {
        UKTraceBase.setBaseTrace(
            PageID,
            UKTraceInfo.TP_LIST_APP_TRACE,
            "tripmode",
            "\"{\"Mode\":\"Flight\", \"IfAvailable\":\"-1}"
        )

        // The two checks log against different page IDs: the bus page ID when coach is selected,
        // and this list's PageID with a UK or EU variant when train is selected.
        if ("Coach".equals(tabView.selectTab, ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["PageId"] = PageInfo.TP_BUS_OUTWARDJOURNEY_PAGE
            UKTraceBase.logTrace(UKTraceInfo.TP_TRACE_BUSLIST_FLIGHT_CLICK, map)
        }
        if ("Train".equals(tabView.selectTab, ignoreCase = true)) {
            val map = HashMap<String, String>()
            map["PageId"] = PageID

            val traceInfo = if (isUKRoute()) {
                UKTraceInfo.TP_TRACE_UKLIST_FLIGHT_CLICK
            } else {
                UKTraceInfo.TP_TRACE_EULIST_FLIGHT_CLICK
            }

            UKTraceBase.logTrace(traceInfo, map)
        }
    }

    private fun sendFlightFailTrace(code: Int, message: String) {
        // The trace name is a fixed string, and the payload carries the failure code and message.
        UbtUtil.sendDevTrace(
            "TPV2SearchListActivity_requestflightTabPrice",
            "code:$code,message:$message"
        )
    }

    /**
     * 更新标签价格及状态
     * @param type                  类型:1、3:更新TRAIN，2、4:更新COACH，
     *                              5:TRAIN - loading，6:COACH - loading，7:FLIGHT
     * @param cost                  费用
     */
    private fun updateTabCheapest(
        type: Int,
        cost: Double,
        minDuration: Int,
        currency: String?
    ) {
        // A zero or negative cost shows a fixed no-price string; otherwise the "from" label, a
        // space and the formatted price, for example the label followed by the formatted 12.5.
        val cheapest =
            if (cost <= 0) {
                TPI18nUtil.getString(2131766923)
            } else {
                TPI18nUtil.getString(R.string.key_train_app_com_from) + " " + StringUtil.doubleWeiPrice(
                    cost, currency
                )
            }

        // Loading types 5 and 6 show only the "from" label with the loading flag on; types 2 and 4
        // change the coach text without storing any values.
        when (type) {
            5 -> tabView.setTrainTab(
                TPI18nUtil.getString(R.string.key_train_app_com_from), true
            )
            1, 3 -> {
                tabView.setTrainTab(cheapest, false)
                // The train price is stored so that the type 7 event posted next redraws the
                // flight tag against the new train price and duration.
                trainLowPrice = cost
                trainDuration = minDuration
                EventBus.getDefault()
                    .post(TPSearchEvent(7, trainLowPrice))
            }
            6 -> tabView.setCoachTab(
                TPI18nUtil.getString(R.string.key_train_app_com_from), true
            )
            2, 4 -> tabView.setCoachTab(cheapest, false)
            // Cost and currency are ignored here; the tag comes from the stored flight and train
            // price and duration, with trainLowPrice still -1.0 until a train result arrives.
            7 -> tabView.setFlightTab(
                TPFlightTabDataHelper.getTagOnFlightTab(
                    flightLowPrice, trainLowPrice,
                    flightDuration, trainDuration
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResult(event: TPSearchEvent) {
        // Holds the most recent event of any type except the type 7 events posted by this
        // class; sendCoachTabTrace reads its price and currency.
        if (event.type != 7) {
            this.event = event
        }
        // Every event, including the type 7 ones this class posts, goes through updateTabCheapest.
        updateTabCheapest(
            event.type, event.cheapestPrice,
            event.minDuration, event.currency
        )
    }

    /**
     * 更新 UBT 的 StationCode
     */
    private fun updateUbtStationCode() {
        val model = localSearchListModel.listRequestDataModel
        // Skips the station-code update when the request model is null.
        if (model != null) {
            UbtUtil.updateUbtStationCode(
                mContext, model.originStationCode,
                model.destinationStationCode
            )
        }
    }

    /**
     * Reads through topView, so it needs initView to have run.
     */
    val progressBar: ProgressBar
        get() = topView.progressBar

    private fun isUKRoute(): Boolean {
        return !isEURoute()
    }

    private fun isEURoute(): Boolean {
        // A route is EU when TPIndexHelper treats businessType as EU train or EU bus; every other
        // type counts as UK.
        return TPIndexHelper.isEU_TRAIN(localSearchListModel.businessType) ||
                TPIndexHelper.isEU_BUS(localSearchListModel.businessType)
    }

    /**
     * 是否为 Open 类型的搜索
     */
    private fun isOpen(): Boolean {
        // searchType 2 marks an Open search, which hides both the coach and flight tabs.
        return localSearchListModel.searchType == 2
    }

    private fun isShowCoach(): Boolean {
        // Coach also needs the UK bus A/B switch on, and this switch applies to EU routes too.
        return !isOpen() && ABTestUtils.getABTestUK_BUS()
    }

    /**
     * Check if the flight tab can be displayed.
     * @return true if the flight tab can be displayed
     */
    private fun isShowFlight(): Boolean {
        return !isOpen()
                && LocalStoreUtils.getCanShowFlightSearchList()
                && localSearchListModel.origin.isHasAirline
                && localSearchListModel.destination.isHasAirline
    }
}
