/*
 * Runs the train home-search screen. It builds its view from a preloaded layout and binds the
 * route and station layouts to the activity-scoped HomeSearchViewModel and HomeMainViewModel. It
 * also embeds a React Native child fragment at the bottom and notifies it through sendEventToRN.
 * The order of setup matters: onCreate registers with EventBus and DisplayManager and creates the
 * RN child, and onViewCreated later places that child in its container, installs the observers and
 * debounced collectors, and fetches config and tags. Station pickers are launched through router,
 * and their results come back through onSelectStation into the view model's from, to, via or avoid
 * setters.
 */
package com.eltatro.common.business.home.pages.search.container

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.alibaba.fastjson.JSON
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.fragment.HomeModuleAbsFragment
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.livedata.AppMarketLiveData
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.common.preload.PreloadHelper
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.model.StationIndexQuery
import com.eltatro.base.model.common.HomePageGarvoriaModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.model.local.TPLocalStationModel
import com.eltatro.common.business.home.helper.PresetGarvoriaStore
import com.eltatro.common.business.home.model.home.HomePreloadConfig
import com.eltatro.common.business.home.pages.search.view.route.HomeSearchRouteLayout
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.business.home.pages.search.viewmodel.fetchTranslatedStations
import com.eltatro.common.business.home.rn.HomeRNModulesFragment
import com.eltatro.common.business.station.TPStationIndexActivity
import com.eltatro.common.business.station.TPStationIndexDoubleActivity
import com.eltatro.common.business.station.activity.TPStationActivity
import com.eltatro.common.databinding.FragmentHomeSearchTrainBinding
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.page.BasePageMeta
import com.eltatro.train.R
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import event.LoginStateEvent
import app.jsbridge.RnRouter
import app.station.country.LocationCodeFilter
import app.util2.StationUtil
import currency.CurrencyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter

class TPTrainSearchFragment : HomeModuleAbsFragment<FragmentHomeSearchTrainBinding>(),
    HomeSearchRouteLayout.PrestrainTriggerListener {
    /**
     * Created once in onCreate and attached to the container in bindView. All uses are null-safe
     * calls, so an RN event sent while this is null is dropped.
     */
    private var mHomeBottomRNFragment: HomeRNModulesFragment? = null

    /**
     * Scoped to the activity, so the search state here outlives this fragment's view and is shared
     * with any other fragment of the same activity that asks for it.
     */
    internal val homeSearchViewModel: HomeSearchViewModel by activityViewModels()
    private val homeMainViewModel: com.eltatro.common.main.viewmodel.HomeMainViewModel by activityViewModels()

    /**
     * Read lazily on first access in doHomeCRNPreloadIfNeed. A missing category, a missing config
     * JSON or a parse failure all yield a default HomePreloadConfig, so the value is never null.
     */
    private val preloadConfig by lazy {
        // 获取配置
        val config = CtripMobileConfigManager.getMobileConfigModelByCategory("PreFetchNetwork")?.configJSON()
        // 读取配置中的homeSearch字段
        config?.let {
            // runCatching turns a malformed homeSearch value into null, and the elvis that follows
            // replaces it with the default.
            kotlin.runCatching {
                JSON.parseObject(
                    it.optString("homeSearch"),
                    HomePreloadConfig::class.java,
                )
            }.getOrNull() ?: HomePreloadConfig()
        } ?: HomePreloadConfig()
    }

    override fun getPageId(): String {
        return PageIds.TP_UK_MAIN_PAGE
    }

    override fun getPageName(): String {
        return "TPMainHomeFragmentV2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone. onLoginOrLogout touches only the view model and the RN child, never binding.
        EventBus.getDefault().register(this)
        DisplayManager.registerPage(this, object : BasePageMeta() {
            // DisplayManager treats the page as available only while the fragment is visible.
            override fun available(): Boolean {
                return isVisible
            }

            override fun getPageName(): String {
                return this@TPTrainSearchFragment.getPageName()
            }
        })
        // Runs before any view exists, so bindView can attach the child. The view models may still
        // be empty here, and createRNFragment then falls back to the "uk" mode and the train tab.
        initBottomRNFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater passed in is not used. The view comes from PreloadHelper.inflate for the
        // train search layout and is wrapped in the generated binding.
        return bind(
            FragmentHomeSearchTrainBinding.bind(
                PreloadHelper.inflate(requireContext(), R.layout.fragment_home_search_train)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregistration is keyed by the same page name that the meta object in onCreate returns.
        DisplayManager.unRegisterPage(getPageName())
    }

    override fun onFirstPageShow() {
        onPageShow()
    }

    /**
     * Delivered on the main thread because it posts to the RN child. A null event skips both the
     * RN refresh and the passenger reset, but the trace is still logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginOrLogout(event: LoginStateEvent?) {
        try {
            event?.let {
                sendEventToRN("refresh_water_fall_flow", "")
            }
            UbtUtil.logTrace(
                "TPMainSearchFragment_nav",
                "refresh login or logout state and refresh water fall",
            )
            if (event?.isLogout() == true) {
                homeSearchViewModel.resetPassengerList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on every show, so the garvoria entry check, the appear broadcast and the preload
     * repeat each time. Tags are refetched only when CurrentTag holds a non-empty tag.
     */
    override fun onPageShow() {
        setGarvoriaEnter()
        CtripEventCenter.getInstance().sendMessage("event_home_page_appear", JSONObject())
        homeSearchViewModel.preload("homeSearch")
        if (CurrentTag.getTag().isNotEmpty()) {
            homeSearchViewModel.fetchHomeSearchTags()
        }
    }

    override suspend fun onPrestrainTriggered() {
        // 支持远程控制预加载开关
        doHomeCRNPreloadIfNeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
        bindListener()
        // LiveData hands a newly active observer its current value, so when a market value is
        // already set, fetchCommonConfig can run twice at startup: once here and once on the next
        // line.
        AppMarketLiveData.observe(viewLifecycleOwner) {
            homeSearchViewModel.fetchCommonConfig()
        }
        homeSearchViewModel.fetchCommonConfig()
        homeSearchViewModel.fetchHomeSearchTags()
    }

    /**
     * 绑定监听器
     */
    private fun bindListener() {
        createScopeFor(this).launch {
            // debounce(1000) lets through only the last request of a one-second quiet window. For
            // example, three preload calls 200 ms apart produce one collection, one second after
            // the last.
            homeSearchViewModel.preloadFlow
                .debounce(1000)
                .collect(HomeCrnPreloadCollector(this@TPTrainSearchFragment))
        }
        createScopeFor(this).launch {
            // Station state is debounced by 800 ms and null states are dropped before the exposure
            // collector sees them.
            homeSearchViewModel.stateFlow.debounce(800)
                .filterNotNull()
                .collect(StationExposureCollector(this@TPTrainSearchFragment))
        }
        // 监听首页配置信息的变化
        homeMainViewModel.homeTrainConfig.observe(viewLifecycleOwner) {
            // Any exception in parsing is swallowed. If it happens after the presale flag is set,
            // the flag is updated while the location code filter keeps its previous codes.
            try {
                it?.let { config ->
                    // 解析配置文件
                    val jsonConfig = JSON.parseObject(config)
                    // 读取 isTTMixEnabledViaDeeplink 开关，未配置时视为开启
                    val isEUPresaleEnabled = jsonConfig.getBoolean("isTTMixEnabledViaDeeplink")
                    RnRouter.isEUPresaleEnabled = isEUPresaleEnabled != false
                    // A missing key leaves LocationCodeFilter as it was. Each array element is
                    // turned into text with toString before being stored.
                    var stationCodesJsonArray = jsonConfig.getJSONArray("train.eurostar.station.code.list")
                    stationCodesJsonArray?.let {
                        val filterCodes = it.map { it -> it.toString() }
                        LocationCodeFilter.setLocationCodes(filterCodes)
                    }

                }
            }catch (e:Exception){
                e.printStackTrace()

            }

        }
    }

    /**
     * 绑定视图
     */
    private fun bindView() {
        mHomeBottomRNFragment?.let {
            // Uses the same tag that createRNFragment looks up, so a child restored by the
            // fragment manager is found and reused instead of duplicated.
            CtripFragmentExchangeController.replaceFragment(
                childFragmentManager,
                it,
                "mHomeBottomFragment",
                R.id.homeCRNFragment,
            )
        }

        AppLocaleLiveData.observe(viewLifecycleOwner) { locale ->
            // 语言发生变化或需要时才请求站点
            if (AppLocaleLiveData.hasChanged() ||
                homeSearchViewModel.needTriggerSiteRequest()
            ) {
                // Launched only when the locale changed or the view model reports that a site
                // request is needed, so plain re-observation does not refetch stations.
                createScopeFor(this).launch {
                    BindViewDefaultRouteCoroutine(locale, this@TPTrainSearchFragment)(this)
                }
            }
        }

        // 监听首页配置信息的变化
        homeMainViewModel.homePageConfig.observe(viewLifecycleOwner) {
            if (homeSearchViewModel.homeBusinessType.value == BusinessType.GB_TRAIN) {
                // Presetting from page config happens only for GB_TRAIN. The current passenger
                // count picks which garvoria list firstGarvoria returns.
                val firGarvoriaList = it.firstGarvoria(homeSearchViewModel.passengerSize())
                updatePresetGarvoria(
                    firGarvoriaList,
                    homeSearchViewModel.homeBusinessType.value ?: BusinessType.GB_TRAIN,
                )
            }
        }

        CurrencyStore.getCurrencyLiveData().observe(viewLifecycleOwner) {
            // A currency change refetches hotel data for the current destination station.
            homeSearchViewModel.preFetchHotelData(homeSearchViewModel.toStation)
        }

        homeSearchViewModel.getTabs().observe(viewLifecycleOwner) {
            // Each emission of tabs re-initialises the station layout with a fresh click listener.
            binding.homeSearchStationLayout.initView(StationClickListener(this@TPTrainSearchFragment))
        }

        // distinctUntilChanged stops a repeat of the same business type from re-initialising the
        // tabs or resending the RN event.
        val distinctBusinessType = homeSearchViewModel.homeBusinessType.distinctUntilChanged()
        distinctBusinessType.observe(viewLifecycleOwner) {
            binding.homeSearchRouteLayout.initTabs(it)
            if (it == BusinessType.GB_TRAIN) {
                val passengerSize = homeSearchViewModel.passengerSize()
                // This path and the homePageConfig observer can both try to preset railcards. The
                // PresetGarvoriaStore flag inside updatePresetGarvoria keeps this to one preset.
                homeMainViewModel.homePageConfig.value?.firstGarvoria(passengerSize)?.let { railcards ->
                    updatePresetGarvoria(railcards, it)
                }
            }
            if (homeSearchViewModel.currentTab.value == HomeSearchTabConfig.TRAIN) {
                // The advantage-area refresh is sent only while the train tab is current. It uses
                // the same "uk" and "eu" strings as the mode chosen in createRNFragment.
                sendEventToRN("refresh_advantage_area", if (it.isGBLine()) "uk" else "eu")
            }
        }

        homeSearchViewModel.currentTab.observe(viewLifecycleOwner) {
            sendEventToRN("home_tab_change", it.code)
        }

        homeSearchViewModel.getHomeTabHotelModel().observe(viewLifecycleOwner) { hotelModel ->
            createScopeFor(this).launch {
                BindViewHotelDataCoroutine(this@TPTrainSearchFragment, hotelModel)(this)
            }
        }

        // 初始化搜索组件
        binding.homeSearchRouteLayout.initView()

        // Registers this fragment as the PrestrainTriggerListener, so the route layout's trigger
        // reaches onPrestrainTriggered.
        binding.homeSearchRouteLayout.setPrestrainCallback(this)
    }

    /**
     * 初始化底部 RN fragment
     */
    private fun initBottomRNFragment() {
        // The guard keeps one RN child per fragment instance, even if this is called again.
        if (mHomeBottomRNFragment == null) {
            val fragment = createRNFragment()
            fragment.setCRNPageDisplayedListener(ReactViewDisplayCallback(fragment, this))
            mHomeBottomRNFragment = fragment
        }
    }

    /**
     * 创建 RN fragment 给 Fragment 内部使用
     */
    private fun createRNFragment(): HomeRNModulesFragment {
        // 获取当前界面模式
        val viewModel = if (homeSearchViewModel.homeBusinessType.value?.isGBLine() == false) "eu" else "uk"
        // 获取当前是否是 PingRoute 模式
        val isPingRoute = homeMainViewModel.isPingRouteMode()
        // 获取 TAB 模式，默认火车
        val tabData = if (homeSearchViewModel.currentTab.value?.code == null) {
            HomeSearchTabConfig.TRAIN.code
        } else {
            homeSearchViewModel.currentTab.value?.code
        }

        // A restored child found by tag is returned as is, so the mode, tab and ping-route values
        // computed above apply only to a newly created instance.
        return childFragmentManager.findFragmentByTag("mHomeBottomFragment")
            as? HomeRNModulesFragment
            ?: HomeRNModulesFragment.newInstance(
                viewModel,
                tabData,
                isPingRoute,
            )
    }

    /**
     * Reads binding, so it must only run while the view exists. When packSearchData returns null,
     * nothing is prefetched.
     */
    internal suspend fun doHomeCRNPreloadIfNeed() {
        // 如果配置了预加载
        // 1. 季票模型不预加载
        // 2. 获取当前的搜索参数并预加载
        if (preloadConfig.isEnablePrefetch &&
            homeSearchViewModel.getRouteType().value != RouteType.SEASON
        ) {
            // 获取搜索条件
            val searchData = binding.homeSearchRouteLayout.packSearchData(false)
            // 预加载
            searchData?.let {
                TPHomeSearchUtil.prefetchCrn(
                    activity as CtripBaseActivity,
                    it,
                    homeSearchViewModel.homeBusinessType.value!!, // 业务类型
                )
            }
        }
    }

    /**
     * 跳转到双站索引页面
     */
    private fun goDoubleStationPage(query: StationIndexQuery) {
        // The query goes under an activity-specific key, and the DoubleStation flag marks the
        // launch as a double-station index.
        val intent = Intent(requireContext(), TPStationIndexDoubleActivity::class.java).apply {
            putExtra("TPStationIndexDoubleActivity.query", query)
            putExtra("DoubleStation", true)   // 表示双站索引
        }
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_open_bottom,
                R.anim.activity_stay,
            )
        // The result is handled by GoDoubleStationResultCallback together with the original query.
        router(intent, options, GoDoubleStationResultCallback(query, this@TPTrainSearchFragment))
    }

    /**
     * 跳转到车站选择页面
     */
    private fun goStationPage(localStationModel: TPLocalStationModel) {
        // This overload opens the station page from a local station model. Its result handling is
        // the same as the query-based overload below.
        val intent = Intent(requireContext(), TPStationActivity::class.java)
        intent.putExtra("localStationModel", localStationModel)
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_open_bottom,
                R.anim.activity_stay,
            )
        router(
            intent,
            options,
            ActivityResultCallback {
                // Only a RESULT_OK result that carries data is used. A missing type becomes an
                // empty string, and a station extra that is not a PalStationModel becomes null,
                // which onSelectStation ignores.
                if (it.resultCode == Activity.RESULT_OK) {
                    it?.data?.let {
                        it.getStringExtra("source")
                        val stationType = it.getStringExtra("type") ?: ""
                        val readFromStation = it.getSerializableExtra("station") as? PalStationModel
                        onSelectStation(stationType, readFromStation)
                    }
                }
            },
        )
    }

    /**
     * 跳转到单站索引页面
     */
    private fun goStationPage(query: StationIndexQuery) {
        // This overload opens the single-station index page for a query and reports the picked
        // station back through onSelectStation.
        val intent = Intent(requireContext(), TPStationIndexActivity::class.java)
        intent.putExtra("TPStationIndexActivity.query", query)
        val options =
            ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_open_bottom,
                R.anim.activity_stay,
            )
        router(
            intent,
            options,
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    it?.data?.let {
                        it.getStringExtra("source")
                        val stationType = it.getStringExtra("type") ?: ""
                        val readFromStation = it.getSerializableExtra("station") as? PalStationModel
                        onSelectStation(stationType, readFromStation)
                    }
                }
            },
        )
    }

    /**
     * sendEvent To RN 给 RN 发送事件
     */
    fun sendEventToRN(action: String, data: Any? = null) {
        // Does nothing while the RN child is null.
        mHomeBottomRNFragment?.sendEventToRN(action, data)
    }

    /**
     * 1、跳转到双站索引车站列表
     * 2、选择后，会回调
     */
    internal fun mapToStationPage(
        searchType: String,
        countryCode: List<String>?,
        departureLocationCode: String?,
        traces: Map<String, Any>? = null,
    ) {
        // Only the exact string "depart" marks the query as a departure search. Any other value
        // sets isFrom to false.
        val isDepart = searchType == "depart"
        val query = StationIndexQuery().apply {
            source = "homePage"
            businessType = homeSearchViewModel.homeBusinessType.value
            this.searchType = searchType
            trafficType = if (homeSearchViewModel.isTrain()) "TRAIN" else "BUS"
            recommendLocationCode = departureLocationCode
            this.trace = traces
            // A null country list becomes an empty list, so the index page always gets a list.
            this.countryCodes = countryCode ?: listOf()
            // The translated name is preferred, and the location name is used when it is null or
            // empty. For example, a translatedName of "" with a locationName of "Leeds" gives
            // "Leeds".
            this.fromStation =
                if (homeSearchViewModel.fromStation.translatedName.isNullOrEmpty()) {
                    homeSearchViewModel.fromStation.locationName
                } else {
                    homeSearchViewModel.fromStation.translatedName
                }
            this.toStation =
                if (homeSearchViewModel.toStation.translatedName.isNullOrEmpty()) {
                    homeSearchViewModel.toStation.locationName
                } else {
                    homeSearchViewModel.toStation.translatedName
                }
            this.isFrom = isDepart
        }
        goDoubleStationPage(query)
    }

    /**
     *  选中车站，把它合并到搜索条件之中
     */
    internal fun onSelectStation(type: String, station: PalStationModel?) {
        // A cancelled or unreadable pick arrives as null and leaves the search unchanged.
        if (station == null) {
            // 如果为空就不处理了
            return
        }

        // The checks run in the order depart, arrive, via, avoid, and the first match wins. A type
        // that matches none of them changes nothing.
        if (StationUtil.isDepartType(type)) {
            homeSearchViewModel.selectFromStation(station)
            UbtUtil.logTrace(
                "TPMainSearchFragment_nav",
                "from station change to " + TPHomeSearchUtil.getStationTranslatedName(station),
            )
        } else if (StationUtil.isArriveType(type)) {
            homeSearchViewModel.selectToStation(station)
            UbtUtil.logTrace(
                "TPMainSearchFragment_nav",
                "to station change to " + TPHomeSearchUtil.getStationTranslatedName(station),
            )
        } else if (StationUtil.isViaType(type)) {
            // A via pick fills the first slot and leaves avoid null. An avoid pick does the
            // reverse on the next branch.
            homeSearchViewModel.selectViaAvoidStation(station, null)
        } else if (StationUtil.isAvoidType(type)) {
            homeSearchViewModel.selectViaAvoidStation(null, station)
        }
    }

    /**
     * 第一步根据车卡数量确定是否显示入口
     * 第二步根据服务器是否可达确定是否显示入口
     */
    private fun setGarvoriaEnter() {
        // The entry is shown only when the user holds at least one garvoria and the server check
        // reports unreachable. onError swallows failures from either query, which leaves the
        // current visibility unchanged.
        createScopeFor(this).launch {
            // 忽略异常
            onError {}

            // 查询车卡数量
            val size = withContext(Dispatchers.IO) {
                garvoriaSize()
            }

            // 如果没有车卡则直接Gone
            if (size <= 0) {
                // With no cards, the reachability query is skipped entirely.
                binding.rcListEnter.visibility = View.GONE
                return@launch
            }

            // 查询服务器是否是可达状态
            val reachable = withContext(Dispatchers.IO) {
                isServerReachable()
            }

            // 可达状态
            if (reachable) {
                binding.rcListEnter.visibility = View.GONE
            } else {
                // The click listener and the show event are applied on every unreachable result.
                // Since this runs on each onPageShow, the event is traced once per show.
                binding.rcListEnter.visibility = View.VISIBLE
                binding.rcEnterLeft.setBackgroundResource(R.drawable.icon_rc)
                binding.rcListEnter.setOnClickListener(GarvoriaEnterClickListener)
                UbtTraceReporter.traceEvent(
                    "o_common_network_garvoria_show",
                    mapOf()
                )
            }
        }
    }

    private fun updatePresetGarvoria(
        railcards: List<HomePageGarvoriaModel.PurchasedGarvoriaModel>?,
        businessType: BusinessType,
    ) {
        // A null list returns before the store flag is set, so a later call with real data can
        // still preset.
        if (railcards == null) {
            return
        }
        // Railcards are preset at most once while PresetGarvoriaStore keeps its flag, and only
        // when the user has no railcards selected yet. Each kept card goes in with count 1. For
        // example, with three purchased cards where one is expired and one can't apply to season,
        // GB_SEASON presets one card and other types preset two.
        if (homeSearchViewModel.getGarvoriaList().value.isNullOrEmpty()
            && PresetGarvoriaStore.hasPresetGarvoria.not()
        ) {
            homeSearchViewModel.getGarvoriaList().value =
                when (businessType) {
                    BusinessType.GB_SEASON ->
                        railcards.filter {
                            it.canApplyToSeason && it.hasNoExpired
                        }
                    else ->
                        railcards.filter { it.hasNoExpired }
                }.map {
                    val discountCard = TPSearchListRequest.DiscountCard()
                    discountCard.code = it.cardCode
                    discountCard.name = it.cardName
                    discountCard.count = 1
                    discountCard
                }.toMutableList()
            // The flag is set even when filtering leaves an empty list. For example, if every card
            // has expired, the list becomes empty and no later call will preset.
            PresetGarvoriaStore.hasPresetGarvoria = true
        }
    }

    override fun anchor(selection: Map<String, Any?>) {
        // The route type is applied at once on the main thread. A value that RouteType.fromValue
        // does not recognise is ignored.
        val routeTypeVal = selection["routeType"]
        if (routeTypeVal != null) {
            RouteType.fromValue(routeTypeVal.toString())?.let {
                homeSearchViewModel.selectRouteType(it)
            }
        }
        val fromCityCode = selection["fromcitycode"]?.toString()
        val toCityCode = selection["tocitycode"]?.toString()
        // Station lookup runs in a coroutine. Missing city codes are passed to
        // fetchTranslatedStations as null, and both stations are applied together once it returns.
        createScopeFor(this).launch {
            onError {
            }
            val stationMapping = fetchTranslatedStations(fromCityCode, toCityCode)
            homeSearchViewModel.selectStation(stationMapping.first, stationMapping.second)
        }
    }

    companion object {
        /**
         * Attaches an empty argument bundle, so nothing in this class reads arguments.
         */
        fun newInstance2(): TPTrainSearchFragment {
            val fragment = TPTrainSearchFragment()
            val bundle = Bundle().apply {
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
