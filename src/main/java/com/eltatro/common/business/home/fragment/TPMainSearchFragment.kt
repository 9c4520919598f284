/*
 * Drives the home search screen. Station, date and trip-type picks are written into the shared
 * index state held by TPIndexHelper, and the views are rebuilt from that state. Each edit can also
 * fire a background preload of the search list, and the Search action sends the built request to
 * the UK, season or EU list page. Views are bound in initView and listeners in initListener, while
 * results from other screens arrive through EventBus subscribers and a fragment-result listener.
 * An embedded React Native child fragment, looked up or created in onCreate, receives refresh
 * events on tab, currency and login changes.
 */
package com.eltatro.common.business.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.google.gson.Gson
import com.eltatro.base.BaseFragment
import com.eltatro.base.constant.TPDefaultRoute
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.component.db.model.TrainPalStationModel
import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.helper.common.getPreloadSearchListConfig
import com.eltatro.base.helper.train.TPIndexHelper
import com.eltatro.base.helper.train.TPPassengerHelper
import com.eltatro.base.model.business.TPBusinessTabInfoModel
import com.eltatro.base.model.business.TPFlightLocationRequestDataModel
import com.eltatro.base.model.business.TPFlightLocationRequestModel
import com.eltatro.base.model.business.TPLocalSearchListModel
import com.eltatro.base.model.business.TPLocalSearchListParams
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel
import com.eltatro.train.callback.IndexAction
import com.eltatro.base.model.event.TPAccountLoginEvent
import com.eltatro.base.model.event.TPConfigBackEvent
import com.eltatro.base.model.event.TPHomeEvent
import com.eltatro.base.model.listener.OnTPStationClickListener
import com.eltatro.base.model.listener.OnTPStationSwitchClickListener
import com.eltatro.base.model.local.TPLocalSeasonListModel
import com.eltatro.base.model.local.TPLocalStationModel
import com.eltatro.base.model.others.TrainNoticeResponseModel
import com.eltatro.base.model.train.eu.local.TPIndexModel
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.network.tpScope
import com.eltatro.base.route.RouterHelper
import com.eltatro.base.route.deeplink.TPModuleRouter
import com.eltatro.base.shark.utils.TPI18nUtil
import com.eltatro.base.ubt.PageInfo
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.UKTraceBase
import com.eltatro.base.ubt.uk.helper.UKTraceInfo
import com.eltatro.base.util.GarvoRiaUtil
import com.eltatro.base.util.train.EuroStarUtils
import com.eltatro.base.util.util.AppUtil
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.DateUtil
import com.eltatro.base.util.util.DisplayUtils
import com.eltatro.base.util.util.ServiceInfoUtil
import com.eltatro.base.util.util.TPLanguageUtils
import com.eltatro.base.util.util.TPStationHelper
import com.eltatro.base.util.util.ViewAnimationUtils
import com.eltatro.common.business.home.helper.TPHomeHelper
import com.eltatro.common.business.home.listener.OnViaAvoidClickListener
import com.eltatro.common.business.home.model.TPHomeActivityModel
import com.eltatro.common.business.home.rn.HomeRNModulesFragment
import com.eltatro.common.business.home.view.TPBusinessTabView
import com.eltatro.common.business.home.view.TPHomeActivityView
import com.eltatro.common.business.home.view.TPIndexMainView
import com.eltatro.common.business.home.view.TPNoticeView
import com.eltatro.common.business.home.view.TPStationView
import com.eltatro.common.helper.TPHomeHandlerHelper
import com.eltatro.common.trace.TPTrace
import com.eltatro.train.R
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.foundation.collect.UbtCollectUtils
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Per-screen state is kept small: the chosen via and avoid stations live here, and everything else
 * (business type, stations, search type) is read back from TPIndexHelper on demand.
 */
class TPMainSearchFragment : BaseFragment() {
    private lateinit var businessTabView: TPBusinessTabView
    private lateinit var stationView: TPStationView
    /**
     * Created in onCreate through createRNFragment before any other method uses it.
     * setAdvantageView and onLoginOrLogout dereference it with !!, so they rely on that earlier
     * creation.
     */
    private var mHomeBottomRNFragment: HomeRNModulesFragment? = null
    private var homeActivityView: TPHomeActivityView? = null
    /**
     * Set only from onSelectStation's via and avoid branches and cleared together by onClearClick.
     * Both values are passed into every request built by TPHomeHelper.getHomeRequestData and into
     * the search click trace.
     */
    private var viaStation: TrainPalStationModel? = null
    private var avoidStation: TrainPalStationModel? = null

    lateinit var mainInfoView: TPIndexMainView

    /**
     * Nullable, so setGarvoriaEnter can return early when the view has not been bound yet or is
     * absent from the layout.
     */
    internal var rcListEnter: LinearLayout? = null
    internal lateinit var rcEnterLeft: ImageView

    companion object {
        fun newInstance(): TPMainSearchFragment {
            return TPMainSearchFragment()
        }
    }

    /**
     * A getter, not a cached value: every read asks TPIndexHelper again, so it always reflects the
     * latest updates made through the helper.
     */
    private val indexModel: TPIndexModel get() = TPIndexHelper.getTPIndexModel()

    /**
     * Turns the numeric search type into a trace label. For example 1 gives "return"; any value
     * outside 0..2, including 4, is reported as "single".
     */
    private val traceSearchType: String
        get() = when (TPIndexHelper.getSearchType(indexModel)) {
            0 -> "single"
            1 -> "return"
            2 -> "open"
            else -> "single"
        }


    /**
     * Registers the page for tracing, mounts the bottom RN fragment into its container and
     * subscribes to EventBus; onDestroyView undoes the EventBus subscription.
     */
    override fun init() {
        ServiceInfoUtil.pushPageInfo("TPMainSearchFragment")
        PageID = PageInfo.TP_UK_MAIN_PAGE
        initHomeBottomRNPage()
        // onSelectStation is a sticky subscriber, so registering here can deliver the most
        // recently posted sticky TPLocalStationModel straight away.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        mainInfoView = mView.findViewById(R.id.index_main_view)
        businessTabView = mView.findViewById(R.id.businessTabView)
        stationView = mView.findViewById(R.id.station_view)
        rcListEnter = mView.findViewById(R.id.rcListEnter)
        rcEnterLeft = mView.findViewById(R.id.rcEnterLeft)
        homeActivityView = mView.findViewById(R.id.homeActivityView)
    }

    override fun initXML(): Int {
        return 2131427825
    }

    override fun initData() {
        // isLaunchUK is true for every language except the one that isITLanguage detects.
        TPDefaultRoute.isLaunchUK = TPLanguageUtils.isITLanguage().not()
        // Runs before initPage, which reads stations and search type through TPIndexHelper to fill
        // the views.
        TPIndexHelper.migrationIndexSPData()
        // Starts the notice and float-activity requests asynchronously; their results show up
        // later, independent of initPage.
        initHomeDockView()
        initPage()
        TPTrace.sendSearchExposureTrace()
    }


    /**
     * Attaches the scroll, index-click, date-result, data-change and currency listeners once the
     * views from initView exist.
     */
    override fun initListener() {
        setScrollChangeListener()
        setMainInfoClickListener()
        onDateChangeListener()
        setMainInfoChangeDataListener()
        initCurrencyListener()
    }

    private fun initCurrencyListener() {
        // The callback is registered under the event name and removed in onDestroyView with the
        // same name and receiver.
        CtripEventCenter.getInstance().register(this, "event_currency_change_success",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, obj: JSONObject?) {
                    // The name is compared ignoring case. The work is posted to the UI thread
                    // because replacing a child fragment must happen on the main thread.
                    if (event != null && "event_currency_change_success".equals(event, true)) {
                        ThreadUtils.runOnUiThread(
                            Runnable {
                                initHomeBottomRNPage()
                            }
                        )
                    }
                }
            })
    }

    /**
     * Together with onResume, this refreshes the garvoria entry whenever the page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            setGarvoriaEnter()
        }
        UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "main search fragment visible=$isVisibleToUser")
    }

    override fun onResume() {
        super.onResume()
        setGarvoriaEnter()
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending delayed show that setHomeActivityView queued, so the activity view is
        // not shown while the page is paused.
        TPHomeHandlerHelper.removeHomeActivityHandler()
    }


    @SuppressLint("CheckResult")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSelectStation(localStationModel: TPLocalStationModel?) {
        // A null event is ignored. Any exception thrown by the branches below is caught and
        // printed, so one bad station model does not crash the page.
        localStationModel ?: return
        try {
            // Branches on the model's source (normal vs via/avoid) and its stationType. A model
            // that matches none of the four branches changes nothing.
            when {
                TPStationHelper.isFromNormal(localStationModel.source)
                        && TPStationHelper.isDepart(localStationModel.stationType) -> { //更新departure
                    val station = localStationModel.station
                    stationView.setFromStation(CommonUtils.getStationName(station))
                    TPIndexHelper.updateFromStationEx(station)
                    // The station is saved into TPIndexHelper first, so that setContent and the
                    // preload in onSearchDataChanged both see the new departure.
                    setContent()
                    onSearchDataChanged(3)
                    UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "from station change to ${CommonUtils.getStationName(station)}")
                }
                TPStationHelper.isFromNormal(localStationModel.source)
                        && TPStationHelper.isArrive(localStationModel.stationType) -> {  //更新Destination
                    val station = localStationModel.station
                    stationView.setToStation(CommonUtils.getStationName(station))
                    TPIndexHelper.updateToStationEx(station)
                    setContent()
                    onSearchDataChanged(4)
                    UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "to station change to ${CommonUtils.getStationName(station)}")
                }
                TPStationHelper.isFromViaAvoid(localStationModel.source)
                        && TPStationHelper.isVia(localStationModel.stationType) -> {  //更新Via
                    viaStation = localStationModel.station
                    // The subtitle is an I18n prefix string, a space, and the station's localName.
                    // Only the via slot is passed; the avoid slot gets null.
                    val viaSubtitle = "${TPI18nUtil.getString(2131769597)} ${viaStation!!.localName}"
                    stationView.setViaAvoid(viaSubtitle, null)
                    onSearchDataChanged(5)
                }
                TPStationHelper.isFromViaAvoid(localStationModel.source)
                        && TPStationHelper.isAvoid(localStationModel.stationType) -> { //更新Avoid
                    avoidStation = localStationModel.station
                    val avoidSubtitle = "${TPI18nUtil.getString(2131769593)} ${avoidStation!!.localName}"
                    stationView.setViaAvoid(null, avoidSubtitle)
                    onSearchDataChanged(6)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建BottomRNFragment
     */
    fun createRNFragment() {
        // Reuses the child fragment already attached under the tag "mHomeBottomFragment", for
        // example after the fragment is recreated, and creates a new one only when none is found.
        mHomeBottomRNFragment = childFragmentManager.findFragmentByTag("mHomeBottomFragment") as? HomeRNModulesFragment
        if (mHomeBottomRNFragment == null) {
            mHomeBottomRNFragment = HomeRNModulesFragment()
        }
    }

    private fun initHomeDockView() {

        // Both requests run concurrently in tpScope and are awaited together. Any exception,
        // including one from either request, goes to HomeDockErrorHandler, and then neither view
        // is shown.
        tpScope {
            try {
                val homeNoticeDf = async { this@TPMainSearchFragment.homeNoticeDf() }
                // Returns null when no last-show time was stored; in that case no shareAndEarn
                // entry is added.
                val lastFloatActivityShowTime = CTKVStorage.getInstance().getString("sp_business_timeout",
                        "home_activity_last_show_time", null)
                // Builds {"data":{"source":"homePage","homePage":{"floatViews":[...]}}}. The
                // floatViews array holds one {"eventCode":"shareAndEarn","lastFloatTime":...}
                // entry when a time is stored, and is empty otherwise.
                val floatActivityParams = newParams().get()
                    .add("data", newParams().get().add("source", "homePage").add("homePage", newParams().get().add("floatViews", JSONArray().apply {
                        if (lastFloatActivityShowTime != null) {
                            this.put(newParams().get().add("eventCode", "shareAndEarn").add("lastFloatTime", lastFloatActivityShowTime).build())
                        }
                    }).build()).build()).build()
                val homeFloatActivityDf = async { this@tpScope.homeFloatActivityDf(floatActivityParams) }
                // awaitAll returns the results in the order passed, so index 0 is the notice and
                // index 1 the float activity. Both are checked with is because the list type is
                // their common supertype.
                val result = awaitAll(homeNoticeDf, homeFloatActivityDf)

                val tpHomeNoticeParams = result[0]
                val homeActivityParams = result[1]

                // A visible notice takes priority. The home activity view is tried only when there
                // is no visible notice, so the two are never both shown from one call.
                if (tpHomeNoticeParams is TrainNoticeResponseModel && tpHomeNoticeParams.data?.isVisible == true) {
                    setNoticeView(tpHomeNoticeParams)
                } else if (homeActivityParams is TPHomeActivityModel) {
                    setHomeActivityView(homeActivityParams)
                }
            } catch (e: Exception) {
                HomeDockErrorHandler(e)
            }
        }

    }

    private fun initHomeBottomRNPage() {
        // createRNFragment is normally already called in onCreate. This guard covers the case
        // where the field is still null.
        if (mHomeBottomRNFragment == null) {
            createRNFragment()
        }
        // Puts the RN fragment into the container under the same tag that createRNFragment later
        // looks up. Calling it again, for example after a currency change, replaces the fragment
        // in place.
        CtripFragmentExchangeController.replaceFragment(
            childFragmentManager,
            mHomeBottomRNFragment, "mHomeBottomFragment",
            R.id.cl_tp_search_home_rn
        )
    }

    private fun setAdvantageView() {
        // Tells the RN fragment which advantage area to show: "uk" for GB train or bus, "eu" for
        // EU train or bus. For any other business type no event is sent.
        when {
            TPIndexHelper.isGB_TRAIN() || TPIndexHelper.isGB_BUS() -> {
                mHomeBottomRNFragment!!.sendEventToRN("refresh_advantage_area", "uk")
            }
            TPIndexHelper.isEU_TRAIN() || TPIndexHelper.isEU_BUS() -> {
                mHomeBottomRNFragment!!.sendEventToRN("refresh_advantage_area", "eu")
            }
        }
    }

    private fun setContent() {
        // Order matters: the tab view is rebuilt first, and the station, main info and advantage
        // views then read the business type the tabs have settled on.
        setTabView()
        setStationView()
        setMainInfoView()
        setAdvantageView()
    }

    @SuppressLint("CheckResult")
    private fun setHomeActivityView(b: TPHomeActivityModel) {

        if (homeActivityView != null) {
            // The show is delayed by waitTime seconds, converted to milliseconds; for example,
            // waitTime 3 waits 3000 ms. Nothing is queued when the view was not found in the
            // layout.
            TPHomeHandlerHelper.sendHomeActivityHandler(Runnable {
                // Visibility is checked when the delay ends, not when it was queued, so a page
                // that has since been hidden skips the show.
                if (isVisible) {
                    homeActivityView!!.show(b)
                }
            }, b.waitTime * 1000L)
        }
    }

    private fun setTabView() {
        // Rebuilds the tabs and replaces the listener each time setContent runs.
        businessTabView.setTabs().setOnTabSelectedListener(object :
            TPBusinessTabView.OnTabSelectedListener {
            override fun onTabSelected(tabInfo: TPBusinessTabInfoModel) {
                when {
                    // The flight tab only navigates away. The stored business type stays
                    // unchanged, so the search form remains as it was.
                    TPIndexHelper.isFLIGHT(tabInfo.businessType) -> {
                        TPModuleRouter.gotoFlightHome(mContext)
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "flight", "")
                    }
                    else -> {
                        TPIndexHelper.updateBusinessType(tabInfo.businessType)
                        // The business type is updated first so that setContent and the preload
                        // (code 2 for coach, 1 for train) use the new tab.
                        setContent()
                        when {
                            TPIndexHelper.isCoach(tabInfo.businessType) -> {
                                UKTraceBase.logTrace("TPATThomePage_coach_click", PageID)
                                onSearchDataChanged(2)
                            }
                            TPIndexHelper.isTrain(tabInfo.businessType) -> {
                                onSearchDataChanged(1)
                            }
                        }
                    }
                }
                UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "selected tab business type is ${tabInfo.businessType}")
            }
        }).build()
        // Logged every time the tab view is rebuilt, not only on first display.
        UKTraceBase.logTrace("TPATThomePage_coach_exposure", PageID)
    }

    private fun setMainInfoView() {
        // Binds the main info view to this fragment and fills it from a fresh index model.
        mainInfoView.bind(this).setIndex(indexModel).build()
    }

    private fun setStationView() {
        val fromStationModel = TPIndexHelper.getFromStationModel()
        val toStationModel = TPIndexHelper.getToStationModel()

        // Names default to CommonUtils.getStationName. For the two location codes checked below,
        // that name is replaced by a localized I18n string.
        var fromStationName = CommonUtils.getStationName(fromStationModel)
        var toStationName = CommonUtils.getStationName(toStationModel)
        // 特殊站点使用多语言名称
        if (fromStationModel.locationCode == "GB1594") {
            fromStationName = TPI18nUtil.getString(2131770154)
        }
        if (toStationModel.locationCode == "GB1677") {
            toStationName = TPI18nUtil.getString(2131770156)
        }
        stationView
            .setFromStationHint(TPI18nUtil.getString(2131766708))
            .setFromStation(fromStationName)
            .setToStation(toStationName)
            .setToStationHint(TPI18nUtil.getString(2131770345))
            .setViaAvoidVisible(TPIndexHelper.isGB_TRAIN() && TPIndexHelper.getSearchType(indexModel) != 4)
            .setOnSwitchClickListener(object : OnTPStationSwitchClickListener {
                override fun onStationSwitchClick() {
                    // Both stations are cloned before either update. Otherwise writing the new
                    // departure first would lose the old one before it could become the
                    // destination.
                    val fromStation = TPIndexHelper.getFromStationModel().clone() as TrainPalStationModel
                    val toStation = TPIndexHelper.getToStationModel().clone() as TrainPalStationModel
                    TPIndexHelper.updateFromStationEx(toStation)
                    TPIndexHelper.updateToStationEx(fromStation)
                    onSearchDataChanged(8)
                    // Read after the swap, so OriginStationCode here is the former destination.
                    val trace = "{\"OriginStationCode\" : \"${TPIndexHelper.getFromStationModel().locationCode}\"" +
                            ",\"DestinationStationCode\" : \"${TPIndexHelper.getToStationModel().locationCode}\"}"
                    UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "swithfromto", trace)
                    UbtUtil.sendDevTrace("TPMainSearchFragment_click", "station switch from $toStation to $fromStation")
                }
            }).setOnStationClickListener(object : OnTPStationClickListener {
                override fun onFromStationClick() {
                    val trace = "{\"OriginStationCode\" : \"${TPIndexHelper.getFromStationModel().locationCode}\"}"
                    UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "from", trace)
                    UbtUtil.sendPageStartView(PageInfo.TP_UK_FROM_STATION_PAGE)//Ubt打点
                    UbtUtil.sendDevTrace("TPMainSearchFragment_click", "clicked from station is $trace")
                    // Source 0 with stationType "depart" or "arrive"; onSelectStation branches on
                    // these same two fields when the picked station comes back.
                    val output = TPLocalStationModel().setSource(0)
                        .setStationType("depart")
                        .setBusinessType(TPIndexHelper.getBusinessType())
                        .setTabType(businessTabView.tabInfo?.tabType)
                    RouterHelper.gotoStationPage(output)
                }

                override fun onToStationClick() {
                    val trace = "{\"DestinationStationCode\" : \"${TPIndexHelper.getToStationModel().locationCode}\"}"
                    UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "to", trace)
                    UbtUtil.sendPageStartView(PageInfo.TP_UK_TO_STATION_PAGE)//Ubt打点
                    UbtUtil.sendDevTrace("TPMainSearchFragment_click", "clicked to station is $trace")
                    val output = TPLocalStationModel().setSource(0)
                        .setStationType("arrive")
                        .setBusinessType(TPIndexHelper.getBusinessType())
                        .setTabType(businessTabView.tabInfo?.tabType)
                    RouterHelper.gotoStationPage(output)
                }
            }).setOnViaAvoidClickListener(object : OnViaAvoidClickListener {
                override fun onViaStationClick() {
                    // Via and avoid picks use source 2 and a fixed "gb_train" business type,
                    // because this row shows only for GB train.
                    val output = TPLocalStationModel().setSource(2)
                        .setStationType("via").setBusinessType("gb_train")
                        .setTabType(businessTabView.tabInfo?.tabType)
                    UKTraceBase.logTrace("TPATThomePage_viaAviod_click", PageID)
                    RouterHelper.gotoStationPage(output)
                }

                override fun onAvoidStationClick() {
                    val output = TPLocalStationModel().setSource(2)
                        .setStationType("avoid").setBusinessType("gb_train")
                        .setTabType(businessTabView.tabInfo?.tabType)
                    UKTraceBase.logTrace("TPATThomePage_viaAviod_click", PageID)
                    RouterHelper.gotoStationPage(output)
                }

                override fun onClearClick() {
                    // Clears both stations at once and empties both subtitles, then preloads with
                    // code 7.
                    viaStation = null
                    avoidStation = null
                    stationView.setViaAvoid(null, null)
                    onSearchDataChanged(7)
                    UKTraceBase.logTrace("TPATThomePage_viaAviod_click", PageID)
                }
            })

        // Runs on every station view rebuild, so location info is requested whenever setContent
        // runs.
        requestStationLocationInfo()
    }

    private fun requestStationLocationInfo() {
        val fromStationModel = TPIndexHelper.getFromStationModel()
        val toStationModel = TPIndexHelper.getToStationModel()
        val locationCodes = ArrayList<String>()
        // Only stations without a flightCityCode are requested. With both missing the list holds
        // two codes; with neither missing no request is sent.
        if (fromStationModel.flightCityCode == null) {
            locationCodes.add(fromStationModel.locationCode)
        }
        if (toStationModel.flightCityCode == null) {
            locationCodes.add(toStationModel.locationCode)
        }
        if (CommonUtils.isEmptyOrNull(locationCodes)) {
            return
        }
        val request = TPFlightLocationRequestModel()
        request.data = TPFlightLocationRequestDataModel().apply {
            this.locationCodes = locationCodes
        }

        // The callback is given the same from and to model instances whose codes were requested.
        TrainService.getInstance().requestFlightLocationInfo(
            mContext, request,
            RequestStationLocationCallback(fromStationModel, toStationModel)
        )
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    private fun onClickSearch() {
        // The final true marks a real search; onSearchDataChanged passes false for preloads. A
        // null result stops the search with no navigation and no traces.
        val requestData = TPHomeHelper.getHomeRequestData(
            activity,
            mainInfoView, viaStation, avoidStation, true
        )
        requestData ?: return
        // UK with search type 4 goes to the season list page, any other UK type goes to the normal
        // list page, and EU goes to the EU list page. When neither UK nor EU matches, nothing
        // opens.
        if (TPIndexHelper.isUK()) {
            if (4 == TPIndexHelper.getSearchType()) {
                gotoUkSeasonListPage(requestData)
            } else {
                gotoUkListPage(requestData)
            }
        } else if (TPIndexHelper.isEU()) {
            gotoEUListPage(requestData)
        }
        //Ubt打点
        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "search", Gson().toJson(requestData))
        // Both search traces are sent on every path that got past the null check, whichever page
        // was opened, or none.
        TPTrace.sendClickSearchTrace(
            PageID, requestData,
            businessTabView.tabInfo?.tabType ?: "-1",
            viaStation, avoidStation
        )
        UbtUtil.debugTrace("D_TP_HOME_PREFETCH_SEARCH_HIT", null)
    }

    /**
     * 设置Railcard列表入口
     */
    private fun setGarvoriaEnter() {
        // The entry is hidden at once when no railcards are counted. Otherwise the reachability
        // check runs on a new thread, because it makes a network request.
        if (rcListEnter == null) {
            return
        }
        val downloadRailcardsSize = GarvoRiaUtil.getGarvoRiaCount()
        if (downloadRailcardsSize <= 0) {
            rcListEnter!!.visibility = View.GONE
        } else {
            // The result is posted back through activity, so nothing is posted if the activity is
            // gone. When reachable, GarvoriaEnterHideRunnable is posted; otherwise
            // GarvoriaEnterShowRunnable.
            val mThumb = Thread(
                Runnable {
                    if (AppUtil.isServerReachableByRequest(requireContext())) {
                        activity?.runOnUiThread(GarvoriaEnterHideRunnable(this))
                    } else {
                        activity?.runOnUiThread(GarvoriaEnterShowRunnable(this))
                    }
                }
            )
            mThumb.start()
        }
        // The click listener is set whatever the count, including when the entry has just been
        // hidden.
        rcListEnter?.setOnClickListener(GarvoriaEnterClickListener)
    }

    private fun gotoUkListPage(requestData: TrainPalSearchListRequestDataModel) {
        // The parameters come from TPHomeHelper.getSearchListPageParams, the same helper
        // onSearchDataChanged uses for its preload.
        val output = TPHomeHelper.getSearchListPageParams(mainInfoView, businessTabView, requestData)
        // A serialization failure only loses the trace; navigation still goes ahead.
        try {
            UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "go to search list, params=" + Gson().toJson(output))
        } catch (e: Exception) {
        }
        RouterHelper.goToSearchList(output)
    }

    private fun gotoUkSeasonListPage(requestData: TrainPalSearchListRequestDataModel) {
        // The season page gets the request plus the current origin and destination, with the
        // localized overrides applied to those models.
        val output = TPLocalSeasonListModel()
        output.listRequestDataModel = requestData
        val fromStationModel = TPIndexHelper.getFromStationModel()
        val toStationModel = TPIndexHelper.getToStationModel()
        output.origin = fromStationModel
        output.destination = toStationModel
        if (fromStationModel.locationCode == "GB1594") {
            output.origin.localName = TPI18nUtil.getString(2131770154)
            output.origin.translatedName = TPI18nUtil.getString(2131770154)
        }
        if (toStationModel.locationCode == "GB1677") {
            output.destination.localName = TPI18nUtil.getString(2131770156)
            output.destination.ename = TPI18nUtil.getString(2131770156)
            output.destination.translatedName = TPI18nUtil.getString(2131770156)
        }
        TrainCRNRouter.gotoCRNSeasonListPage(output)
    }

    private fun gotoEUListPage(requestData: TrainPalSearchListRequestDataModel) {
        // The flag is only ever set to true here; for non-EuroStar routes the request keeps
        // whatever value it already had.
        if (EuroStarUtils.isEuroStarLine(TPIndexHelper.getFromStationModel(), TPIndexHelper.getToStationModel())) {
            requestData.isEuroStarLine = true
        }
        // The passenger list is replaced with the list for the current business type before the
        // request is sent.
        requestData.passengerList = TPPassengerHelper.getEveryPassengerExList(TPIndexHelper.getBusinessType())

        val output = TPLocalSearchListModel()
        output.listRequestDataModel = requestData
        output.searchType = TPIndexHelper.getSearchType()
        val fromStationModel = TPIndexHelper.getFromStationModel()
        val toStationModel = TPIndexHelper.getToStationModel()
        output.origin = fromStationModel
        output.destination = toStationModel

        if (fromStationModel.locationCode == "GB1594") {
            output.origin.localName = TPI18nUtil.getString(2131770154)
            output.origin.ename = TPI18nUtil.getString(2131770154)
            output.origin.translatedName = TPI18nUtil.getString(2131770154)
        }
        if (toStationModel.locationCode == "GB1677") {
            output.destination.localName = TPI18nUtil.getString(2131770156)
            output.destination.ename = TPI18nUtil.getString(2131770156)
            output.destination.translatedName = TPI18nUtil.getString(2131770156)
        }
        // The outbound date is read with the CLICK_SEARCH action, the same action the search click
        // uses.
        output.outwardDepartureDate = mainInfoView.getOutboundDate(IndexAction.CLICK_SEARCH)
        output.inwardDepartureDate = mainInfoView.returningDate

        output.businessType = TPIndexHelper.getBusinessType()
        output.selectTab = businessTabView.tabInfo?.tabType
        try {
            UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "go to search eu list, params=" + Gson().toJson(output))
        } catch (e: Exception) {
        }
        RouterHelper.goToSearchList(output)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPage(tpHomeEvent: TPHomeEvent?) {
        try {
            // Only events with a non-empty business type rebuild the page, with setContent and a
            // code 0 preload.
            if (tpHomeEvent != null && CommonUtils.isEmptyOrNull(tpHomeEvent.businessType).not()) {
                initPage()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 日历弹出框的响应
     */
    private fun onDateChangeListener() {
        // Listens on the activity's fragment manager for the "chooseDate" key. Passing this as the
        // lifecycle owner ties the listener to this fragment's lifecycle.
        activity?.supportFragmentManager?.setFragmentResultListener("chooseDate", this,
            FragmentResultListener { _, bundle ->
                val calendar = bundle.getSerializable("date") as Calendar
                val dateString = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 2)
                val dateType = bundle.getString("dateType")
                // Only "Outbound" and "Return" update a date. Any other dateType changes nothing,
                // but the trace below is still sent.
                when (dateType) {
                    "Outbound" -> mainInfoView.updateOutboundDate(dateString)
                    "Return" -> mainInfoView.updateInboundDate(dateString)
                }
                UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "change date")
            })

    }

    internal fun onSearchDataChanged(changeType: Int) {
        try {
            // The first element of the preload config must be a Boolean. When it is false nothing
            // is built. Any cast or build failure is caught and printed, so a preload can never
            // break the form.
            val preload = getPreloadSearchListConfig()[0] as Boolean
            if (preload.not()) {
                return
            }
            // Built with false instead of the search click's true. A null request ends the preload
            // quietly.
            val requestData = TPHomeHelper.getHomeRequestData(
                activity,
                mainInfoView, viaStation, avoidStation, false
            )
            requestData ?: return
            val output = TPHomeHelper.getSearchListPageParams(mainInfoView, businessTabView, requestData)
            val gson = Gson()
            // Serializes the page parameters and parses them back as TPLocalSearchListParams,
            // converting between the two types by their matching JSON field names.
            val param = gson.fromJson(gson.toJson(output), TPLocalSearchListParams::class.java)
            // Train and coach have separate preload calls; any other business type is not
            // preloaded.
            if (TPIndexHelper.isTrain()) {
                TPHomeHelper.preloadTrainSearchList(param)
            } else if (TPIndexHelper.isCoach()) {
                TPHomeHelper.preloadBusSearchList(param)
            }
            UbtUtil.debugTrace("D_TP_HOME_PREFETCH_SEARCH_LIST", null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setNoticeView(responseModel: TrainNoticeResponseModel?) {
        // The notice view is hidden first, so a notice that arrives invisible or without data
        // leaves it collapsed.
        val mNoticeView = mView.findViewById<TPNoticeView>(R.id.tpNoticeView)
        mNoticeView.visibility = View.GONE
        val data = responseModel?.data
        if (data == null || !data.isVisible) {
            return
        }
        UKTraceBase.logTrace("TPATThomePage_urgent_exposure", PageID)
        // Expands the view to the height of a dimension resource.
        ViewAnimationUtils.expand(mNoticeView, CommonUtils.getResDimen(2131099831).toInt())
        // The URL is read into a local so the click listener opens the URL from this response.
        val b = data.noticeUrl
        // Spaces are appended to the content before it is set as rolling text.
        mNoticeView.setRollText(data.content + "       ")
                .setOnNoticeDeleteListener(NoticeViewClickListener(mNoticeView)).setOnContentClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        UKTraceBase.logTrace("TPATThomePage_urgent_click", PageID)
                        ActivityPalHelper.showTrainWebViewActivity(activity, b, "Announcement")
                        UbtCollectUtils.collectClick(v)
                    }
                })
    }

    private fun setMainInfoClickListener() {
        // Each trip-type or date click is traced. Single, return and open return show the
        // via/avoid row for GB train only; season hides it.
        mainInfoView.setOnIndexClickListener(object : TPIndexMainView.OnIndexClickListener {
            override fun onIndexClick(action: IndexAction?) {
                when (action) {
                    IndexAction.CLICK_SINGLE -> {
                        // ReturnTypeBefore comes from traceSearchType, which reads TPIndexHelper's
                        // search type at the moment of the click.
                        val trace = "{\"ReturnTypeBefore\" : \"$traceSearchType\", \"ReturnTypeAfter\" : \"single\"}"
                        stationView.setViaAvoidVisible(TPIndexHelper.isGB_TRAIN())
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "returntype", trace)
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "single click -> $trace")
                    }
                    IndexAction.CLICK_RETURN -> {
                        val trace = "{\"ReturnTypeBefore\" : \"$traceSearchType\", \"ReturnTypeAfter\" : \"return\"}"
                        stationView.setViaAvoidVisible(TPIndexHelper.isGB_TRAIN())
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "returntype", trace)
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "return  click -> $trace")
                    }
                    IndexAction.CLICK_OPEN_RETURN -> {
                        val trace = "{\"ReturnTypeBefore\" : \"$traceSearchType\", \"ReturnTypeAfter\" : \"open\"}"
                        stationView.setViaAvoidVisible(TPIndexHelper.isGB_TRAIN())
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "returntype", trace)
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "open return click -> $trace")
                    }
                    IndexAction.CLICK_SEASON -> {
                        UKTraceBase.logTrace("TPATThomePage_felxiAndseason_click", PageID)
                        stationView.setViaAvoidVisible(false)
                    }
                    IndexAction.CLICK_OUTBOUND -> {
                        val trace = "{\"DateTime\" : \"${mainInfoView.getOutboundDate(IndexAction.CLICK_OUTBOUND)}\", \"Type\" : \"Outbound\"}"
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "datetime", trace)
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "outbound click -> $trace")
                    }
                    IndexAction.CLICK_INBOUND -> {
                        val trace = "{\"DateTime\" : \"${mainInfoView.returningDate}\", \"Type\" : \"Returning\"}"
                        UKTraceBase.setBaseTrace(PageID, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, "datetime", trace)
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "inbound click -> $trace")
                    }
                    IndexAction.CLICK_PASSENGER -> {
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "passenger click -> passenger garvoria")
                        TPTrace.sendPassengerFloatExposureTrace()
                    }
                    IndexAction.CLICK_SEARCH -> {
                        val tabType = businessTabView.tabInfo?.tabType
                        // The UBT source is set before onClickSearch, so it is in place when the
                        // search traces are sent; the "Coach" tab uses a different source.
                        if (tabType == "Coach") {
                            UbtUtil.updateUbtSource("Home_coach", mContext)
                        } else {
                            UbtUtil.updateUbtSource("homesearch", mContext)
                        }
                        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "search click")
                        onClickSearch()
                    }
                    IndexAction.CLICK_REALCARD -> {
                        // Both traces carry only the page id under "PageId".
                        val pLogMap = HashMap<String, String>()
                        pLogMap["PageId"] = PageInfo.TP_UK_MAIN_PAGE
                        UKTraceBase.logTrace(TPTrace.TP_TRACE_HOME_GARVORIA_CLICK, pLogMap)
                        UKTraceBase.logTrace("TPATThomePage_AddRC_click", pLogMap)
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 更新Tab上的折扣标签
     */
    fun updateTabDiscount(tagContent: String) {
        // The discount tag is always written to the tab at index 1.
        businessTabView.updateTabDiscount(1, tagContent)
        UKTraceBase.logTrace("TPATThomePage_coach_exposure", PageID)
    }

    private fun setMainInfoChangeDataListener() {
        // Every data change reported by the main info view triggers a preload, with the view's own
        // change type passed along.
        mainInfoView.setOnOnChangeDataListenerListener(object : TPIndexMainView.OnChangeDataListener {
            override fun onChangeData(changeItemType: Int) {
                onSearchDataChanged(changeItemType)
            }
        })
    }

    /**
     * 初始化
     */
    private fun initPage() {
        // Rebuilds all views and then preloads with code 0. initData and onRefreshPage both use
        // this path.
        setContent()
        onSearchDataChanged(0)
    }

    /**
     * 处理登录/退出登录消息，刷新瀑布流
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrLogout(event: TPAccountLoginEvent?) {
        try {
            // Any non-null event asks the RN fragment to refresh its waterfall feed.
            event?.run {
                mHomeBottomRNFragment!!.sendEventToRN("refresh_water_fall_flow", "")
            }
            // The dock requests run again only for a login that came from the search waterfall; a
            // logout never reloads them.
            if (event?.isAction_Login == true && event.isSource_SearchWatterFall == true) {
                initHomeDockView()
            }
            UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "refresh login or logout state and refresh water fall")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置滑动监听
     */
    private fun setScrollChangeListener() {
        val scrollView = mView.findViewById<NestedScrollView>(R.id.scrollView)
        val search_home_layout_top_bar = mView.findViewById<View>(R.id.search_home_layout_top_bar)
        // The top bar is hidden for scrollY from 0 to 2 dp (scrollY equal to 2 dp counts here
        // too), fades in up to 20 dp, and is fully opaque beyond that.
        scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val dp2 = DisplayUtils.dp2px(getActivity(), 2f)

            // 显示头部
            if (scrollY in 0..dp2) {
                search_home_layout_top_bar.alpha = 0f
                search_home_layout_top_bar.visibility = View.GONE
            } else if (scrollY in dp2..dp2 * 10) {
                // 1f makes the division floating point. For example, with 2 dp equal to 6 px and
                // scrollY 30, alpha is 30 / 60 = 0.5.
                search_home_layout_top_bar.alpha = 1f * scrollY / (dp2 * 10)
                search_home_layout_top_bar.visibility = View.VISIBLE
            } else {
                search_home_layout_top_bar.alpha = 1f
                search_home_layout_top_bar.visibility = View.VISIBLE
            }
            UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "nest scroll")
        }
        // Tapping the top bar smooth-scrolls the same scroll view back to the top.
        search_home_layout_top_bar.setOnClickListener(scrollTopBarClick(scrollView))
    }

    /**
     * 点击顶部栏时滚动回顶部
     */
    private fun scrollTopBarClick(scrollView: NestedScrollView) = object : View.OnClickListener {
        override fun onClick(v: View?) {
            scrollView.smoothScrollTo(0, 0)
            UbtCollectUtils.collectClick(v)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackFromConfig(event: TPConfigBackEvent?) {
        // Only the tabs and main info are rebuilt here; the station and advantage views keep their
        // current state.
        setTabView()
        setMainInfoView()
        UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "back from config")
        val coachTabTag = event?.coachTabTag
        // A null event or a blank tag leaves the coach discount unchanged.
        if (!coachTabTag.isNullOrBlank()) {
            updateTabDiscount(coachTabTag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered under "TPMainHomeFragment" and available only while visible. onDestroy
        // unregisters by the same name.
        DisplayManager.registerPage(this, object : BasePageMeta() {
            override fun available(): Boolean {
                return isVisible()
            }

            override fun getPageName(): String {
                return "TPMainHomeFragment"
            }
        })
        // Runs before init, so mHomeBottomRNFragment is set before initHomeBottomRNPage mounts it.
        createRNFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both subscriptions end here, with the view, rather than in onDestroy.
        EventBus.getDefault().unregister(this)
        CtripEventCenter.getInstance().unregister(this, "event_currency_change_success")
        UbtUtil.sendDevNavTrace("TPMainSearchFragment_nav", "fragment finish")
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, using the same name that onCreate registered.
        DisplayManager.unRegisterPage("TPMainHomeFragment")
        super.onDestroy()
    }
}
