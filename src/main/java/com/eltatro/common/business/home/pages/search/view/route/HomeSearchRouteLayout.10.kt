package com.eltatro.common.business.home.pages.search.view.route

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged
import event.RefreshEvent
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.model.TPHomeRouterModel
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScope
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.pages.search.container.TPTrainSearchFragment
import com.eltatro.common.databinding.LayoutHomeSearchRouteBinding
import com.eltatro.lib.tonet.scope.InnerTonetScope
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.foundation.config.AppInfoConfig
import ctrip.foundation.storage.CTKVStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Route section of the home search page. It wires the click handlers and the
// LiveData observers, builds the search data to send, and manages the garvoria module.
class HomeSearchRouteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    internal var listener: PrestrainTriggerListener? = null
    internal var sourceTag: String? = null
    private val activity: FragmentActivity
    private val homeSearchViewModel: Lazy<HomeSearchViewModel>
    private val outboundDate: Lazy<TPTimeFormatter>
    internal val binding: LayoutHomeSearchRouteBinding
    private val inboundDate: Lazy<TPTimeFormatter>
    private val searchStation: Lazy<JourneyStations>

    fun initView() {
        // 获取TPTrainSearchFragment的实例
        val trainSearchFragment = FragmentManager.findFragment<Fragment>(this) as TPTrainSearchFragment

        this.sourceTag = trainSearchFragment.pageViewIdentify

        // 点击出发时间控件
        binding.layoutDeparture.setDebouncedClickListener(500L) {
            onDepartureClick(it)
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

        // This switch uses a shorter 250 ms debounce than the other 500 ms controls.
        binding.layoutCheapestSolution.setDebouncedClickListener(250L) {
            onCheapestSwitchClick(it)
        }

        // 点击搜索控件
        binding.btnSearch.setDebouncedClickListener(500L) {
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

            logGarvoriaTrace("close")
        }

        // 观察routeType的变化
        getHomeSearchViewModel().routeType.observe(trainSearchFragment) { routeType ->
            updateCheapestSolutionVisibility(routeType)
        }

        getHomeSearchViewModel().homeBusinessType.observe(trainSearchFragment) { businessType ->
            updateAgeTagVisibility(businessType)
        }

        // Unlike the routeType observer above, this one runs selectTab only when the route type
        // actually changes, not on every emission.
        getHomeSearchViewModel().routeType.distinctUntilChanged().observe(trainSearchFragment) { routeType ->
            selectTab(routeType)
        }

        // 观察出发时间的变化并更新界面
        getHomeSearchViewModel().outboundDateTime.observe(trainSearchFragment) { dateTime ->
            updateDepartureText(dateTime)
        }

        // 观察返程时间的变化并更新界面
        getHomeSearchViewModel().inboundDateTime.observe(trainSearchFragment) { dateTime ->
            updateArrivalText(dateTime)
        }

        // 监听搜索车站的变化
        getHomeSearchViewModel().homeSearchStation.observe(trainSearchFragment) { station ->
            updateOutboundDate(station)
        }

        // 观察乘客列表的变化并更新界面
        getHomeSearchViewModel().passengerList.observe(trainSearchFragment) { passengerList ->
            updatePassengerText(passengerList)
        }

        // 观察铁道卡列表的变化并更新界面
        getHomeSearchViewModel().garvoriaList.observe(trainSearchFragment) { railcards ->
            updateGarvoriaText(railcards)
        }

        // 观察标签列表的变化并更新界面
        getHomeSearchViewModel().homeSearchTagItems.observe(trainSearchFragment) { tags ->
            updateTagsFromList(tags)
        }

        // Tags are refreshed on locale changes as well as on tag list changes.
        AppLocaleLiveData.observe(trainSearchFragment) { locale ->
            updateTagsOnLocaleChange(locale)
        }

        // 观察价格保障标签的变化并更新界面
        getHomeSearchViewModel().homePriceBusinessPromise.observe(trainSearchFragment) { config ->
            updatePricePromise(config)
        }

        // 观察“最便宜”开关是否显示的变化并更新界面
        getHomeSearchViewModel().showCheapestSolutionView.observe(trainSearchFragment) { isShow ->
            updateCheapestSolution(isShow)
        }

        // 观察“最便宜”开关是否被选中的变化并更新界面
        getHomeSearchViewModel().cheapestSolution.observe(trainSearchFragment) { isCheck ->
            onCheapestChecked(isCheck)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Removes the event-center listeners on detach, so events are not delivered to a view that
        // has left the window.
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
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGarvoriaRefresh(event: RefreshEvent) {
        InnerTonetScope.launch(createScope()) {
            onError { }
            // Reuses the current garvoria list. If it is null, nothing is refreshed.
            getHomeSearchViewModel().garvoriaList.value?.let { updateGarvoriaList(it) }
        }
    }

    fun packSearchData(showDialog: Boolean): TPHomeRouterModel? {
        // Returns null when validation fails, so callers must handle a missing model.
        if (!isValidSearch(showDialog)) {
            return null
        } else {
            val _currentTab: HomeSearchTabConfig = this.getCurrentTab()
            val pack = TPHomeRouterModel()
            // Only the TRAIN tab maps to "0". Every other tab maps to "1".
            pack.tabType = if (HomeSearchTabConfig.TRAIN === _currentTab) "0" else "1"
            val _trainStation: JourneyStations = this.getSearchStation()
            pack.originStation = _trainStation.fromStation
            pack.destinationStation = _trainStation.toStation
            pack.tiDiscountCodeList = this.getHomeSearchViewModel().discountCode.value
            pack.returnType = this.getRouteType().simpleName
            pack.outwardTimeZoneName = pack.originStation.zoneId.id
            pack.inwardTimeZoneName = pack.destinationStation.zoneId.id
            pack.selectedJourneyType = "outward"
            pack.direction = "OUT"
            pack.originStationCode = _trainStation.fromStation.locationCode
            pack.destinationStationCode = _trainStation.toStation.locationCode
            _trainStation.transferStation?.let { _stationModel: PalStationModel ->
                pack.viaCode = _stationModel.locationCode
            }
            _trainStation.avoidStation?.let { _stationModel: PalStationModel ->
                pack.avoidCode = _stationModel.locationCode
            }
            pack.outwardDepartureDate = this.getOutboundDate().format("yyyy-MM-dd")
            // Arrive-by applies only when it is both selected and available. The outward time then
            // goes into outwardArrivalDateTime, and both depart-by and arrive-by are cleared.
            if (this.getHomeSearchViewModel().isSelectArriveByTime && this.isArriveByAvailable()) {
                // Season routes send only the date. Other routes use formatSearchDate.
                val outwardDepartTime = if (this.getRouteType() === RouteType.SEASON) {
                    this.getOutboundDate().format("yyyy-MM-dd")
                } else {
                    this.formatSearchDate(this.getOutboundDate())
                }
                pack.outwardArrivalDateTime = outwardDepartTime
                pack.outwardDepartBy = null
                pack.outwardArriveBy = null
            } else {
                pack.outwardDepartBy = (if (this.getRouteType() === RouteType.SEASON) {
                    this.getOutboundDate().format("yyyy-MM-dd")
                } else {
                    this.formatSearchDate(this.getOutboundDate())
                })
                pack.outwardArriveBy = null
            }
            // Inward fields are filled only for RETURN routes. For other route types both inward
            // times are cleared.
            if (this.getRouteType() === RouteType.RETURN) {
                // 往返
                pack.inwardDepartureDate =
                    this.getInboundDate().zoneId.id
                // Exactly one of inwardArrivalDateTime and inwardDepartBy is set, depending on the
                // return arrive-by choice.
                if (this.getHomeSearchViewModel().isReturningSelectArriveByTime && this.isArriveByAvailable()) {
                    pack.inwardArrivalDateTime =
                        this.getInboundDate().format()
                    pack.inwardDepartBy = null
                } else {
                    pack.inwardArrivalDateTime = null
                    pack.inwardDepartBy =
                        this.getInboundDate().format()
                }
            } else {
                // 非往返
                pack.inwardDepartBy = null
                pack.inwardArrivalDateTime = null
            }
            pack.passengers =
                getHomeSearchViewModel().passengerList.value
            pack.railcards =
                getHomeSearchViewModel().garvoriaList.value
            // The fare class and source are fixed for every search sent from here.
            pack.fareClass = "ANY"
            pack.source = "HomeSearch"
            return pack
        }
    }

    fun setPrestrainCallback(callback: PrestrainTriggerListener) {
        this.listener = callback
    }

    fun shouldShowGarvoriaModule(): Boolean {
        try {
            // 如果从未被关闭,或关闭已超过7天(604800000毫秒),显示卡片
            val clientId = AppInfoConfig.getClientId()
            val userId = AppInfoConfig.getUserId()
            val key = "hide_garvoria_${clientId}_${userId}"
            val hideTimestamp =
                CTKVStorage.getInstance().getLong("HOME_DOMAIN_HOME_SEARCH", key, 0L)
            // Shows the module if it was never closed (stored 0) or closed more than 7 days ago: 7
            // × 24 × 3600 × 1000 = 604800000 ms.
            return hideTimestamp == 0L || System.currentTimeMillis() - hideTimestamp > 604800000L
        } catch (ignore: java.lang.Exception) {
            // 如果发生异常，默认显示卡片以确保功能可用
        }
        // Any failure reading the stored close time falls back to showing the module.
        return true
    }

    interface PrestrainTriggerListener {
        suspend fun onPrestrainTriggered()
    }
}
