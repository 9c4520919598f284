/*
 * Shows and drives the route part of the home train search: route tabs, departure and return date
 * fields, passenger and garvoria fields, the cheapest-solution switch and the search button, all
 * backed by HomeSearchViewModel. The init block registers CtripEventCenter callbacks for results
 * coming back from passenger and garvoria pages, and onDetachedFromWindow removes them together
 * with the EventBus subscription. initView wires debounced clicks and binds LiveData observers to
 * TPTrainSearchFragment, so each view-model write redraws labels, tabs and tags. Dates picked in
 * either dialog come back as a "chooseDate" fragment result and are written to the view model,
 * which in turn re-clamps the return date. A search validates the input, may move a past departure
 * forward, packs a TPHomeRouterModel and routes to the list page.
 */
package com.eltatro.common.business.home.pages.search.view.route

import accessibility.setAccessibilityDescription
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import app.common.toAbsoluteUrl
import app.localization.StringResources
import app.router.UrlRouter2
import app.trace.TrainPalEventKeys
import app.trace.UbtTraceHelper
import app.util2.AbTestUtil
import app.util2.CalendarUtil
import app.util2.CommonUtil2
import app.util2.DateUtil2
import app.util2.UbtTracker
import attribution2.SessionState
import com.alibaba.fastjson.JSON
import com.ctrip.ibu.localization.site.model.IBULocale
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.livedata.AppMobileConfigLiveData
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.model.TPHomeRouterModel
import com.eltatro.base.common.model.TravelerType
import com.eltatro.base.common.utils.PassengerSwitch
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScope
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.component.shark.view.TPI18nTextView
import com.eltatro.base.component.ubt.UbtUtil
import com.eltatro.base.ext.ifNotEmpty
import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.loadImage
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.base.ext.setOnClickOpenUrl
import com.eltatro.base.ext.truncateWithSuffix
import com.eltatro.base.model.common.BadgeConfig
import com.eltatro.base.model.common.SearchTagItem
import com.eltatro.base.model.common.TPHomeSearchConfigModel
import com.eltatro.base.model.common.TPSelectDateBundleModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.base.view.anim.material.basedialog.DialogConfigFactory
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig
import com.eltatro.base.view.datepicker.TPDateTimeDialogFragmentV2
import com.eltatro.base.view.datepicker.TPDateTimePickerView
import com.eltatro.base.view.iconfont.TPIconFontView
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.business.home.pages.search.viewmodel.HomeSearchViewModel
import com.eltatro.common.component.calendar.TPCalendarDialog
import com.eltatro.common.component.calendar.model.TPCalendarConfig
import com.eltatro.common.component.calendar.request.CalendarService
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.common.main.viewmodel.HomeMainViewModel
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.lib.tonet.scope.launchInScope
import com.eltatro.train.R
import com.google.android.material.tabs.TabLayout
import config.CheapestSolutionConfig
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import com.eltatro.base.view.flowlayout.FlowLayout
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.storage.CTKVStorage
import ctrip.foundation.util.DeviceUtil
import currency.CurrencyStore
import event.RefreshEvent
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import signin.tracking.SignInTracker
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import unnamed.GetHomePageNoticeModuleRequest

/**
 * Route section of the home search page. It wires the click handlers and the LiveData observers,
 * builds the search data to send, and manages the garvoria module.
 *
 * The context must be a FragmentActivity, or construction fails with a ClassCastException.
 * Property initializers run in declaration order before the init block.
 */
class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var sid: String? = null
        private set

    /** ACTIVITY */
    private val activity: FragmentActivity = context as FragmentActivity

    /** VIEWMODEL */
    internal val homeSearchViewModel by activity.viewModels<HomeSearchViewModel>()
    /**
     * Activity-scoped view model shared with other home pages; here it supplies the pre-sale day
     * count that bounds both date pickers and the notice module that feeds the garvoria renew
     * section.
     */
    private val homeMainViewModel by activity.viewModels<HomeMainViewModel>()

    /** VIEW BINDING */
    internal val binding = LayoutHomeSearchRouteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through setPrestrainCallback; its suspend hook is reached from the search button's
     * coroutine started in launchPrestrain.
     */
    internal var listener: PrestrainTriggerListener? = null

    /**
     * Page identity taken from TPTrainSearchFragment in initView. It is null until then, so trace
     * calls made earlier send null and updateSearchButton falls back to an empty icon code.
     */
    internal var sourceTag: String? = null

    /** Position of the route tab whose content is shown. */
    internal var displayMode: Int = RouteType.SINGLE.ordinal

    /** True while a route tab switch is animating; selection events are ignored meanwhile. */
    internal var isSearchEnabled: Boolean = false

    /**
     * Last entrance AnimatorSet; playEntranceAnimation cancels it before starting a new one so two
     * fades never fight over the same container's alpha and translation.
     */
    private var currentAnimator: Animator? = null

    /**
     * The companion getters look up StringResources on every call; these lazy fields resolve each
     * label once on first use and keep it for the life of this view.
     */
    private val textSingle: String by lazy { ROUTE_TYPE_SINGLE }
    private val textReturn: String by lazy { ROUTE_TYPE_RETURN }
    /**
     * Label of the open-return tab, added only in the GB_TRAIN branch of initTabs.
     */
    private val textOpenReturn: String by lazy { getReturnRouteLabel() }
    private val textSeason: String by lazy { ROUTE_TYPE_SEASON }
    private val textArriving: String by lazy { getArrivingText() }

    private var airportCode: String = ""

    private var airportDate: String = ""

    /** "bgColorConfig" 节点，来自移动配置 "ITMultiDiscountCard" */
    private val bgColorConfig: JSONObject? =
        AppMobileConfigLiveData.findConfigByCategory("ITMultiDiscountCard")
            ?.configJSON()
            ?.optJSONObject("bgColorConfig")

    /**
     * Read once at construction and pushed into showCheapestSolutionView right away, so the
     * observer bound in initView draws the switch on its first delivery.
     * updateCheapestSolutionVisibility later narrows this to SINGLE routes on GB_TRAIN.
     */
    private val cheapestSolutionEnabled: Boolean = CheapestSolutionConfig.isShowCheapestSolution().also {
        homeSearchViewModel.showCheapestSolutionView.value = it
    }

    /** TYPEFACE: null before API 28, where TypefaceSpan(Typeface) does not exist. */
    private val fontSemiBold: TypefaceSpan? by lazy { createSemiBoldFontSpan() }
    /**
     * Regular counterpart of fontSemiBold, used by buildStyledText for unselected route tabs.
     */
    private val fontRegular: TypefaceSpan? by lazy { createRegularFontSpan() }

    /**
     * A plain Lazy rather than a delegate, so it is read through .value in getArriveByEnabled; the
     * mobile config is consulted only on the first read.
     */
    private val arriveByEnabled = lazy {
        var enabled = false
        val configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("TPHomeArriveBySwitch")
        if (configModel != null) {
            val configJson: JSONObject? = configModel.configJSON()
            if (configJson != null) {
                // Missing category, missing JSON or a missing "enable" key all leave arrive-by
                // off.
                enabled = configJson.optBoolean("enable", false)
            }
        }
        enabled
    }

    /**
     * Persisted flag that lets the age tip appear only once; updateAgeTagVisibility writes false
     * back to storage the first time it shows the tip.
     */
    private var showSelectAgeTip = CTKVStorage.getInstance().getBoolean(
        "HOME_DOMAIN_HOME_SEARCH", "showSelectAgeTip", true
    )

    /**
     * Set by updateGarvoriaRenewModule from the notice data; onRenewClick does nothing while it is
     * empty.
     */
    private var jumpUrl: String = ""
    /**
     * Code of the last drawn garvoria card with a positive count in updateGarvoriaList, for
     * example [A count 1, B count 0] leaves A's code. updateGarvoriaRenewModule compares it with
     * each returned cardCode. A list with only zero counts keeps the earlier value.
     */
    private var inboundCode: String = ""

    /** View lifecycle owner that already observes the notice module. */
    private var noticeObserverOwner: LifecycleOwner? = null

    /** Styles the route tabs and switches the route type, animating the content. */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = TabSelectedListener(this)

    /**
     * Read from the view model on every access; throws NullPointerException if homeBusinessType
     * has no value, so the view model must be populated before any handler here runs.
     */
    private val businessType
        get() = homeSearchViewModel.homeBusinessType.value!!

    /**
     * Same precondition as businessType: currentTab must hold a value before clicks or validation
     * read it.
     */
    private val currentTab
        get() = homeSearchViewModel.currentTab.value!!

    /**
     * May be null; refreshVipCards and onPassengerClick treat null like an empty code list.
     */
    private val discountCode get() = homeSearchViewModel.getDiscountCode().value

    /**
     * Both dates are read fresh on each access, so once a method writes a new date to the view
     * model, later reads in the same method see it.
     */
    private val inboundDate get() = homeSearchViewModel.getInboundDateTime().value
    private val outboundDate get() = homeSearchViewModel.getOutboundDateTime().value

    /**
     * Unset route type is treated as SINGLE, which also decides which tab initTabs and
     * packSearchData assume.
     */
    private val routeType get() = homeSearchViewModel.getRouteType().value ?: RouteType.SINGLE

    /**
     * Non-null precondition like businessType; validateSearchInput reads the nullable LiveData
     * directly instead, so it can return false rather than throw.
     */
    private val searchStation get() = homeSearchViewModel.homeSearchStation.value!!

    /** Passenger lists handed to the passenger pages, as JSON. */
    private suspend fun CoroutineScope.passengerStringForJp(): String = MixPassengerJsonOne(this@HomeSearchRouteLayout)(this)

    /**
     * Used for the fusion passenger page when PassengerSwitch.isPassengerEnabled is on for a
     * non-JP, non-EU line.
     */
    private suspend fun CoroutineScope.passengerStringWhenEnabled(): String = MixPassengerJsonTwo(this@HomeSearchRouteLayout)(this)

    /**
     * Used for the split-ticket passenger page, the fallback branch of onPassengerClick.
     */
    private suspend fun CoroutineScope.passengerStringWhenDisabled(): String = PassengerJsonThree(this@HomeSearchRouteLayout)(this)

    /** The cheapest-solution switch changed: redraws the search button. */
    private fun onCheapestChecked(isChecked: Boolean?) {
        // A null checked state counts as unchecked, and a null visibility flag counts as hidden,
        // so the button keeps its default look until both LiveData have values.
        updateSearchButton(
            homeSearchViewModel.showCheapestSolutionView.value ?: false,
            isChecked ?: false,
            sourceTag ?: ""
        )
    }

    /**
     * Must run once this view sits inside a TPTrainSearchFragment, since findFragment throws
     * otherwise. Observers are bound to the fragment's lifecycle, and calling this again registers
     * every observer a second time.
     */
    fun initView() {
        // 获取TPTrainSearchFragment的实例
        val trainSearchFragment = FragmentManager.findFragment<Fragment>(this) as TPTrainSearchFragment

        // Assigned before any listener is wired so that the first clicks and observer callbacks
        // already trace with the page identity.
        this.sourceTag = trainSearchFragment.getPageViewIdentify()

        // 点击出发时间控件
        binding.layoutDeparture.setDebouncedClickListener(500L) {
            onOutboundClick(it)
        }

        // 点击到达时间控件
        binding.layoutArrival.setDebouncedClickListener(500L) {
            onInboundClick(it)
        }

        // 点击乘客控件
        binding.layoutPassenger.setDebouncedClickListener(500L) {
            onPassengerTagClick(it)
        }

        // 点击铁路卡
        binding.layoutGarvoria.setDebouncedClickListener(500L) {  // 设置点击事件监听器
            // 处理铁道卡控件的点击事件
            onAddGarvoriaClick(it)
        }

        // Uses a shorter 250 ms debounce than the other controls; each accepted tap flips the
        // view-model flag, and the cheapestSolution observer then redraws the button.
        binding.layoutCheapestSolution.setDebouncedClickListener(250L) {
            onCheapestSwitchClick(it)
        }

        // 点击搜索控件
        binding.btnSearch.setDebouncedClickListener(500L) {
            // The fragment is passed along so the search coroutine runs in a scope created for
            // that fragment.
            launchPrestrain(trainSearchFragment, it)
        }

        //点击续费
        binding.btnRcRenew.setDebouncedClickListener(500L) {
            // 设置点击事件监听器
            onRenewClick(it)
        }

        // 关闭区块
        binding.closeGarvoriaBtn.setOnClickListener { // 设置点击事件监听器
            // The module is hidden right away. The stored time keeps it hidden across later checks
            // in shouldShowGarvoriaModule.
            binding.llGarvoria.visibility = View.GONE

            // 记录关闭时间
            val currentTime = System.currentTimeMillis()
            // The key is scoped to client and user and must match the one read in
            // shouldShowGarvoriaModule, or the close time will never hide the module.
            val key = "hide_garvoria_${AppInfoConfig.getClientId()}_${AppInfoConfig.getUserId()}"
            CTKVStorage.getInstance()
                .setLong("HOME_DOMAIN_HOME_SEARCH", key, currentTime)

            // Traced with "close"; the renew button traces the same event with "renew".
            trackRenewGarvoriaClick("close")
        }

        // 观察routeType的变化
        homeSearchViewModel.getRouteType().observe(trainSearchFragment) { routeType ->
            updateCheapestSolutionVisibility(routeType)
        }

        // Fires on every business-line change; besides the age tip it re-evaluates the search tag
        // because tag matching depends on the business line.
        homeSearchViewModel.homeBusinessType.observe(trainSearchFragment) { businessType ->
            updateAgeTagVisibility(businessType)
        }

        // distinctUntilChanged lets selectTab run only on a real route change, while the plain
        // route observer above runs on every write.
        homeSearchViewModel.getRouteType().distinctUntilChanged().observe(trainSearchFragment) { routeType ->
            selectTab(routeType)
        }

        // 观察出发时间的变化并更新界面
        homeSearchViewModel.getOutboundDateTime().observe(trainSearchFragment) { dateTime ->
            updateDepartureText(dateTime)
        }

        // 观察返程时间的变化并更新界面
        homeSearchViewModel.getInboundDateTime().observe(trainSearchFragment) { dateTime ->
            updateArrivalText(dateTime)
        }

        // 监听搜索车站的变化
        homeSearchViewModel.homeSearchStation.observe(trainSearchFragment) { station ->
            updateOutboundDate(station)
        }

        // 观察乘客列表的变化并更新界面
        homeSearchViewModel.getPassengerList().observe(trainSearchFragment) { passengerList ->
            updatePassengerText(passengerList)
        }

        // 观察铁道卡列表的变化并更新界面
        homeSearchViewModel.getGarvoriaList().observe(trainSearchFragment) { railcards ->
            updateGarvoriaText(railcards)
        }

        // 观察标签列表的变化并更新界面
        homeSearchViewModel.homeSearchTagItems.observe(trainSearchFragment) { tags ->
            updateTagsFromList(tags)
        }

        // Locale changes re-run tag matching because matchesBadgeConfig compares against
        // Locale.getDefault().
        AppLocaleLiveData.observe(trainSearchFragment) { locale ->
            updateTagsOnLocaleChange(locale)
        }

        // 观察价格保障标签的变化并更新界面
        homeSearchViewModel.homePriceBusinessPromise.observe(trainSearchFragment) { config ->
            updatePricePromise(config)
        }

        // 观察“最便宜”开关是否显示的变化并更新界面
        homeSearchViewModel.showCheapestSolutionView.observe(trainSearchFragment) { isShow ->
            updateCheapestSolution(isShow)
        }

        // 观察“最便宜”开关是否被选中的变化并更新界面
        homeSearchViewModel.cheapestSolution.observe(trainSearchFragment) { isCheck ->
            onCheapestChecked(isCheck)
        }
    }

    /**
     * Runs after all property initializers, so binding and the view models already exist. Each
     * callback checks the event name again and dereferences entry with !!, so a null entry throws.
     * Every registration is keyed by this view and a name so onDetachedFromWindow can remove
     * exactly these.
     */
    init {
        CtripEventCenter.getInstance().register(
            this, "EU_SELECT_PAX_DID_FINISH",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "EU_SELECT_PAX_DID_FINISH") {
                        // Result of the EU presale passenger page, parsed with EU_TRAIN rules.
                        parsePassengerData(entry!!, BusinessType.EU_TRAIN)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectPassengerFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectPassengerFinish") {
                        // Same parsing path as the EU result but with GB_TRAIN rules.
                        parsePassengerData(entry!!, BusinessType.GB_TRAIN)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectFusionPassengerFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectFusionPassengerFinish") {
                        // The name onPassengerClick passes as "eventName" to the fusion passenger
                        // page, so that page's answer arrives here.
                        parseMixPassengerData(entry!!)
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kEventSelectGarvoriaFinish",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kEventSelectGarvoriaFinish") {
                        // Only results whose "source" equals "homePage", ignoring case, are taken;
                        // that is the source onAddGarvoriaClick hands to the garvoria page.
                        // Results for other pages are dropped.
                        if ("homePage".equals(entry!!.optString("source"), ignoreCase = true)) {
                            // Each accepted event starts its own scope from createScope, so two
                            // quick results load independently.
                            createScope().launchInScope {
                                GarvoriaListLoader(entry, this@HomeSearchRouteLayout).load(this)
                            }
                        }
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "HOME_RC_RENEW_REFRESH",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "HOME_RC_RENEW_REFRESH") {
                        createScope().launchInScope {
                            // A renew refresh reloads the garvoria list through
                            // GarvoriaListRefresher and ignores the entry.
                            GarvoriaListRefresher(this@HomeSearchRouteLayout).refresh(this)
                        }
                    }
                }
            }
        )

        CtripEventCenter.getInstance().register(
            this, "kTTEventSelectGarvoria",
            object : CtripEventCenter.OnInvokeResponseCallback {
                override fun invokeResponseCallback(event: String?, entry: JSONObject?) {
                    if (event == "kTTEventSelectGarvoria") {
                        // Handled exactly like kEventSelectGarvoriaFinish, with the same
                        // "homePage" source filter and loader.
                        if ("homePage".equals(entry!!.optString("source"), ignoreCase = true)) {
                            createScope().launchInScope {
                                GarvoriaListLoader(entry, this@HomeSearchRouteLayout).load(this)
                            }
                        }
                    }
                }
            }
        )


        // Enables delivery of RefreshEvent to onGarvoriaRefresh; removed again in
        // onDetachedFromWindow.
        EventBus.getDefault().register(this)

    }

    /**
     * Removes all six CtripEventCenter names registered in init, one for one; a new registration
     * added in init needs a matching unregister here.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        CtripEventCenter.getInstance().unregister(this, "kEventSelectPassengerFinish")
        CtripEventCenter.getInstance().unregister(this, "EU_SELECT_PAX_DID_FINISH")
        CtripEventCenter.getInstance().unregister(this, "kEventSelectGarvoriaFinish")
        CtripEventCenter.getInstance().unregister(this, "kTTEventSelectGarvoria")
        CtripEventCenter.getInstance().unregister(this, "kEventSelectFusionPassengerFinish")
        CtripEventCenter.getInstance().unregister(this, "HOME_RC_RENEW_REFRESH")
        // Ends delivery of RefreshEvent to onGarvoriaRefresh.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so updateGarvoriaList touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGarvoriaRefresh(event: RefreshEvent) {
        // onError with an empty block discards any error raised while redrawing.
        InnerTonetScope.launch(createScope()) {
            onError { }
            // Reuses the current garvoria list. If it is null, nothing is refreshed.
            homeSearchViewModel.getGarvoriaList().value?.let { updateGarvoriaList(it) }
        }
    }

    /**
     * Returns null when validation fails; with showDialog true the user has already seen the
     * reason. Validation can also move a past departure forward in the view model, and because the
     * date getters read fresh values, the pack is built from the adjusted date.
     */
    fun packSearchData(showDialog: Boolean): TPHomeRouterModel? {
        if (!validateSearchInput(showDialog)) {
            return null
        } else {
            // Current tab and stations are read once into locals so every field of the pack comes
            // from the same snapshot.
            val _currentTab: HomeSearchTabConfig = this.currentTab
            val pack = TPHomeRouterModel()
            // Identity comparison on the enum constant: the TRAIN tab gives "0", any other tab
            // gives "1".
            pack.tabType = if (HomeSearchTabConfig.TRAIN === _currentTab) "0" else "1"
            val _trainStation: JourneyStations = this.searchStation
            pack.originStation = _trainStation.fromStation
            pack.destinationStation = _trainStation.toStation
            pack.tiDiscountCodeList = this.homeSearchViewModel.getDiscountCode().value
            // Route type is sent by simpleName, the same string updateSearchTag compares against
            // tag search types.
            pack.returnType = this.routeType.simpleName
            // Each leg carries the zone id of its own station, origin for outward and destination
            // for inward.
            pack.outwardTimeZoneName = pack.originStation.zoneId.id
            pack.inwardTimeZoneName = pack.destinationStation.zoneId.id
            pack.selectedJourneyType = "outward"
            pack.direction = "OUT"
            pack.originStationCode = _trainStation.fromStation.locationCode
            pack.destinationStationCode = _trainStation.toStation.locationCode
            // Via and avoid codes are set only when those stations exist; otherwise the pack keeps
            // its default values.
            _trainStation.transferStation?.let { _stationModel: PalStationModel ->
                pack.viaCode = _stationModel.locationCode
            }
            _trainStation.avoidStation?.let { _stationModel: PalStationModel ->
                pack.avoidCode = _stationModel.locationCode
            }
            // Date-only departure field, sent whatever the arrive-by choice.
            pack.outwardDepartureDate = this.outboundDate.format("yyyy-MM-dd")
            // Arrive-by needs both the user's choice and isArriveByAvailable. Then the time goes
            // into outwardArrivalDateTime and both By fields are cleared; SEASON sends only the
            // date, other routes pass through formatSearchDate.
            if (this.homeSearchViewModel.isSelectArriveByTime() && this.isArriveByAvailable()) {
                val outwardDepartTime = if (this.routeType === RouteType.SEASON) {
                    this.outboundDate.format("yyyy-MM-dd")
                } else {
                    this.formatSearchDate(this.outboundDate)
                }
                pack.outwardArrivalDateTime = outwardDepartTime
                pack.outwardDepartBy = null
                pack.outwardArriveBy = null
            } else {
                // Departure mode: the same date string goes into outwardDepartBy instead, and
                // arrival is left unset.
                pack.outwardDepartBy = (if (this.routeType === RouteType.SEASON) {
                    this.outboundDate.format("yyyy-MM-dd")
                } else {
                    this.formatSearchDate(this.outboundDate)
                })
                pack.outwardArriveBy = null
            }
            // Only RETURN fills the inbound fields; SINGLE, OPEN_RETURN and SEASON clear them.
            if (this.routeType === RouteType.RETURN) {
                // 往返
                pack.inwardDepartureDate =
                    this.inboundDate.format("yyyy-MM-dd")
                // Inbound times are formatted directly, without the near-now adjustment
                // formatSearchDate applies to the outbound leg.
                if (this.homeSearchViewModel.isReturningSelectArriveByTime() && this.isArriveByAvailable()) {
                    pack.inwardArrivalDateTime =
                        this.inboundDate.format()
                    pack.inwardDepartBy = null
                } else {
                    pack.inwardArrivalDateTime = null
                    pack.inwardDepartBy =
                        this.inboundDate.format()
                }
            } else {
                // 非往返
                pack.inwardDepartBy = null
                pack.inwardArrivalDateTime = null
            }
            // The current LiveData lists go into the pack as they are.
            pack.passengers =
                homeSearchViewModel.getPassengerList().value
            pack.railcards =
                homeSearchViewModel.getGarvoriaList().value
            // Fixed fare class and source for every search started from this view.
            pack.fareClass = "ANY"
            pack.source = "HomeSearch"
            return pack
        }
    }

    fun setPrestrainCallback(callback: PrestrainTriggerListener) {
        this.listener = callback
    }

    /**
     * Example: a close stored three days ago gives an elapsed time under the limit, so false;
     * eight days ago gives true; a key never written reads 0L and gives true. The key must match
     * the one the close button writes.
     */
    fun shouldShowGarvoriaModule(): Boolean {
        try {
            // 如果从未被关闭,或关闭已超过7天(604800000毫秒),显示卡片
            val clientId = AppInfoConfig.getClientId()
            val userId = AppInfoConfig.getUserId()
            val key = "hide_garvoria_${clientId}_${userId}"
            val hideTimestamp =
                CTKVStorage.getInstance().getLong("HOME_DOMAIN_HOME_SEARCH", key, 0L)
            // Both tests use wall-clock millis, so a device clock moved backwards keeps the module
            // hidden longer.
            return hideTimestamp == 0L || System.currentTimeMillis() - hideTimestamp > 604800000L
        } catch (ignore: java.lang.Exception) {
            // 如果发生异常，默认显示卡片以确保功能可用
        }
        return true
    }

    /**
     * When the cheapest view is shown and checked, the tap opens the calculator page with the
     * current currency and returns before any validation, packing or search tracing.
     */
    internal fun onSearchClick() {
        //计算器
        if (homeSearchViewModel.showCheapestSolutionView.value == true && homeSearchViewModel.cheapestSolution.value == true) {
            UrlRouter2.newBuilder(context).setPage(
                toAbsoluteUrl(
                    String.format(
                        "tt-app/trainpal/20240906-calculator?currency=%s&source=homePageSearch",
                        CurrencyStore.getCurrency()
                    )
                )
            ).launch()
            return
        }
        // A failed validation stops here without tracing; any dialog was already shown by
        // packSearchData.
        val searchData = packSearchData(true) ?: return
        // Navigation happens before tracing, so a failure while building the trace map cannot
        // block the search.
        TPHomeSearchUtil.goSearchListPage(searchData, businessType)

        // Tracing errors, such as a failing URL encoding of the user agent, are caught and
        // printed.
        try {
            //JourneyStations
            val model: JourneyStations? =
                homeSearchViewModel.homeSearchStation.value as JourneyStations?
            val map = mapOf(
                "PageId" to PageIds.HOME_PAGE,
                "DepartTime" to searchData.outwardDepartBy,
                "ArriveTime" to searchData.inwardDepartBy,
                "OriginCode" to searchData.originStationCode,
                "OriginName" to searchData.originStation.locationName,
                "DestinationCode" to searchData.destinationStationCode,
                "DestinationName" to searchData.destinationStation.locationName,
                "PassengerCnt" to mapOf(
                    "Adult" to searchData.passengers.count { it.type == TravelerType.ADULT.code },
                    "Child" to searchData.passengers.count { it.type == TravelerType.CHILD.code },
                    "Baby" to searchData.passengers.count { it.type == TravelerType.BABY.code },
                    "Senior" to searchData.passengers.count { it.type == TravelerType.SENIOR.code },
                    "Youth" to searchData.passengers.count { it.type == TravelerType.YOUTH.code },
                ),
                "Garvoria" to searchData.railcards,
                "TabName" to currentTab.code,
                "TripType" to routeType.code,
                "app_instance_id" to SessionState.getPreviousValue(),
                "gps_adid" to (SessionState.getSource() ?: ""),
                "user_agent" to URLEncoder.encode(DeviceUtil.getUserAgent(), "UTF-8"),
            )
            // Passenger counts cover only the five listed traveler codes, and ArriveTime carries
            // inwardDepartBy, which is null for non-return routes and for inbound arrive-by.
            UbtTraceReporter.traceEvent(TrainPalEventKeys.TP_TRACE_HOMEPAGE_SEARCH_CLICK, map, sourceTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Keeps a search from starting in the past: a time within 5 minutes of now, before or after,
     * becomes now plus one minute. Example: date 10:02, now 10:00, gap 2 minutes, result 10:01;
     * date 10:10 is returned unchanged.
     */
    private fun formatSearchDate(date: TPTimeFormatter): String{
        val now = ZonedDateTime.now(date.zoneId)
        // between(...).abs() makes the test symmetric around the current time.
        if (now != null && date.between(now).abs().toMinutes() < 5) {
            return TPTimeFormatter.of(now).plus(1, ChronoUnit.MINUTES).format()
        }
        return date.format()
    }

    /**
     * Calls the two-argument parseMixPassengerData with this layout and the entry, inside a new
     * scope; the one-argument member only starts the coroutine.
     */
    private fun parseMixPassengerData(jsonObject: JSONObject) {
        createScope().launch {
            parseMixPassengerData(this@HomeSearchRouteLayout, jsonObject)
        }
    }

    /**
     * The business type decides which rules ParsePassengerData applies to the same kind of entry.
     */
    private fun parsePassengerData(jsonObject: JSONObject, type: BusinessType) {
        createScope().launch {
            ParsePassengerData(jsonObject, this@HomeSearchRouteLayout, type).parse(this)
        }
    }

    /**
     * Rebuilds the route tabs for a business line. GB_TRAIN gets single, return, open return and
     * season; other lines get single and return. selectTab finds tabs by RouteType.ordinal, so the
     * order tabs are added here must follow the enum's order.
     */
    fun initTabs(businessType: BusinessType) {
        val mTabLayout = binding.mTabLayout
        // Tabs and the selection listener are removed first so rebuilding and preselecting do not
        // fire a route switch animation.
        mTabLayout.removeAllTabs()
        mTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // Current route type, defaulting to SINGLE, decides the styled tab and the preselected
        // one.
        val tempService = homeSearchViewModel.getRouteType().value ?: RouteType.SINGLE

        // Compared by the business field rather than the enum constant, so any type sharing
        // GB_TRAIN's business value gets four tabs.
        if (businessType.business == BusinessType.GB_TRAIN.business) {
            val single = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSingle, tempService, tempService == RouteType.SINGLE))
                tag = RouteType.SINGLE
            }
            val `return` = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textReturn, tempService, tempService == RouteType.RETURN))
                tag = RouteType.RETURN
            }
            val openReturn = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textOpenReturn, tempService, tempService == RouteType.OPEN_RETURN))
                tag = RouteType.OPEN_RETURN
            }
            val season = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSeason, tempService, tempService == RouteType.SEASON))
                tag = RouteType.SEASON
            }
            // Both branches then disable long-press and clear the tooltip on each tab before
            // adding it.
            val tabs = listOf(single, `return`, openReturn, season)

            tabs.forEach {
                // 长按不提示
                it.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 显式设置为空字符串，屏蔽系统默认弹出
                    it.view.tooltipText = ""
                }
                // The second argument selects the tab whose tag equals the current route; no
                // listener is attached yet, so nothing else runs.
                mTabLayout.addTab(it, it.tag == tempService)
            }
        } else {
            val single = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textSingle, tempService,  tempService == RouteType.SINGLE))
                tag = RouteType.SINGLE
            }
            val `return` = mTabLayout.newTab().apply {
                setCustomView(createRouteTab(textReturn, tempService, tempService == RouteType.RETURN))
                tag = RouteType.RETURN
            }
            val tabs = listOf(single, `return`)
            tabs.forEach {
                // 长按不提示
                it.view.isLongClickable = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 显式设置为空字符串，屏蔽系统默认弹出
                    it.view.tooltipText = ""
                }
                mTabLayout.addTab(it, it.tag == tempService)
            }
        }
        // JP hides the tab row; JP and KR both hide the passenger field.
        val showCarType = businessType == BusinessType.JP_TRAIN
        val hidePassenger = if (businessType == BusinessType.KR_TRAIN || showCarType) true else false


        binding.mTabLayout.isVisible = !showCarType
        binding.layoutPassenger.isVisible = !hidePassenger

        // Keeps displayMode in step with the preselected route so slideTabContent's skip check
        // compares against the right position.
        displayMode = tempService.ordinal
        // Listener goes back on only after all tabs are added and selected.
        binding.mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The garvoria section shows only for GB_TRAIN and GB_SEASON.
        binding.layoutGarvoriaContent.isVisible = businessType == BusinessType.GB_TRAIN || businessType == BusinessType.GB_SEASON
    }

    /**
     * Opens a passenger page only when stations are set. EU lines get the EU presale page with
     * route data and the current passengers; JP lines and lines with the passenger switch on get
     * the fusion page; all others get the split-ticket page.
     */
    private fun onPassengerClick() {
        // With no stations nothing opens, but the click traces below still run.
        homeSearchViewModel.homeSearchStation.value?.let {
            // The empty onError block discards any failure while building parameters or routing.
            InnerTonetScope.launch(createScope()) {
                // errors raised in this scope are ignored
                onError { }
                // When the passenger list is null, FrequentTraveler.sampleTravelers() is sent in
                // its place, and a null discount code becomes an empty JSON array.
                if (businessType.isEUTrainLine()) {
                    UrlRouter2
                        .newBuilder(FoundationContextHolder.getCurrentActivity())
                        .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerPage")
                        .setParams(
                            mutableMapOf(
                                "showType" to "present",
                                "departDate" to outboundDate.format(),
                                "departStationCode" to searchStation.fromStation.locationCode,
                                "arrivalStationCode" to searchStation.toStation.locationCode,
                                "departCountryCode" to searchStation.fromStation.countryCode,
                                "arrivalCountryCode" to searchStation.toStation.countryCode,
                                "tiDiscountCodeList" to (discountCode?.let { codes ->
                                    JSON.toJSONString(codes)
                                } ?: JSON.toJSONString(emptyList<String>())),
                                "passengerList" to JSON.toJSONString(
                                    homeSearchViewModel.getPassengerList().value
                                        ?.map { it.simpleSelectedTraveler() }
                                        ?: FrequentTraveler.sampleTravelers()
                                ),
                                "passengerEventSource" to "eu_train_home_page",
                            )
                        )
                        .launch()
                } else when {
                    // JP takes precedence over the passenger switch; both reach the fusion page
                    // and name kEventSelectFusionPassengerFinish as the result event handled in
                    // init.
                    businessType.isJPTrainLine() -> {
                        //日本隐藏 splitTicket
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringForJp() }
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerFusionPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "businessType" to businessType.code,
                                    "passengerList" to passengerString,
                                    "source" to "homePage",
                                    "eventName" to "kEventSelectFusionPassengerFinish",
                                )
                            )
                            .launch()
                    }

                    // Passenger JSON is built on Dispatchers.Default; routing resumes afterwards
                    // in the coroutine's own context.
                    PassengerSwitch.isPassengerEnabled -> {
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringWhenEnabled() }
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_tt_eu_presale/index.android.js?CRNModuleName=rn_tt_eu_presale&CRNType=1&initialPage=SelectPassengerFusionPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "businessType" to businessType.code,
                                    "passengerList" to passengerString,
                                    "source" to "homePage",
                                    "eventName" to "kEventSelectFusionPassengerFinish",
                                )
                            )
                            .launch()
                    }

                    else -> {
                        // The split-ticket page also gets the garvoria count total and whether the
                        // route is compatible.
                        val passengerString = withContext(
                            Dispatchers.Default
                        ) { passengerStringWhenDisabled() }
                        // A null garvoria list gives 0. Otherwise counts are summed, so two cards
                        // with counts 1 and 2 send "3".
                        var garvoriaCount = 0
                        homeSearchViewModel.getGarvoriaList().value?.forEach { card ->
                            garvoriaCount += card.count
                        }
                        // This page receives no eventName; its result comes back through the
                        // kEventSelectPassengerFinish or EU_SELECT_PAX_DID_FINISH callbacks.
                        UrlRouter2
                            .newBuilder(FoundationContextHolder.getCurrentActivity())
                            .setPage("/rn_Split_Ticket_Main/index.android.js?CRNModuleName=rn_Split_Ticket_Main&CRNType=1&initialPage=SelectPassengerPage")
                            .setParams(
                                mutableMapOf(
                                    "showType" to "present",
                                    "passengerList" to passengerString,
                                    "selectedGarvoriaCount" to garvoriaCount.toString(),
                                    "businessType" to businessType.code,
                                    "tiDiscountCodeList" to JSON.toJSONString(discountCode ?: emptyList<Any>()),
                                    "isEUStar" to searchStation.isCompatibleRoute().toString(),
                                    "source" to "homePage",
                                )
                            )
                            .launch()
                    }
                }
            }
        }
        // These traces run right after the coroutine is launched, without waiting for routing to
        // finish.
        UbtTracker.trackEvent("SearchFragment", "passengerLayout")
        UbtUtil.traceClick(
            "TPMainSearchFragment_click", "passenger click -> passenger garvoria"
        )
        UbtTraceReporter.traceEvent(
            "TPATThomePage_PassengerInfo_click",
            mapOf("PageId" to PageIds.HOME_PAGE, "Line" to businessType.business),
            sourceTag
        )
    }

    /**
     * Chooses the date label. Time-based lines show "EEE dd MMM, HH:mm", or the today-now text
     * when showToday is set and the time is within one minute of now. Season and date-picker lines
     * show the date only, and season appends a start-date note.
     */
    private fun formatDateLabel(tf: TPTimeFormatter, showToday: Boolean = false): CharSequence {
        return if (!homeSearchViewModel.isSeasonType() && !shouldUseDatePicker()) {
            // Within a minute of the current time the "now" label is shown instead of the date
            val isNow = showToday && try {
                val todayDate = ZonedDateTime.now(tf.zoneId)
                tf.between(todayDate).abs().toMinutes() < 1
            } catch (e: Exception) {
                false
            }
            // Only the departure label passes showToday, so the return label always shows the full
            // date and time.
            if (isNow) {
                StringResources.getString(R.string.key_train_today_now)
            } else {
                tf.format("EEE dd MMM, HH:mm")
            }
        } else {
            val base = if (showToday && tf.isToday()) {
                tf.format("EEE dd MMM")
            } else {
                tf.format("EEE dd MMM")
            }
            // The suffix is tinted from base.length to the end: a 10-character base colors from
            // index 10, the joining space, through the last character of the note.
            if (homeSearchViewModel.isSeasonType()) {
                val txt = "$base ${StringResources.getStringFromSpecialApp(R.string.key_train_home_season_start_date)}"
                SpannableString(txt).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#8592A6")),
                        base.length,
                        txt.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                base
            }
        }
    }

    /**
     * Converts to Asia/Shanghai and formats without an offset. updateSearchTag and
     * matchesBadgeConfig compare this string with config bounds as plain strings, which follows
     * time order only when both sides use the same pattern.
     */
    private fun formatDateIsoShanghai(timeFormatter: TPTimeFormatter): String {
        return try {
            val zone = ZoneId.of("Asia/Shanghai")
            // Seconds are always included, so a bound written to the minute only sorts below any
            // matching time string with seconds.
            timeFormatter.date.withZoneSameInstant(zone)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to the formatter's own zone
            timeFormatter.format("yyyy-MM-dd'T'HH:mm:ss")
        }
    }

    /**
     * Opens the picker first and traces after; the trace value is a hand-built JSON string holding
     * the current departure.
     */
    private fun onOutboundClick(view: View) {
        showOutboundDatePicker()
        UbtTracker.trackEvent("SearchFragment", "outBoundLayout")
        // The departure text is inserted without escaping, so the string stays JSON only while
        // format() yields no quotes.
        val s = "{\"DateTime\" : \"" + outboundDate.format() + "\", \"Type\" : \"Outbound\"}"
        UbtTraceHelper.buildValueModel(PageIds.SEARCH_PAGE, TrainPalEventKeys.homeAppAltCode, "datetime", s)
        UbtUtil.logTrace("TPMainSearchFragment_click", "outbound click -> $s")
    }

    /**
     * Mirror of onOutboundClick for the return date, traced with Type "Returning".
     */
    private fun onInboundClick(view: View) {
        showReturnDatePicker()
        UbtTracker.trackEvent("SearchFragment", "returningLayout")
        val s = "{\"DateTime\" : \"" + inboundDate.format() + "\", \"Type\" : \"Returning\"}"
        UbtTraceHelper.buildValueModel(PageIds.SEARCH_PAGE, TrainPalEventKeys.homeAppAltCode, "datetime", s)
        UbtUtil.logTrace("TPMainSearchFragment_click", "inbound click -> $s")
    }

    /**
     * The age tip is hidden at once on tap, even inside its 10-second window.
     */
    private fun onPassengerTagClick(view: View) {
        onPassengerClick()
        binding.layoutSelectAgeTag.visibility = GONE
    }

    /**
     * Both lists are dereferenced with !!, so each must hold a value. The "homePage" source is
     * what the garvoria callbacks in init filter on, so the selection comes back to this view.
     */
    private fun onAddGarvoriaClick(view: View) {
        TPHomeSearchUtil.goToSelectGarvoriaPage(
            homeSearchViewModel.getPassengerList().value!!,
            homeSearchViewModel.getGarvoriaList().value!!,
            businessType.code,
            homeSearchViewModel.isSeasonType(),
            "homePage"
        )
        // Traced under the same key as a passenger tap.
        UbtTracker.trackEvent("SearchFragment", "passengerLayout")

        val ubtValue = HashMap<String, Any>()
        ubtValue["PageId"] = PageIds.SEARCH_PAGE
        UbtTraceReporter.apply {
            traceEvent(SignInTracker.getGarvoriaClick(), ubtValue, sourceTag)
            traceEvent("TPATThomePage_AddRC_click", ubtValue, sourceTag)
        }
    }

    /**
     * Only flips the view-model flag; drawing follows through the cheapestSolution observer.
     */
    private fun onCheapestSwitchClick(view: View) {
        homeSearchViewModel.switchCheapestSolution()
    }

    private fun launchPrestrain(fragment: TPTrainSearchFragment, view: View) {
        // The coroutine runs in a scope created for the fragment: the listener's prestrain, then
        // the search.
        fragment.createScopeFor().launch(block = {
            with(PrestrainAndSearch) { prestrainAndSearch(this@HomeSearchRouteLayout) }
        })
    }

    /**
     * An empty jumpUrl means the renew module has not been filled, so taps do nothing.
     */
    private fun onRenewClick(view: View) {
        if (jumpUrl.isNotEmpty()) {
            UrlRouter2.newBuilder(context)
                .setPage(jumpUrl)
                .launch()
            trackRenewGarvoriaClick("renew")
        }
    }

    /**
     * Shows the option only when the config switch is on, the route is SINGLE and the line is
     * GB_TRAIN. Example: switching to RETURN writes false, and updateCheapestSolution hides the
     * switch and restores the default button.
     */
    private fun updateCheapestSolutionVisibility(type: RouteType) {
        homeSearchViewModel.showCheapestSolutionView.value =
            if (cheapestSolutionEnabled && type == RouteType.SINGLE && businessType == BusinessType.GB_TRAIN) true else false
    }

    /**
     * On IT or EU lines the age tip shows once: the stored flag is set to false before the tip
     * appears, and a delayed post hides it after 10 seconds. Other lines leave its visibility
     * unchanged.
     */
    private fun updateAgeTagVisibility(type: BusinessType) {
        if (type == BusinessType.IT_TRAIN || type == BusinessType.EU_TRAIN) {
            // The flag is written before showing, so the tip does not reappear even if the view is
            // rebuilt within the 10 seconds.
            binding.layoutSelectAgeTag.visibility = if (showSelectAgeTip) {
                CTKVStorage.getInstance()
                    .setBoolean("HOME_DOMAIN_HOME_SEARCH", "showSelectAgeTip", false)
                showSelectAgeTip = false
                binding.layoutSelectAgeTag.postDelayed({
                    binding.layoutSelectAgeTag.visibility = GONE
                }, 10000)
                VISIBLE
            } else GONE
        }
        // Re-runs tag matching with the current tags because the business line takes part in it; a
        // null list clears the tag.
        updateSearchTag(homeSearchViewModel.homeSearchTagItems.value)
    }

    /**
     * Syncs the tab row to a route type set from outside. The listener is removed around select()
     * so a programmatic selection does not animate or write back to the view model.
     */
    private fun selectTab(type: RouteType) {
        binding.mTabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // A route with no matching tab, such as SEASON when only two tabs exist, selects nothing.
        binding.mTabLayout.getTabAt(type.ordinal)?.select()
        binding.mTabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The return date field shows only for RETURN; OPEN_RETURN and SEASON hide it like SINGLE.
        binding.layoutArrival.visibility = when (type) {
            RouteType.RETURN -> VISIBLE
            else -> GONE
        }
        // Tags are re-evaluated because search-type matching uses the route's simpleName.
        homeSearchViewModel.homeSearchTagItems.value?.let { updateSearchTag(it) }
    }

    /**
     * Hidden when there is no content. Exposure is traced every time the observer delivers
     * content, not once per page.
     */
    private fun updatePricePromise(priceBusinessPromise: TPHomeSearchConfigModel.HomePriceBusinessPromise?) {
        binding.layoutPricePromise.setVisibility(if (priceBusinessPromise?.content != null) View.VISIBLE else GONE)
        priceBusinessPromise?.content?.let {
            binding.ivPriceLogo.loadImage(it.iconUrl)
            binding.tvPriceTitle.text = it.pricePromiseTitle

            // The click opens the configured URL and traces the click.
            binding.layoutPricePromise.setOnClickOpenUrl(it.jumpUrl) {
                trackPricePromiseClick()
            }

            // Sent with PageIds.HOME, while most other traces here use PageIds.HOME_PAGE.
            UbtTraceReporter.traceEvent(
                traceName = "TPATThomePage_pricePromise_exposure",
                params = mapOf(
                    "PageId" to PageIds.HOME,
                    "Line" to businessType.business
                ),
                pageIdentity = sourceTag
            )
        }
    }

    // The observed flag decides whether the option is shown; the view model's current choice sets its checked state.
    private fun updateCheapestSolution(showCheapestSolution: Boolean?) {
        // The flag is dereferenced with !!, so showCheapestSolutionView must never be set to null.
        updateSearchButton(
            enabled = showCheapestSolution!!,
            isChecked = homeSearchViewModel.cheapestSolution.value ?: false,
            iconCode = sourceTag ?: ""
        )
    }

    /**
     * The line flag decides the summary format; the same passenger list also rebuilds the discount
     * card chips.
     */
    private fun updatePassengerText(frequentTravelers: List<FrequentTraveler>) {
        binding.tvPassenger.text = TPHomeSearchUtil.formatPassengerSummary(frequentTravelers,businessType.isEUTrainLine())
        // Card chips depend on each passenger's discount cards, so they are rebuilt on every
        // passenger change.
        refreshVipCards(frequentTravelers)
    }

    /**
     * The summary text is set first, then the per-card rows and the renew module are rebuilt.
     */
    private fun updateGarvoriaText(railcards: List<TPSearchListRequest.DiscountCard>) {
        binding.tvGarvoria.text = TPHomeSearchUtil.formatGarvoriaSummary(railcards)
        updateGarvoriaList(railcards)
    }

    private fun updateTagsOnLocaleChange(appLocale: IBULocale?) {
        homeSearchViewModel.homeSearchTagItems.value?.let { tags ->
            updateSearchTag(tags)
        }
    }

    private fun updateTagsFromList(tags: List<SearchTagItem>) {
        updateSearchTag(tags)
    }

    // Moves the outbound date into the departure station's time zone and pushes it forward when it is already past.
    private fun updateOutboundDate(stations: JourneyStations) {
        // Date-picker lines snap to 08:00 of the same local date in the departure zone. Other
        // lines keep the wall-clock time and swap the zone: 09:30 in Europe/London becomes 09:30
        // in Europe/Paris.
        val zoneId = stations.getFromZoneId()
        var outBoundDate = if (shouldUseDatePicker()) {
            TPTimeFormatter.of(
                outboundDate.toLocalDate().atStartOfDay(zoneId).plusHours(8)
            )
        } else {
            if (outboundDate.zoneId != zoneId) {
                outboundDate.withZoneSameLocal(zoneId)
            } else {
                outboundDate
            }
        }

        // A past result moves to now plus one minute on date-picker lines, or to now rounded by
        // roundToFiveMinutes on the others.
        if (outBoundDate.isPast()){
            outBoundDate = if (shouldUseDatePicker()){
                TPTimeFormatter.now2(outBoundDate.zoneId).plus(1,ChronoUnit.MINUTES)
            }else{
                TPHomeSearchUtil.roundToFiveMinutes(TPTimeFormatter.now2(zoneId))
            }
        }
        // The write goes back through the outbound observer, which redraws the departure text and
        // re-clamps the return date.
        homeSearchViewModel.getOutboundDateTime().value = outBoundDate
    }

    /**
     * The arriving prefix appears only when the return leg is set to arrive-by and arrive-by is
     * available.
     */
    private fun updateArrivalText(tpTimeFormatter: TPTimeFormatter) {
        binding.textArrival.text = formatDateLabel(tpTimeFormatter).let {
            if (homeSearchViewModel.isReturningSelectArriveByTime() && isArriveByAvailable()) {
                "$textArriving $it"
            } else {
                it
            }
        }
        // The accessibility text reads the final label, prefix included.
        binding.layoutArrival.setAccessibilityDescription(StringResources.getString(R.string.key_train_read_home_arrival_time) + " " + binding.textArrival.text)
    }

    /**
     * Besides the label, a departure change re-clamps the return date and re-evaluates tags, since
     * tag date windows use the departure.
     */
    private fun updateDepartureText(tpTimeFormatter: TPTimeFormatter) {
        binding.textDeparture.text = formatDateLabel(tpTimeFormatter, true).let {
            if (homeSearchViewModel.isSelectArriveByTime() && isArriveByAvailable()) {
                "$textArriving $it"
            } else {
                it
            }
        }
        binding.layoutDeparture.setAccessibilityDescription(
            StringResources.getString(R.string.key_train_read_home_departure_time) +" "+
                binding.textDeparture.text
        )
        // Runs on every departure write, so the return date can never be left before the
        // departure.
        adjustInboundDate()
        homeSearchViewModel.homeSearchTagItems.value?.let {
            updateSearchTag(it)
        }
    }

    private fun trackPricePromiseClick() {
        UbtTraceReporter.traceEvent(
            traceName = "TPATThomePage_pricePromise_click",
            params = mapOf(
                "PageId" to PageIds.HOME,
                "Line" to businessType.business
            ),
            pageIdentity = sourceTag
        )
    }

    /**
     * Forces the lazy config read on first call; later calls return the cached value.
     */
    private fun getArriveByEnabled(): Boolean {
        return arriveByEnabled.value
    }

    /**
     * Example: a UK line that is not season with the config switch on allows arrive-by; a UK
     * season line does not; a bus line does whenever the switch is on.
     */
    private fun isArriveByAvailable(): Boolean {
        return getArriveByEnabled() && ((homeSearchViewModel.isUKLine() && !homeSearchViewModel.isSeasonType()) || homeSearchViewModel.isBus())
    }

    // Non-UK, non-bus lines without all-day search use the calendar dialog when the switch is on
    private fun shouldUseDatePicker(): Boolean {
        return AbTestUtil.isAlwaysEnabled() && !homeSearchViewModel.isUKLine() && !businessType.isBus() && !homeSearchViewModel.isAllDaySearchLine()
    }

    /**
     * Sent without a page identity, unlike most other traces here.
     */
    private fun trackRenewGarvoriaClick(clickType: String) {
        UbtTraceReporter.traceEvent(
            "TPATThomePage_renewGarvoria_click",
            mapOf(
                "PageId" to PageIds.HOME_PAGE,
                "IsDiscount" to 1,
                "ClickType" to clickType
            )
        )
    }

    /**
     * The positive button reopens the passenger picker and traces the tap; the negative button
     * gets no listener here.
     */
    private fun createPassengerWarningConfig(message: String): TPDialogConfig {
        return DialogConfigFactory.createIconConfig(
            context.getString(R.string.icon_info_solid),
            message,
            StringResources.getString(R.string.key_train_home_eu_dialog_passenger_go_add),
            StringResources.getString(R.string.key_train_common_not_now),
            object : TPDialogButtonListener {
                // Reuses onPassengerClick, so the same branch rules pick the page.
                override fun onClick() {
                    onPassengerClick()
                    UbtTraceReporter.traceEvent(
                        "TPATThomePage_popupV2_AddPassenger_click",
                        mapOf("PageId" to PageIds.HOME_PAGE),
                        sourceTag
                    )
                }
            }
        )
    }

    /**
     * The selected flag drives both the font through buildStyledText and the color, brand when
     * selected and secondary otherwise.
     */
    private fun createRouteTab(str: String, routeType: RouteType, selected: Boolean): TPI18nTextView {
        val textView = TPI18nTextView(context)
        textView.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        textView.setText(buildStyledText(str, selected))
        // This is a 4dp bottom padding converted to pixels.
        textView.setPadding(0, 0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt())
        textView.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Negative extra spacing of 14 pixels pulls lines together when a label wraps.
        textView.setLineSpacing(-14.0f, 1.0f)
        // getDimension already returns a pixel value.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.common_dp_15))
        textView.setTextColor(textView.resources.getColor(if (selected) R.color.smtcColorTextBrand else R.color.smtcColorTextSecondary))
        return textView
    }

    /**
     * Chooses the dialog: the time dialog when none of date-picker, season or round trip applies,
     * or on non-train lines; the calendar otherwise. Example: a UK train is a special line and has
     * no date picker, so the time dialog opens; a non-special train always gets the calendar.
     */
    private fun showReturnDatePicker() {
        // Registered first so that whichever dialog opens, its "chooseDate" result reaches this
        // view.
        registerDateChangeListener()
        val outboundDate = outboundDate
        val inboundDate = inboundDate
        // Return times live in the destination station's zone.
        val toZoneId: ZoneId = searchStation.getToZoneId()
        val ofZonedDateTime = TPTimeFormatter.of(ZonedDateTime.now(toZoneId))

        // Days ahead the user may pick, counted from today.
        val preSaleDays = homeMainViewModel.getCurrentPreSaleDays(currentTab, businessType.bizType)
        val routeType: RouteType = homeSearchViewModel.getRouteType().value!!
        val isJpTrain = businessType == BusinessType.JP_TRAIN
        val isKrTrain = businessType == BusinessType.KR_TRAIN
        // UK, JP and KR count as special lines, which neither season nor round-trip selection
        // applies to.
        val isSpecialLine = homeSearchViewModel.isUKLine() || isJpTrain || isKrTrain
        val isSeasonType = !isSpecialLine && homeSearchViewModel.isAllDaySearchLine()
        val isRoundTrip = !isSpecialLine && !homeSearchViewModel.isAllDaySearchLine()

        val isTrain = homeSearchViewModel.isTrain()
        // Operator precedence reads this as (all three false) or not a train.
        if (!shouldUseDatePicker() && !isSeasonType && !isRoundTrip || !isTrain) {
            val currentDate = inboundDate.toCalendar()
            val isBothUK = searchStation.isBothUK()
            val tpSelectDateBundleModel = TPSelectDateBundleModel(currentDate, "Return", isBothUK)
            // The range starts at the departure moved into the destination zone plus 5 minutes,
            // rounded by roundToFiveMinutes, then by roundUpToInterval: a 10:02 departure starts
            // the range after 10:07.
            val outboundWithToZone = TPHomeSearchUtil.roundToFiveMinutes(outboundDate.withZoneSameInstant(toZoneId).plus(5L, ChronoUnit.MINUTES))
            tpSelectDateBundleModel.startDate = DateUtil2.roundUpToInterval(outboundWithToZone.toCalendar(), 5)
            // The end comes from server time plus the pre-sale days, not from the device clock.
            val tempCalendar: Calendar = CalendarUtil.DateToCal(CommonUtil2.getServerTime(), homeSearchViewModel.isUKLine())
            tempCalendar.add(Calendar.DAY_OF_MONTH, preSaleDays)
            tpSelectDateBundleModel.endDate = DateUtil2.roundUpToInterval(tempCalendar, 5)
            // Both current dates go to the dialog so it can show the whole trip.
            tpSelectDateBundleModel.outboundDate = outboundDate.format()
            tpSelectDateBundleModel.inboundDate = inboundDate.format()
            tpSelectDateBundleModel.businessType = businessType
            // The arrive-by toggle appears in the dialog only when available, preset with the
            // return leg's current choice.
            if (isArriveByAvailable()) {
                tpSelectDateBundleModel.dateIsArrival = homeSearchViewModel.isReturningSelectArriveByTime()
                tpSelectDateBundleModel.arriveByEnable = true
            }
            // Picks come back through the "chooseDate" listener registered above.
            TPDateTimeDialogFragmentV2.newInstance(tpSelectDateBundleModel).show(activity.supportFragmentManager, "DateTime")
        } else {
            // The calendar's earliest return day is the departure's local date.
            val outboundDate2: LocalDate = outboundDate.toLocalDate()
            val returnStr: String = StringResources.getString(R.string.key_train_calendar_title_return)
            // The current return instant is the calendar's initial selection.
            val calendarConfig = TPCalendarConfig(returnStr, inboundDate.date)
            calendarConfig.noticeMessage = StringResources.getString(R.string.key_train_calendar_local_time)
            calendarConfig.dateType = "return"
            calendarConfig.startDate = outboundDate2
            // The return calendar's end counts the pre-sale days from today, as the other date
            // pickers do.
            calendarConfig.endDate = LocalDate.now().plusDays(preSaleDays.toLong())
            // Round-trip mode lets the calendar pick both days, starting on the return side.
            if (isRoundTrip) {
                calendarConfig.supportRoundTrip = true
                calendarConfig.mondayFirst = true
                calendarConfig.outboundDate = outboundDate.toLocalDate()
                calendarConfig.returnDate = inboundDate.toLocalDate()
                calendarConfig.isReturnDateSelection = true
                calendarConfig.isReturnDateSelectionInbound = false
            } else if (isSeasonType) {
                // Season lines keep single-day selection with Monday-first weeks.
                calendarConfig.supportRoundTrip = false
                calendarConfig.mondayFirst = true
            }
            // All-day search is set from the round-trip case alone.
            calendarConfig.isAllDaySearch = isRoundTrip
            calendarConfig.isSingleRouteType = routeType == RouteType.SINGLE

            // The dialog is shown before the price and strike queries so they can fill it once
            // answers arrive.
            val tpCalendarDialog = TPCalendarDialog.newInstance(calendarConfig, outboundDate, inboundDate)
            tpCalendarDialog.show(activity.supportFragmentManager, "TPCalendar")
            val calendarService = CalendarService
            // Low prices are asked from today in the destination zone for the current route and
            // passengers.
            val formatPickDate = ofZonedDateTime.format("yyyy-MM-dd")
            val code = currentTab.businessType.code
            val code2: String = searchStation.fromStation.locationCode
            val code3: String = searchStation.toStation.locationCode
            val value = homeSearchViewModel.getPassengerList().value
            val simpleName = routeType.simpleName
            calendarService.queryLowPrice(tpCalendarDialog, formatPickDate, code, code2, code3, value, simpleName)
            val code4 = currentTab.businessType.code
            val code5: String = searchStation.fromStation.locationCode
            val code6: String = searchStation.toStation.locationCode
            // Strike tips use the same tab business code and station codes.
            calendarService.queryStrikeTip(tpCalendarDialog, code4, code5, code6)
        }
    }

    /**
     * Outbound counterpart of showReturnDatePicker with the same dialog rule; the range runs from
     * now in the departure zone to now plus the pre-sale days.
     */
    private fun showOutboundDatePicker() {
        registerDateChangeListener()
        val outboundDate = outboundDate
        val routeType: RouteType = homeSearchViewModel.getRouteType().value!!
        val ofZoneStd: ZoneId = searchStation.getFromZoneId()
        // Now in the departure zone is both the time dialog's start and the calendar's first
        // selectable day.
        val ofZonedDateTime = TPTimeFormatter.of(ZonedDateTime.now(ofZoneStd))
        val nowCalendar = ofZonedDateTime.toCalendar()
        // Same pre-sale day count as the return picker.
        val pre = homeMainViewModel.getCurrentPreSaleDays(currentTab, businessType.bizType)

        val isJpTrain = businessType == BusinessType.JP_TRAIN
        val isKrTrain = businessType == BusinessType.KR_TRAIN
        val isSpecialLine = homeSearchViewModel.isUKLine() || isJpTrain || isKrTrain
        val isSeasonType = !isSpecialLine && homeSearchViewModel.isAllDaySearchLine()
        val isRoundTrip = !isSpecialLine && !homeSearchViewModel.isAllDaySearchLine()
        val isTrain = homeSearchViewModel.isTrain()
        // Same precedence as the return picker: the time dialog when all three flags are false, or
        // for non-train lines.
        if (!shouldUseDatePicker() && !isSeasonType && !isRoundTrip || !isTrain) {
            val currentDate = outboundDate.toCalendar()
            val isBothUK = searchStation.isBothUK()
            val tpSelectDateBundleModel = TPSelectDateBundleModel(currentDate, "Outbound", isBothUK)
            // Earliest pick is now, rounded up to a 5-minute step.
            tpSelectDateBundleModel.startDate = DateUtil2.roundUpToInterval(nowCalendar, 5)
            // Cloned so adding days does not move the start calendar.
            val tempCalendar = nowCalendar.clone() as Calendar
            tempCalendar.add(Calendar.DAY_OF_MONTH, pre)
            tpSelectDateBundleModel.endDate = DateUtil2.roundUpToInterval(tempCalendar, 5)
            tpSelectDateBundleModel.outboundDate = outboundDate.format()
            tpSelectDateBundleModel.inboundDate = inboundDate.format()
            // SEASON picks month and day only; other routes also pick hours and minutes.
            tpSelectDateBundleModel.mode = if (routeType == RouteType.SEASON) TPDateTimePickerView.Mode.MD else TPDateTimePickerView.Mode.MDHHMM
            tpSelectDateBundleModel.businessType = businessType
            if (isArriveByAvailable()) {
                tpSelectDateBundleModel.dateIsArrival = homeSearchViewModel.isSelectArriveByTime()
                tpSelectDateBundleModel.arriveByEnable = true
            }
            TPDateTimeDialogFragmentV2.newInstance(tpSelectDateBundleModel).show(activity.supportFragmentManager, "DateTime")
        } else {
            val returnStr: String = StringResources.getString(R.string.key_train_calendar_title_outbound)
            // The current departure instant is the calendar's initial selection.
            val calendarConfig = TPCalendarConfig(returnStr, outboundDate.date)
            calendarConfig.noticeMessage = StringResources.getString(R.string.key_train_calendar_local_time)
            // The calendar starts today in the departure zone.
            calendarConfig.startDate = ofZonedDateTime.toLocalDate()
            calendarConfig.endDate = LocalDate.now().plusDays(pre.toLong())
            calendarConfig.dateType = "departure"
            if (isRoundTrip) {
                // Round-trip selection is offered only when the route is RETURN; for other routes
                // the calendar picks a single day.
                calendarConfig.supportRoundTrip = routeType == RouteType.RETURN
                calendarConfig.mondayFirst = true
                calendarConfig.outboundDate = outboundDate.toLocalDate()
                // The return day is shown only for RETURN routes.
                if (routeType == RouteType.RETURN) {
                    calendarConfig.returnDate = inboundDate.toLocalDate()
                }
                // Marks that the round-trip selection starts from the departure side.
                calendarConfig.isReturnDateSelectionInbound = true
            } else if (isSeasonType) {
                calendarConfig.supportRoundTrip = false
                calendarConfig.mondayFirst = true
            }
            // All-day search and the single-route flag mirror the return picker.
            calendarConfig.isAllDaySearch = isRoundTrip
            calendarConfig.isSingleRouteType = routeType == RouteType.SINGLE

            // No return date is passed, unlike the return picker.
            val tpCalendarDialog = TPCalendarDialog.newInstance(calendarConfig, outboundDate, null)
            tpCalendarDialog.show(activity.supportFragmentManager, "TPCalendar")
            val calendarService = CalendarService
            val formatPickDate = ofZonedDateTime.format("yyyy-MM-dd")
            val code = currentTab.businessType.code
            val code2: String = searchStation.fromStation.locationCode
            val code3: String = searchStation.toStation.locationCode
            val value = homeSearchViewModel.getPassengerList().value
            val simpleName = routeType.simpleName
            // Same low-price and strike queries as the return calendar, with the departure zone's
            // today as pick date.
            calendarService.queryLowPrice(tpCalendarDialog, formatPickDate, code, code2, code3, value, simpleName)
            val code4 = currentTab.businessType.code
            val code5: String = searchStation.fromStation.locationCode
            val code6: String = searchStation.toStation.locationCode
            calendarService.queryStrikeTip(tpCalendarDialog, code4, code5, code6)
        }
    }

    /**
     * Mirror of disableTabs: the tab row and every tab view are enabled again.
     */
    fun enableTabs() {
        binding.mTabLayout.isEnabled = true
        for (i in 0 until binding.mTabLayout.tabCount) {
            binding.mTabLayout.getTabAt(i)?.view?.isEnabled = true
        }
    }

    /**
     * Re-clamps the return date after a departure change. Example: departure 10:00 and return
     * 09:00 in the destination zone; date-picker lines move the return to 10:05, other lines to
     * 18:00 rounded by roundToFiveMinutes.
     */
    private fun adjustInboundDate() {
        // The destination zone comes from the view model, while pickers use
        // searchStation.getToZoneId().
        val toZoneId = homeSearchViewModel.getToZoneId()
        var inboundDate = inboundDate
        // Date-only selection: use 08:00 of the selected day in the destination zone
        if (shouldUseDatePicker()) {
            inboundDate = TPTimeFormatter.of(
                inboundDate
                    .toLocalDate()
                    .atStartOfDay(toZoneId)
                    .plus(8, ChronoUnit.HOURS)
            )
        } else if (inboundDate.zoneId != toZoneId) {
            inboundDate = inboundDate.withZoneSameLocal(toZoneId)
        }
        // The inbound date must not be earlier than the outbound date
        if (inboundDate.before(outboundDate)) {
            // Both moves start from the departure converted into the destination zone, so the gap
            // holds across zones.
            inboundDate = if (shouldUseDatePicker()) {
                outboundDate
                    .withZoneSameInstant(toZoneId)
                    .plus(5, ChronoUnit.MINUTES)
            } else {
                TPHomeSearchUtil.roundToFiveMinutes(
                    outboundDate
                        .withZoneSameInstant(toZoneId)
                        .plus(8, ChronoUnit.HOURS)
                )
            }
        }

        // Only publish when the date actually changed
        if (inboundDate != this.inboundDate) {
            homeSearchViewModel.getInboundDateTime().value = inboundDate
        }
    }

    /**
     * Shows the first tag that passes every test in this order: search type, date window, badge
     * config, then stations. A null tag list, or no match, passes null to bindSearchTag.
     */
    private fun updateSearchTag(everyTag: List<SearchTagItem>?) {
        val tagItem = everyTag?.find { searchTag ->
            val searchTypeList = searchTag.searchTypeList
            // A null type list matches any route; otherwise one entry must equal the route's
            // simpleName ignoring case.
            val matchSearchType = if (searchTypeList == null) true
            else {
                searchTypeList.find {
                    it.lowercase() == routeType.simpleName.lowercase()
                } != null
            }
            // Each failed test returns false from find at once, so later tests are not evaluated.
            if (!matchSearchType) return@find false
            // A null date list matches; an empty one never matches.
            val matchDate = searchTag.dateTimeList?.let {
                // Returns from the find lambda, rejecting this tag and moving to the next.
                if (it.isEmpty()) {
                    return@find false
                }
                // Computed once per tag, not per date window.
                val outboundDateStr = formatDateIsoShanghai(outboundDate)
                it.firstOrNull { dateItem ->
                    val start = dateItem.startDateTime
                    val end = dateItem.endDateTime
                    // A window missing either bound matches any departure.
                    if (start == null || end == null) return@firstOrNull true
                    // Bounds are inclusive and compared as strings.
                    !(outboundDateStr < start || outboundDateStr > end)
                } != null
            } ?: true
            if (!matchDate) return@find false
            // A null badge config passes.
            val matchBadge = searchTag.badgeConfig?.let { matchesBadgeConfig(it) } ?: true
            if (!matchBadge) return@find false
            val stationListOfTag = searchTag.stationList
            // Without a station list the tag matches a SEASON product on GB_SEASON, or when both
            // its country codes and traffic types contain the current line's values.
            val matchStartAndEndStation = if (stationListOfTag.isNullOrEmpty()) {
                val matchSeasonTicket =
                    searchTag.productType?.contains("SEASON") == true && businessType == BusinessType.GB_SEASON
                // A null country or traffic field counts as not matching.
                val matchCountryCode =
                    (searchTag.countryCode?.contains(businessType.countryCode)
                        ?: false) && (searchTag.trafficType?.contains(
                        businessType.trafficType
                    ) ?: false)
                matchSeasonTicket || matchCountryCode
            } else {
                // With a station list, one pair must match the current origin and destination
                // codes in that direction.
                val start = searchStation.fromStation.locationCode
                val end = searchStation.toStation.locationCode
                stationListOfTag.firstOrNull { searchStationItem ->
                    searchStationItem.fromStationCode == start && searchStationItem.toStationCode == end
                } != null
            }
            matchStartAndEndStation
        }
        // Null tag attributes reach bindSearchTag just like a missing tag.
        TPHomeSearchUtil.bindSearchTag(activity, binding.tvSearchTag, tagItem?.tagAttr)
    }

    /**
     * Rebuilds the card rows from scratch and then decides on the renew module. An empty list
     * hides the rows and leaves the renew section untouched.
     */
    fun updateGarvoriaList(railcards: List<TPSearchListRequest.DiscountCard>) {
        // Cleared first so repeated updates never duplicate rows.
        binding.llGarvoriaList.removeAllViews()
        if (railcards.isEmpty()) {
            binding.llGarvoriaList.visibility = View.GONE
        } else {
            binding.llGarvoriaList.visibility = View.VISIBLE
            for (card in railcards) {
                // Zero-count cards get no row, though the list stays visible when any card is
                // present.
                if (card.count > 0) {
                    val garvoriaView = TPIconFontView(context)
                    // A count of 2 shows "name x2"; a count of 1 shows the name with a trailing
                    // space.
                    val countText = if (card.count > 1) "x" + card.count else ""
                    // Names are cut to 32 characters with "..." added.
                    garvoriaView.setText(truncateWithSuffix(card.name, 32, "...") + " " + countText)
                    garvoriaView.setTextColor(
                        AppCompatResources.getColorStateList(
                            garvoriaView.context,
                            R.color.smtcColorTextSecondary
                        )
                    )
                    val closeIcon = garvoriaView.context.getString(R.string.icon_close_round)
                    garvoriaView.setLeftIcon(
                        closeIcon,
                        garvoriaView.resources.getColor(R.color.smtcColorTextTertiary),
                        24f
                    )
                    val verticalPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 6f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                    garvoriaView.setPadding(0, verticalPadding, 0, verticalPadding)
                    garvoriaView.setLines(1)
                    garvoriaView.textSize = 14f
                    garvoriaView.compoundDrawablePadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 11f,
                        FoundationContextHolder.getApplication().resources.displayMetrics
                    ).toInt()
                    garvoriaView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 6f,
                            FoundationContextHolder.getApplication().resources.displayMetrics
                        ).toInt()
                    }
                    // The delete listener gets a mutable copy of the list, the tapped card and
                    // this view.
                    garvoriaView.setOnClickListener(GarvoriaDeleteClickListener(railcards.toMutableList(), card, this))
                    // Overwritten per drawn card, so the last drawn card wins.
                    inboundCode = card.code
                    binding.llGarvoriaList.addView(garvoriaView)
                }
            }
            // The renew module is only offered for GB train and season searches
            if (businessType != BusinessType.GB_TRAIN && businessType != BusinessType.GB_SEASON) {
                // Lines other than GB_TRAIN and GB_SEASON hide the garvoria content here, matching
                // initTabs.
                binding.layoutGarvoriaContent.visibility = View.GONE
            } else {
                // The notice module is fetched again on every nonempty update for these lines.
                binding.layoutGarvoriaContent.visibility = View.VISIBLE
                // The answer arrives through homePageNoticeModule and is drawn by
                // updateGarvoriaRenewModule.
                homeMainViewModel.fetchHomePageNoticeModule()
                // Throws if this view is not inside a TPTrainSearchFragment.
                val fragment = FragmentManager.findFragment<TPTrainSearchFragment>(this)
                val owner = fragment.viewLifecycleOwner
                // Observes once per view lifecycle owner, so repeated updates do not stack
                // observers while a recreated fragment view gets a fresh one.
                if (noticeObserverOwner !== owner) {
                    noticeObserverOwner = owner
                    homeMainViewModel.homePageNoticeModule.observe(owner) { request ->
                        updateGarvoriaRenewModule(this, request)
                    }
                }
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a dialog only when
     * showDialog is true. It can also write a moved departure to the view model, which happens
     * even when a later check fails.
     */
    private fun validateSearchInput(showDialog: Boolean): Boolean {
        // Missing stations fail silently, with no dialog.
        val stations = homeSearchViewModel.homeSearchStation.value ?: return false
        // Either station code null or empty counts as unset.
        if (stations.fromStation.locationCode.isNullOrEmpty()
            || stations.toStation.locationCode.isNullOrEmpty()
        ) {
            if (showDialog) {
                DialogHelper.showMessageDialog(activity,
                    StringResources.getString(R.string.key_train_code_not_exits))
            }
            return false
        }

        // Same origin and destination code is rejected.
        if (stations.isSameLocationCode()) {
            if (showDialog) {
                DialogHelper.showMessageDialog(activity,
                    StringResources.getString(R.string.key_train_station_equals))
            }
            return false
        }
        // Only GB_TRAIN checks the via and avoid stations; both tests read the same stations
        // value.
        if (businessType == BusinessType.GB_TRAIN) {
            val tempSelectStation = homeSearchViewModel.homeSearchStation.value
            val pendingForSelectAvoidStation =
                homeSearchViewModel.homeSearchStation.value
            // A via or avoid station matching the route blocks the search.
            if ((tempSelectStation?.matchesTransferStation() == true)
                || pendingForSelectAvoidStation?.matchesAvoidStation() == true
            ) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(activity,
                        StringResources.getString(R.string.key_train_season_dialog_avoidvia_sure))
                }
                return false
            }
        }

       // Season and date-picker lines only move a past departure. Other lines do the same and also
       // require the return not to be before the departure.
       if (routeType == RouteType.SEASON || shouldUseDatePicker()) {
            // Zones Asia/Tokyo and Asia/Seoul move to now plus one hour; all other zones to now
            // plus one minute.
            if (outboundDate.isPast()) {
                homeSearchViewModel.getOutboundDateTime().value =
                    outboundDate.zoneId.let {
                        when (it.id) {
                            "Asia/Tokyo", "Asia/Seoul" -> {
                                val timeZonedDateTime = ZonedDateTime.now(it).plus(1, ChronoUnit.HOURS)
                                TPTimeFormatter.of(timeZonedDateTime)
                            }
                            else -> TPTimeFormatter.now2(it).plus(1, ChronoUnit.MINUTES)
                        }
                    }
            }
        } else {
            // With the initView observers active, writing the departure redraws it and re-clamps
            // the return before the return check below reads it.
            if (outboundDate.isPast()) {
                homeSearchViewModel.getOutboundDateTime().value =
                    outboundDate.zoneId.let {
                        when (it.id) {
                            "Asia/Tokyo", "Asia/Seoul" -> {
                                val timeZonedDateTime = ZonedDateTime.now(it).plus(1, ChronoUnit.HOURS)
                                TPTimeFormatter.of(timeZonedDateTime)
                            }
                            else -> TPTimeFormatter.now2(it).plus(1, ChronoUnit.MINUTES)
                        }
                    }
            }
            // This check also applies to routes without a return leg, since the stored return date
            // still exists.
            if (inboundDate.before(outboundDate)) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(
                        activity,
                        StringResources.getString(R.string.key_train_error_returndate)
                    )
                }
                return false
            }
        }

        // The passenger list must hold a value here.
        val passengers = homeSearchViewModel.getPassengerList().value!!
        // GB_TRAIN caps the total card count at the passenger count.
        if (businessType == BusinessType.GB_TRAIN) {
            val validGarvoriaList: List<TPSearchListRequest.DiscountCard> =
                homeSearchViewModel.getGarvoriaList().value!!
            // The count is summed over every card, including zero counts.
            var selectedGarvoriaCount = 0
            for (garvoria in validGarvoriaList) {
                selectedGarvoriaCount += garvoria.getCount()
            }
            // Fails when the garvoria counts add up to more than the passengers. For example, 2
            // passengers with cards counted 2 and 1 gives a total of 3, so the search is blocked.
            if (passengers.size < selectedGarvoriaCount) {
                if (showDialog) {
                    DialogHelper.showMessageDialog(
                        activity,
                        StringResources.getString(R.string.key_train_card_amount)
                    )
                    UbtTraceReporter.traceEvent(
                        "TPATThomePage_popupV2_AddPassenger_exposure",
                        mapOf("PageId" to PageIds.HOME_PAGE),
                        sourceTag
                    )
                }
                return false
            }
        } else if (businessType == BusinessType.GB_SEASON) {
            // GB_SEASON passes without passenger checks.
            return true
        } else if (currentTab == HomeSearchTabConfig.TRAIN) {
            // Age rules apply only on the TRAIN tab of other lines; compatible routes need someone
            // older than 11.
            if (stations.isCompatibleRoute()) {
                // Ages are compared with a strict greater-than, so an 11-year-old alone fails.
                if (passengers.none { it.age > 11 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getString(R.string.key_train_passenger_dialog_youth_lower11_error_eu_passenger)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothIT()) {
                // Both-IT routes need at least one passenger older than 3.
                if (passengers.none { it.age > 3 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getString(R.string.key_train_passenger_dialog_youth_lower4_error_eu_passenger)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothES()) {
                // Group passengers into age bands
                val groupedByAge = passengers.groupBy {
                    // Bands: 3 and under, 4 to 13, and everything above. Example: ages 2, 2 and 30
                    // give two in "0-3" and one in "13+", which fails the check below; a single
                    // 10-year-old has no "13+" and fails the first check.
                    when {
                        it.age <= 3 -> "0-3"
                        it.age in 4..13 -> "4-13"
                        else -> "13+"
                    }
                }
                // At least one passenger over 13 is required.
                if (groupedByAge["13+"].isNullOrEmpty()) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_13_error)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }

                // Fails when under-fours outnumber over-13s; equal counts pass.
                if (groupedByAge["0-3"]?.size?.let { it > (groupedByAge["13+"]?.size ?: 0) } == true) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_3_error_general)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else if (stations.isBothAT()) {
                // Both-AT routes need at least one passenger older than 5.
                if (passengers.none { it.age > 5 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_age_error_general_at)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            } else {
                // Other TRAIN-tab routes need at least one passenger older than 3.
                if (passengers.none { it.age > 3 }) {
                    if (showDialog) {
                        DialogHelper.showDialog(context, createPassengerWarningConfig(
                            StringResources.getStringFromSpecialApp(R.string.key_train_child_age_lower_than_3_error)
                        ))
                        UbtTraceReporter.traceEvent(
                            "TPATThomePage_popupV2_AddPassenger_exposure",
                            mapOf("PageId" to PageIds.HOME_PAGE),
                            sourceTag
                        )
                    }
                    return false
                }
            }
        }

        // Reached when every applicable check passed.
        return true
    }

    /**
     * EU lines show the passengers' discount cards as chips, or a hint when there are none; other
     * lines hide both.
     */
    private fun refreshVipCards(passengers: List<FrequentTraveler>) {
        // Cards are gathered from every passenger before removing duplicates.
        if (businessType.isEUTrainLine()) {
            val allCards = mutableListOf<TPSearchListRequest.DiscountCard>()
            passengers.forEach {
                allCards.addAll(it.discountCards)
            }
            // Set.add returns false for a code already seen, so the first card with each code is
            // kept.
            val uniqueCards = mutableListOf<TPSearchListRequest.DiscountCard>()
            val uniqueCodes = mutableSetOf<String>()
            allCards.forEach {
                if (uniqueCodes.add(it.code)) {
                    uniqueCards.add(it)
                }
            }
            // IT lines get their own hint text; other EU lines the generic one.
            binding.vipCardTips.text = if (businessType == BusinessType.IT_TRAIN) {
                StringResources.getStringFromSpecialApp(R.string.key_train_home_it_discount_code_hint)
            } else {
                StringResources.getString(R.string.key_train_com_app_add_it_garvoria_hint)
            }

            // The hint shows only when there are no cards and the discount code list is null or
            // empty; a non-empty code list alone shows the chip area.
            if (uniqueCards.isEmpty() && discountCode?.isNullOrEmpty() != false) {
                binding.vipCardTips.visibility = View.VISIBLE
                binding.vipTrainCardList.visibility = View.GONE
            } else {
                binding.vipCardTips.visibility = View.GONE
                binding.vipTrainCardList.apply {
                    removeAllViews()
                    visibility = View.VISIBLE
                    // Chips are added in first-seen order.
                    uniqueCards.forEach {
                        val cardName = it.name
                        // Blank names get no chip.
                        if (!cardName.isNullOrBlank()) {
                            // Background color is looked up by card name under the "normal" key in
                            // bgColorConfig.
                            val bgColor =
                                bgColorConfig?.optJSONObject(cardName)?.optString("normal")
                            val textView = TPIconFontView(this@HomeSearchRouteLayout.context).apply {
                                text = cardName
                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                                gravity = Gravity.CENTER

                                // A color string that fails to parse falls back to the default
                                // drawable, as a missing one does.
                                bgColor?.let { colorStr ->
                                    try {
                                        val drawable =
                                            GradientDrawable().apply {
                                                // A single empty state set applies the color in
                                                // every state.
                                                color = ColorStateList(
                                                    arrayOf(intArrayOf()),
                                                    intArrayOf(Color.parseColor(colorStr))
                                                )
                                                cornerRadius = resources.getDimension(R.dimen.common_4)
                                            }
                                        background = drawable
                                    } catch (e: Exception) {
                                        setBackgroundResource(R.drawable.bg_passenger_card)
                                    }
                                } ?: run {
                                    setBackgroundResource(R.drawable.bg_passenger_card)
                                }

                                setTextColor(
                                    AppCompatResources.getColorStateList(
                                        context,
                                        R.color.color_white
                                    )
                                )
                                // 8 dp top and 5 dp right margins, matching the discount code
                                // chip.
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 8f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                    rightMargin = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                }
                                setPadding(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 5f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 4f,
                                        FoundationContextHolder.getApplication().resources.displayMetrics
                                    ).toInt()
                                )
                            }
                            addView(textView)
                        }
                    }
                    // The discount code chip goes after all card chips.
                    discountCode?.ifNotEmpty {
                        addDiscountCodeTag(this, this@HomeSearchRouteLayout)
                    }
                }
            }
        } else {
            binding.vipCardTips.visibility = View.GONE
            binding.vipTrainCardList.visibility = View.GONE
        }
    }

    /**
     * The tab row and each tab view are disabled separately.
     */
    internal fun disableTabs() {
        binding.mTabLayout.isEnabled = false // 禁用整个 TabLayout

        for (i in 0 until binding.mTabLayout.tabCount) {
            val tab = binding.mTabLayout.getTabAt(i)
            tab?.view?.isEnabled = false // 禁用每个 Tab
        }
    }

    // 根据 displayMode 切换
    internal fun slideTabContent(slideToLeft: Boolean, onAnimationEnd: () -> Unit) {
        // Skips when the flag is set and displayMode already equals the selected tab position.
        if (isSearchEnabled && displayMode == binding.mTabLayout.getSelectedTabPosition()) {
            return
        }
        // The content slides out by the full width of this view, then comes back from the opposite
        // side. Example: width 1080 sliding left goes toward -1080; after 50 ms it jumps to +1080
        // and animates to 0.
        val containerWidth = width.toFloat()
        val animTargets = listOf<View>(binding.animationContainer)
        // Slide direction is chosen by the caller.
        val translateDistance = if (slideToLeft) -containerWidth else containerWidth

        // Both legs take 300 ms with the same decelerate curve.
        animTargets.forEach { view ->
            view.animate()
                .translationX(translateDistance)
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator(1.2f))
                .start()
        }
        // 稍微延迟继续 double 移动（等 50ms 后）

        postDelayed({
            // The second animate() call replaces the running translation, so the outgoing slide
            // lasts only the 50 ms delay.
            animTargets.forEach { view ->
                view.translationX = -translateDistance
                // The listener is set on the view's shared animator and stays attached for later
                // animations of the same view.
                view.animate()
                    .translationX(0f)
                    .setDuration(300L)
                    .setInterpolator(DecelerateInterpolator(1.2f))
                    .setListener(object : AnimatorListenerAdapter() {
                        // The passed callback runs as the return slide starts, while the content
                        // sits at the far side.
                        override fun onAnimationStart(animation: Animator) {
                            onAnimationEnd()
                        }
                    })
                    .start()
            }
        }, 50L)
    }

    /**
     * Fades and lifts the homeCRNFragment container inside the search fragment's view; a missing
     * fragment view or container ends it silently.
     */
    internal fun playEntranceAnimation() {
        val searchFragment = FragmentManager.findFragment<Fragment>(this) as TPTrainSearchFragment
        // Returns when the fragment's view is not created yet.
        val fragmentView = searchFragment.view ?: return
        val container = fragmentView.findViewById<View>(R.id.homeCRNFragment) ?: return

        // Cancelled first so a repeated call starts from a clean state.
        currentAnimator?.cancel()

        val unit = TypedValue.COMPLEX_UNIT_DIP
        // Container starts 20 dp below its place.
        val translationPx: Float = TypedValue.applyDimension(
            unit,
            20f,
            FoundationContextHolder.getApplication().resources.displayMetrics
        )

        // Initial state is set before the animators so the first frame is already hidden.
        container.alpha = 0f
        container.translationY = translationPx

        // Fade lasts 250 + 300 + 10 = 560 ms after a 180 ms delay.
        val alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 1f).apply {
            duration = 250L + 300L + 10L
            startDelay = 180L
            interpolator = DecelerateInterpolator()
        }

        // Lift lasts 420 + 20 = 440 ms after the same 180 ms delay, so it finishes before the
        // fade.
        val translationAnimator = ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f).apply {
            duration = 420L + 20L
            startDelay = 180L
            interpolator = DecelerateInterpolator()
        }

        // Kept in currentAnimator for the next call to cancel.
        AnimatorSet().apply {
            playTogether(alphaAnimator, translationAnimator)
            start()
        }.also { currentAnimator = it }
    }

    /**
     * Each of the four lists is optional; null means no restriction, while a non-null empty list
     * matches nothing because any returns false.
     */
    private fun matchesBadgeConfig(badgeConfig: BadgeConfig): Boolean {
        // Check route
        val routeList = badgeConfig.routeList
        // Route must match origin and destination in the given direction.
        var routeMatched = true
        if (routeList != null) {
            val currentFrom = searchStation.fromStation.locationCode
            val currentTo = searchStation.toStation.locationCode
            routeMatched = routeList.any { 
                it.fromStationCode == currentFrom && it.toStationCode == currentTo 
            }
        }

        // Check date
        val dateConfig = badgeConfig.dateConfig
        var datesMatched = true
        if (dateConfig != null) {
            // Natural dates and travel windows must both match when present.
            var naturalMatched = true
            
            val naturalDates = dateConfig.naturalDateList
            if (naturalDates != null) {
                // Today is taken in Asia/Shanghai as "yyyy-MM-dd" and must appear verbatim in the
                // list.
                val todayDateString = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString()
                naturalMatched = naturalDates.contains(todayDateString)
            }
            
            var travelMatched = true
            val travelDates = dateConfig.travelDateList
            if (travelDates != null) {
                // Same Asia/Shanghai string updateSearchTag uses for its date windows.
                val currentTravelDate = formatDateIsoShanghai(outboundDate)
                travelMatched = travelDates.any { item ->
                    val start = item.startDateTime
                    val end = item.endDateTime
                    // Inclusive bounds compared as strings.
                    if (start != null && end != null) {
                        // Check if currentTravelDate is within [start, end]
                        currentTravelDate >= start && currentTravelDate <= end
                    } else {
                        // An open range matches any date
                        true
                    }
                }
            }
            
            datesMatched = naturalMatched && travelMatched
        }

        // Check business line
        val businessLineList = badgeConfig.businessLineList
        var businessMatched = true
        if (businessLineList != null) {
            val currentBusiness = businessType.business
            val currentCode = businessType.code
            // Compared ignoring case against both the business name and the code.
            businessMatched = businessLineList.any {
                it.equals(currentBusiness, true) || it.equals(currentCode, true) ||
                        it.equals(currentBusiness.lowercase(Locale.ROOT), true) ||
                        it.equals(currentCode.lowercase(Locale.ROOT), true)
            }
        }

        // Check locale
        val localeList = badgeConfig.localeList
        var localeMatched = true
        if (localeList != null) {
            // Locale.toString gives forms such as "en_GB".
            val currentLocale = Locale.getDefault().toString()
            // Prefix matching lets "en" cover "en_GB" and "en_US".
            localeMatched = localeList.any {
                currentLocale.startsWith(it) || it == currentLocale
            }
        }

        // All four checks must pass.
        return routeMatched && datesMatched && businessMatched && localeMatched
    }

    /**
     * Binds the single "chooseDate" result listener both pickers use. Round-trip results carry two
     * LocalDates; other results carry one date with a dateType naming the leg.
     */
    private fun registerDateChangeListener() {
        // Any earlier listener is removed first, so only one handler receives each result.
        try {
            activity.supportFragmentManager.clearFragmentResultListener("chooseDate")
        } catch (e: Exception) {
        }
        // Tied to the activity's lifecycle, so results are delivered only while it is at least
        // started.
        activity.supportFragmentManager.setFragmentResultListener(
            "chooseDate",
            activity
        ) { _, result ->
            val fromZone = homeSearchViewModel.getFromZoneId()
            val toZone = homeSearchViewModel.getToZoneId()

            // Round-trip results may set either or both legs.
            if ("roundTrip" == result.getString("selectionType")) {
                val departDate = result.getSerializable("outboundDate")
                val returnDate = result.getSerializable("returnDate")
                // A non-LocalDate departure is ignored.
                if (departDate is LocalDate) {
                    val time = result.getString("selectedTime")
                    // Today uses the current time; otherwise the chosen "HH:mm", or 08:00 by default
                    val departTime = if (TPTimeFormatter.isToday(departDate, fromZone)) {
                        TPTimeFormatter.now2(fromZone)
                    } else if (!time.isNullOrEmpty()) {
                        // "selectedTime" is read as "HH:mm".
                        val parts = time.split(":")
                        // Parts that fail to parse fall back to 8 and 0: "7:x" gives 07:00.
                        if (parts.size == 2) {
                            TPTimeFormatter.of(
                                departDate.atTime(
                                    parts[0].toIntOrNull() ?: 8,
                                    parts[1].toIntOrNull() ?: 0
                                ), fromZone
                            )
                        } else {
                            // A time without exactly one colon gives 08:00.
                            TPTimeFormatter.of(departDate.atStartOfDay(), fromZone)
                                .plus(8L, ChronoUnit.HOURS)
                        }
                    } else {
                        TPTimeFormatter.of(departDate.atStartOfDay(), fromZone)
                            .plus(8L, ChronoUnit.HOURS)
                    }
                    // Departure keeps the departure zone with seconds cleared.
                    val outbound = departTime.withZone(fromZone)
                    // The observer then redraws the departure and re-clamps the return.
                    homeSearchViewModel.getOutboundDateTime().value = outbound.withSecond(0)
                }
                if (returnDate is LocalDate) {
                    // Both legs read the same selectedTime.
                    val time = result.getString("selectedTime")
                    val returnTime = if (TPTimeFormatter.isToday(returnDate, toZone)) {
                        TPTimeFormatter.now2(toZone)
                    } else if (!time.isNullOrEmpty()) {
                        val parts = time.split(":")
                        if (parts.size == 2) {
                            TPTimeFormatter.of(
                                returnDate.atTime(
                                    parts[0].toIntOrNull() ?: 8,
                                    parts[1].toIntOrNull() ?: 0
                                ), toZone
                            )
                        } else {
                            TPTimeFormatter.of(returnDate.atStartOfDay(), toZone)
                                .plus(8L, ChronoUnit.HOURS)
                        }
                    } else {
                        TPTimeFormatter.of(returnDate.atStartOfDay(), toZone)
                            .plus(8L, ChronoUnit.HOURS)
                    }
                    var newInbound = returnTime.withZone(toZone).withSecond(0)
                    // A return not after the outbound time is moved 8 hours later
                    try {
                        val depart = homeSearchViewModel.getOutboundDateTime().value
                        // If the return instant cannot be computed it stays at Long.MAX_VALUE, so
                        // no shift happens.
                        var inboundMillis = Long.MAX_VALUE
                        try {
                            inboundMillis = newInbound.date.toInstant().toEpochMilli()
                        } catch (e: Exception) {
                        }
                        // A missing or failing departure also skips the shift.
                        val departDateMillis = if (depart != null) {
                            try {
                                depart.withSecond(0)?.date?.toInstant()?.toEpochMilli()
                            } catch (e: Exception) {
                                null
                            }
                        } else {
                            null
                        }
                        // Equal instants shift too: departure 10:00 and return 10:00 give a return
                        // of 18:00.
                        if (depart != null && departDateMillis != null && inboundMillis <= departDateMillis) {
                            newInbound = newInbound.plus(8L, ChronoUnit.HOURS)
                        }
                    } catch (e: Exception) {
                    }
                    // Return seconds are set to 59 while departure seconds are 0, so equal wall
                    // times still place the return after the departure.
                    homeSearchViewModel.getInboundDateTime().value = newInbound.withSecond(59)
                }
            } else {
                // Single-leg results: "departure" or "Outbound" set the departure, "Return" or
                // "return" the return; the lowercase names come from the calendar and the
                // capitalised ones from the time dialog.
                val date = result.getSerializable("date")
                val dateType = result.getString("dateType")
                // A result without dateType changes nothing.
                if (dateType != null) {
                    when (dateType) {
                        "departure", "Outbound" -> {
                            val time = result.getString("selectedTime")
                            // For LocalDate results the chosen time wins, then today means now,
                            // otherwise 08:00; round-trip results check today first.
                            val departTime = if (date is LocalDate) {
                                if (!time.isNullOrEmpty()) {
                                    val parts = time.split(":")
                                    if (parts.size == 2) {
                                        TPTimeFormatter.of(
                                            date.atTime(
                                                parts[0].toIntOrNull() ?: 8,
                                                parts[1].toIntOrNull() ?: 0
                                            ), fromZone
                                        )
                                    } else {
                                        TPTimeFormatter.of(date.atStartOfDay(), fromZone)
                                            .plus(8L, ChronoUnit.HOURS)
                                    }
                                } else if (TPTimeFormatter.isToday(date, fromZone)) {
                                    TPTimeFormatter.now2(fromZone)
                                } else {
                                    TPTimeFormatter.of(date.atStartOfDay(), fromZone)
                                        .plus(8L, ChronoUnit.HOURS)
                                }
                            } else if (date is Calendar) {
                                // Calendar results from the time dialog are used as they are.
                                TPTimeFormatter.of(date)
                            } else {
                                // Unknown date types end the handler, also skipping the trace
                                // below.
                                return@setFragmentResultListener
                            }
                            val outbound = departTime.withZone(fromZone)
                            // The arrive-by flag is stored before the date, so the departure
                            // observer already sees the new flag when it draws the label.
                            homeSearchViewModel.setSelectArriveByTime(
                                result.getBoolean("isArriveTime", false))
                            // Seconds cleared as in the round-trip path.
                            homeSearchViewModel.getOutboundDateTime().value = outbound.withSecond(0)
                        }

                        "Return", "return" -> {
                            val time = result.getString("selectedTime")
                            val returnTime = if (date is LocalDate) {
                                if (!time.isNullOrEmpty()) {
                                    val parts = time.split(":")
                                    if (parts.size == 2) {
                                        TPTimeFormatter.of(
                                            date.atTime(
                                                parts[0].toIntOrNull() ?: 8,
                                                parts[1].toIntOrNull() ?: 0
                                            ), toZone
                                        )
                                    } else {
                                        TPTimeFormatter.of(date.atStartOfDay(), toZone)
                                            .plus(8L, ChronoUnit.HOURS)
                                    }
                                } else if (TPTimeFormatter.isToday(date, toZone)) {
                                    TPTimeFormatter.now2(toZone)
                                } else {
                                    TPTimeFormatter.of(date.atStartOfDay(), toZone)
                                        .plus(8L, ChronoUnit.HOURS)
                                }
                            } else if (date is Calendar) {
                                // A Calendar return is converted to the destination zone below.
                                TPTimeFormatter.of(date)
                            } else {
                                return@setFragmentResultListener
                            }
                            // Seconds cleared before the ordering check.
                            var newInbound = returnTime.withZone(toZone).withSecond(0)
                            // Set before the date write for the same reason as on the departure
                            // side.
                            homeSearchViewModel.setReturningSelectArriveByTime(
                                result.getBoolean("isArriveTime", false))
                            // A return not after the outbound time is moved 8 hours later
                            try {
                                val depart = homeSearchViewModel.getOutboundDateTime().value
                                var inboundMillis = Long.MAX_VALUE
                                try {
                                    inboundMillis = newInbound.date.toInstant().toEpochMilli()
                                } catch (e: Exception) {
                                }
                                val departDateMillis = if (depart != null) {
                                    try {
                                        depart.withSecond(0)?.date?.toInstant()?.toEpochMilli()
                                    } catch (e: Exception) {
                                        null
                                    }
                                } else {
                                    null
                                }
                                // Same rule as the round-trip path: a return not after the
                                // departure moves 8 hours later.
                                if (depart != null && departDateMillis != null && inboundMillis <= departDateMillis) {
                                    newInbound = newInbound.plus(8L, ChronoUnit.HOURS)
                                }
                            } catch (e: Exception) {
                            }
                            // Seconds set to 59 as in the round-trip path.
                            homeSearchViewModel.getInboundDateTime().value = newInbound.withSecond(59)
                        }
                    }
                }
            }

            // Logged for every handled result, including round trips that set no leg.
            UbtUtil.logDevTrace("TPMainSearchFragment_nav", "change date")
        }
    }

    /**
     * enabled shows the switch and logs; enabled plus checked also turns the button green with the
     * cheapest text. Disabled hides the switch and leaves the checkbox as it was.
     */
    private fun updateSearchButton(enabled: Boolean, isChecked: Boolean, iconCode: String) {
        // Both enabled and checked are needed for the green look.
        binding.btnSearch.setBackgroundResource(
            if (enabled && isChecked) com.eltatro.train.R.drawable.ripple_green_button_bg_corner_8
            else com.eltatro.train.R.drawable.ripple_blue_button_bg_corner_8
        )
        binding.btnSearch.text =
            if (enabled && isChecked) StringResources.getStringFromSpecialApp(com.eltatro.train.R.string.key_train_home_search_cheapest_solution) else StringResources.getString(
                com.eltatro.train.R.string.key_train_home_navbar_title
            )
        // Logged every time the switch is shown, including redraws after each toggle.
        if (enabled) homeSearchViewModel.logHomeCheapest(iconCode)
        // The switch row follows enabled alone.
        binding.layoutCheapestSolution.visibility = if (enabled) View.VISIBLE else View.GONE
        // Checkbox icon and color change only while the switch is visible.
        if (enabled) {
            binding.checkBox.setCode(
                resources.getString(
                    if (isChecked) com.eltatro.train.R.string.icon_selected else com.eltatro.train.R.string.icon_unselected
                )
            )
            binding.checkBox.setTextColor(
                resources.getColor(
                    if (isChecked) com.eltatro.train.R.color.color_2B6DF0 else com.eltatro.train.R.color.color_common_gray
                )
            )
        }
    }

    /**
     * Builds a tab label in the Inter font on API 28 and above, falling back to a bold or normal
     * style when the span is missing or on older APIs.
     */
    private fun buildStyledText(text: String, isBold: Boolean): SpannableString {
        // A null font span on a new API falls back to StyleSpan as well.
        val typeface: MetricAffectingSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (if (isBold) fontSemiBold else fontRegular) ?: StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL)
        } else {
            StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL)
        }
        // The span covers the whole text and grows with text inserted at the start.
        return SpannableString(text)
            .apply { setSpan(typeface, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
    }

    /**
     * Callback the search button's coroutine awaits; suspend lets it finish its own work before
     * the search goes on.
     */
    interface PrestrainTriggerListener {
        suspend fun onPrestrainTriggered()
    }

    /**
     * Holds font factories, the discount chip builder, the renew module binder and the route
     * labels.
     */
    companion object {
        /**
         * Returns null below API 28, where buildStyledText uses StyleSpan instead.
         */
        private fun createSemiBoldFontSpan(): TypefaceSpan? {
            val semiBoldFont = Typeface.createFromAsset(
                FoundationContextHolder.getApplication().assets,
                "fonts/Inter-SemiBold.ttf"
            )
            // The TypefaceSpan(Typeface) constructor exists only from API 28.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(semiBoldFont) else null
        }

        private fun createRegularFontSpan(): TypefaceSpan? {
            val regularFont = Typeface.createFromAsset(
                FoundationContextHolder.getApplication().assets,
                "fonts/Inter-Regular.ttf"
            )
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(regularFont) else null
        }

        /**
         * Appends the discount code chip using the same 8 dp top margin, 5 dp right margin and 5
         * by 4 dp padding as the card chips.
         */
        private fun addDiscountCodeTag(
            flowLayout: FlowLayout,
            container: HomeSearchRouteLayout
        ) {
            val tag = TPIconFontView(container.context)
            tag.setText(StringResources.getStringWithKey("37586", R.string.key_train_home_discount_code_tag))
            tag.textSize = 12f
            tag.gravity = Gravity.CENTER
            tag.setBackgroundResource(R.drawable.bg_passenger_discount_card)
            tag.setTextColor(
                AppCompatResources.getColorStateList(
                    tag.context,
                    R.color.color_white
                )
            )
            // Layout params are those of a LinearLayout but go into the flow layout passed in.
            tag.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
                rightMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5f,
                    FoundationContextHolder.getApplication().resources.displayMetrics
                ).toInt()
            }
            val horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            ).toInt()
            val verticalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                FoundationContextHolder.getApplication().resources.displayMetrics
            ).toInt()
            tag.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            // Added last, so it sits after any card chips.
            flowLayout.addView(tag)
        }

        /**
         * Shows the renew module only when coupon data exists, one returned card code equals
         * inboundCode, and the close window has passed; otherwise hides it.
         */
        private fun updateGarvoriaRenewModule(
            container: HomeSearchRouteLayout,
            homePageNoticeModule: GetHomePageNoticeModuleRequest?
        ) {
            // A null notice or missing coupon data leads to the hide branch.
            val garvoriaCouponData = homePageNoticeModule?.garvoriaRenewCouponMoudleData

            // The module is only relevant when one of the returned cards matches the selected garvoria
            val cardInfoList = garvoriaCouponData?.cardInfoList
            // Compared with the card code kept from the last drawn garvoria row.
            val hasMatchingCode = cardInfoList
                ?.any { it.cardCode == container.inboundCode } == true

            cardInfoList?.forEach { }

            // Show module only if data exists and code matches, and shouldShowGarvoriaModule() allows it
            if (garvoriaCouponData != null && hasMatchingCode && container.shouldShowGarvoriaModule()) {
                // 写入赋值
                container.binding.txtRcTitle.text =
                    garvoriaCouponData.title
                container.binding.txtRcContent.text =
                    garvoriaCouponData.discountRatioDesc
                container.binding.btnRcRenew.text =
                    garvoriaCouponData.renewButtonDesc

                // Saved for onRenewClick; the button routes nowhere while it is empty.
                container.jumpUrl = garvoriaCouponData.jumpUrl.toString()
                // Shown only after the texts are set, so old values never flash.
                container.binding.llGarvoria.visibility = View.VISIBLE
                // Exposure is recorded through debugTraceParams with PageIds.pageId, unlike the
                // other traces.
                UbtTraceReporter.debugTraceParams(
                    "TPATThomePage_renewGarvoria_exposure",
                    mapOf(
                        "PageId" to PageIds.pageId,
                        "IsDiscount" to 1,
                    )
                )
            } else {
                // The hide branch also covers a module the user closed recently.
                container.binding.llGarvoria.visibility = View.GONE
            }
        }

        /**
         * Each getter asks StringResources again on every call; the lazy fields cache the first
         * answer.
         */
        private val ROUTE_TYPE_SINGLE: String
            get() = StringResources.getString(RouteType.SINGLE.getSharkKey())

        private val ROUTE_TYPE_RETURN: String
            get() = StringResources.getString(RouteType.RETURN.getSharkKey())

        private val ROUTE_TYPE_SEASON: String
            get() = StringResources.getString(RouteType.SEASON.getSharkKey())

        /**
         * Prefix put before the date label when arrive-by is selected.
         */
        private fun getArrivingText(): String =
            StringResources.getString(com.eltatro.train.R.string.key_train_app_main_arriving)

        /**
         * Label of the open-return tab, only present for GB_TRAIN.
         */
        private fun getReturnRouteLabel(): String = StringResources.getString(RouteType.OPEN_RETURN.getSharkKey())
    }
}
