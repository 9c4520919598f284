/*
 * Holds the home search form: selected tab, station pair, route type, outbound and inbound dates
 * with arrive-by flags, passengers and discount cards. Each change is written back through
 * HomeSearchStorageUtils under the current business type. The business type is derived from the
 * tab, stations and route type. Whenever it changes, the observer in homeBusinessType reloads the
 * route type, dates, flags, passengers and cards stored for that type, and most changes also emit
 * a source name on preloadFlow. Properties are built in declaration order and several initializers
 * read values that earlier observers set, so reordering them can break construction.
 */
package com.eltatro.common.business.home.pages.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.eltatro.base.common.contract.constant.BusinessType
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig
import com.eltatro.base.common.contract.constant.RouteType
import com.eltatro.base.common.livedata.AppLocaleLiveData
import com.eltatro.base.common.model.CurrentTag
import com.eltatro.base.common.model.FrequentTraveler
import com.eltatro.base.common.model.JourneyStations
import com.eltatro.base.common.utils.HomeSearchStorageUtils
import com.eltatro.base.common.utils.TPHomeSearchUtil
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.component.network.createScope
import com.eltatro.base.ext.NonNullMutableLiveData
import com.eltatro.base.ext.livedate.toMutableLiveData2
import com.eltatro.base.ext.noStickyObserver
import com.eltatro.base.model.common.HomeSearchTagModel
import com.eltatro.base.model.common.SearchTagItem
import com.eltatro.base.model.common.TPHomeSearchConfigModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.util.time.TPTimeFormatter
import com.eltatro.common.business.home.floatLayer.layer.LayerCallbacks
import com.eltatro.common.business.home.model.home.AtmosphereItem
import com.eltatro.common.business.home.model.home.HomeStationEvent
import com.eltatro.common.business.home.model.home.HomeTabHotelModel
import com.eltatro.lib.tonet.request.RequestBuilder
import ctrip.android.basebusiness.utils.AppBootUtil
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import app.logging.MessageLogger
import com.eltatro.lib.tonet.core.awaitResponse
import app.router.UrlRouter2
import app.result2.ResultCodeFactory
import trace.ubt.PageIds
import trace.ubt.UbtTraceReporter
import app.trace.UbtTraceHelper
import java.time.ZoneId
import java.util.Locale

class HomeSearchViewModel : ViewModel() {

    // 更新国家码
    private var lastObservedCountryCode: String? = null
    /**
     * Last to-station country for which a station-event request was triggered. It is kept apart
     * from lastObservedCountryCode so the locale listener can mark a country as already requested,
     * and the station observer won't request it again.
     */
    private var lastRequestCountryCode: String? = null
    /**
     * Locale last seen by the locale listener; null until AppLocaleLiveData first delivers a
     * locale.
     */
    private var lastRequestLocale: String? = null
    /**
     * Epoch milliseconds of the last accepted fetchHomeStationEvent call, used for its 500 ms
     * throttle; starting at 0 lets the first call through.
     */
    private var lastRequestTime = 0L

    /**
     * Filled by fetchCommonConfig from the train tab's jump URL, or an empty string when the
     * response has none.
     */
    var tabJumpUrl: String? = null

    /**
     * Used by fetchHomeSearchTags to turn fastjson JSONObject tag entries into SearchTagItem.
     */
    val json: Gson = Gson()

    init {
        // Runs before any property below is initialized, since init blocks and property
        // initializers execute in declaration order.
        migrateStorage()
    }

    /**
     * Initial content of tabs; HOTEL is not listed, though selectTab still handles it.
     */
    private val tabIndexList = listOf(
        HomeSearchTabConfig.TRAIN,
        HomeSearchTabConfig.COACH,
        HomeSearchTabConfig.FLIGHT
    )

    private val homeTabHotelModel = MutableLiveData<HomeTabHotelModel>()
    fun getHomeTabHotelModel() = homeTabHotelModel

    /**
     * With replay = 1, a collector that subscribes late still receives the name of the most recent
     * change that requested a preload.
     */
    private val _preloadFlow = MutableSharedFlow<String>(replay = 1)
    val preloadFlow = _preloadFlow.asSharedFlow()

    /**
     * Carries the latest to-station so a collector can prefetch hotel data; replay = 1 keeps only
     * the last one.
     */
    private val _stateFlow = MutableSharedFlow<PalStationModel>(replay = 1)
    val stateFlow = _stateFlow.asSharedFlow()

    private val tabs = MutableLiveData<List<HomeSearchTabConfig>>(tabIndexList)
    fun getTabs() = tabs

    /**
     * Starts from the tab saved locally; the currentTab observer saves it back on each change.
     */
    private val _currentTab = NonNullMutableLiveData(HomeSearchTabConfig.loadFromLocal())

    /**
     * Rebuilt from storage for the current tab's business type every time AppLocaleLiveData emits,
     * so a locale change reloads the station pair. Later initializers (outboundDateTime,
     * inboundDateTime, homeBusinessType) read its value with !!, so it must hold a value by then.
     */
    val homeSearchStation: MutableLiveData<JourneyStations> =
        AppLocaleLiveData.map { HomeSearchStorageUtils.loadStationPair(_currentTab.value.businessType) }
            .toMutableLiveData2()
            .apply {
                // Every station emission, including in-place edits re-posted by switchStation and
                // the select methods, requests a preload and pushes the to-station to stateFlow.
                observeForever {
                    preload("homeSearchStation")
                    preFetchHotelData(it.toStation)
                }
                // Reacts only when the to-station country differs from the last one observed here,
                // so picking another station in the same country produces no call.
                observeForever {
                    val countryCode = it.toStation.countryCode
                    if (lastObservedCountryCode != countryCode) {
                        lastObservedCountryCode = countryCode
                        handleStationCountryCodeChange(it)
                    }
                }
            }

    // 线路类型
    private var routeType: MutableLiveData<RouteType> = MutableLiveData<RouteType>().apply {
        // Only this instance carries the preload observer; a LiveData passed to setRouteType
        // doesn't get it.
        observeForever {
            preload("routeType")
        }
    }

    fun getRouteType() = routeType

    /**
     * Sources and observers attached during construction, such as the homeBusinessType source,
     * stay on the instance held at that time; only code that reads routeType afterwards sees the
     * replacement.
     */
    fun setRouteType(routeType: MutableLiveData<RouteType>) {
        this.routeType = routeType
    }

    /**
     * distinctUntilChanged keeps a re-selection of the same tab from reloading stations and route
     * type.
     */
    val currentTab: LiveData<HomeSearchTabConfig> = _currentTab.distinctUntilChanged().apply {
        // Replaces the station pair with the one saved for the new tab's business type, which in
        // turn drives homeBusinessType.
        noStickyObserver {
            homeSearchStation.value = HomeSearchStorageUtils.loadStationPair(it.businessType)
        }
        // Persists the tab and loads its saved route type. Because this runs as soon as it is
        // registered, routeType already has a value before homeBusinessType reads it with !!.
        observeForever {
            it.saveToLocal()
            this@HomeSearchViewModel.routeType.value =
                HomeSearchStorageUtils.loadRouteType(it.businessType)
            preload("homeTab")
        }
    }

    /**
     * The initial date comes from storage for the starting tab's business type and station pair;
     * the homeBusinessType observer later replaces it for the resolved type.
     */
    private var outboundDateTime: NonNullMutableLiveData<TPTimeFormatter> = NonNullMutableLiveData(
        HomeSearchStorageUtils.getStationFormatter(
            _currentTab.value.businessType,
            homeSearchStation.value!!,
            "outbound"
        )
    ).apply {
        // Each distinct value is saved as the outbound date under the tab's business type, logged
        // with a UTC-offset timestamp and followed by a preload request.
        distinctUntilChanged().observeForever {
            HomeSearchStorageUtils.saveDate(currentTab.value!!.businessType, it, "outbound")
            MessageLogger.log("outboundDateTime: ${it.format("yyyy-MM-dd'T'HH:mm:ssXXX")}")
            preload("outboundDateTime")
        }
    }

    /**
     * Initial outbound arrive-by flag read from storage; the homeBusinessType observer resets it
     * through setSelectArriveByTime.
     */
    private var selectArriveByTime =
        HomeSearchStorageUtils.isArrived(_currentTab.value.businessType, "outbound")

    private var inboundDateTime: NonNullMutableLiveData<TPTimeFormatter> = NonNullMutableLiveData(
        HomeSearchStorageUtils.getStationFormatter(
            _currentTab.value.businessType,
            homeSearchStation.value!!,
            "inbound"
        )
    ).apply {
        // Null values skip the save and log but still request a preload.
        distinctUntilChanged().observeForever {
            if (it != null) {
                HomeSearchStorageUtils.saveDate(_currentTab.value.businessType, it, "inbound")
                MessageLogger.log("inboundDateTime: ${it.format("yyyy-MM-dd'T'HH:mm:ssXXX")}")
            }
            preload("inboundDateTime")
        }
    }

    private var returningSelectArriveByTime =
        HomeSearchStorageUtils.isArrived(_currentTab.value.businessType, "inbound")

    /**
     * Starts empty; the homeBusinessType observer fills it from storage, and each distinct list is
     * saved back under the current business type.
     */
    private var passengerList: MutableLiveData<List<FrequentTraveler>> =
        MutableLiveData<List<FrequentTraveler>>().apply {
            distinctUntilChanged().observeForever {
                HomeSearchStorageUtils.saveSearchPassenger(_currentTab.value.businessType, it)
                preload("passengerList")
            }
        }

    /**
     * Not persisted here; resetPassengerList clears it to an empty list.
     */
    private var discountCode: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Has no distinctUntilChanged, so every assignment, even of an equal list, is saved and
     * requests a preload.
     */
    private var garvoriaList: MutableLiveData<List<TPSearchListRequest.DiscountCard>> =
        MutableLiveData<List<TPSearchListRequest.DiscountCard>>().apply {
            observeForever {
                HomeSearchStorageUtils.saveSearchGarvoria(_currentTab.value.businessType, it)
                preload("garvoria")
            }
        }

    /**
     * Starts as the tab's business type and is re-resolved from tab, stations and route type
     * whenever either source emits. Sources only run once the mediator has an active observer,
     * which the observeForever below supplies.
     */
    val homeBusinessType: MediatorLiveData<BusinessType> =
        MediatorLiveData<BusinessType>().apply {
            value = _currentTab.value.businessType
            addSource(homeSearchStation) {
                // The routeType.value!! here depends on the currentTab observer having loaded a
                // route type earlier in construction.
                val newBusinessType = TPHomeSearchUtil.resolveBusinessType(
                    _currentTab.value,
                    it,
                    this@HomeSearchViewModel.routeType.value!!
                )
                // Stations are saved under the resolved type on every emission, even when the type
                // stays the same.
                HomeSearchStorageUtils.saveStations(newBusinessType, it)
                // Only a different type is posted, so editing stations within the same business
                // type triggers no reload below.
                if (this.value != newBusinessType) {
                    value = newBusinessType
                }
                // Runs on every station emission, whether or not the type changed.
                LayerCallbacks.invokeListeners()
            }
            addSource(this@HomeSearchViewModel.routeType) {
                val newBusinessType = TPHomeSearchUtil.resolveBusinessType(
                    _currentTab.value,
                    this@HomeSearchViewModel.homeSearchStation.value!!,
                    it
                )
                // The route type is saved under the resolved type; the value changes only when
                // resolution gives a different type.
                HomeSearchStorageUtils.saveRouteType(newBusinessType, it)
                if (this.value != newBusinessType) {
                    value = newBusinessType
                }
            }
            // Switches the form to the data saved for the new business type. The tab's
            // businessType is written first, so the arrive-by setters and the date and passenger
            // observers, which read _currentTab.value.businessType, save under the new type.
            // Assigning routeType here re-runs the routeType source, which changes the value again
            // only if resolution yields yet another type.
            distinctUntilChanged().observeForever {
                MessageLogger.log("homeBusinessType changed: ${it}")
                this@HomeSearchViewModel.currentTab.value!!.businessType = it
                this@HomeSearchViewModel.routeType.value =
                    HomeSearchStorageUtils.loadRouteType(it)
                setReturningSelectArriveByTime(
                    HomeSearchStorageUtils.isArrived(
                        _currentTab.value.businessType,
                        "inbound"
                    )
                )
                inboundDateTime.value = HomeSearchStorageUtils.getStationFormatter(
                    it,
                    homeSearchStation.value!!,
                    "inbound"
                )
                setSelectArriveByTime(
                    HomeSearchStorageUtils.isArrived(
                        _currentTab.value.businessType,
                        "outbound"
                    )
                )
                outboundDateTime.value = HomeSearchStorageUtils.getStationFormatter(
                    it,
                    homeSearchStation.value!!,
                    "outbound"
                )
                // Assigning passengers and cards here fires their observers, which save the loaded
                // lists back under the same type and request preloads.
                passengerList.value = HomeSearchStorageUtils.loadFrequentTravelers(it)
                garvoriaList.value = HomeSearchStorageUtils.loadDiscountCards(it)
            }
        }

    init {
        // Placed after homeBusinessType so the listener can read homeSearchStation;
        // AppLocaleLiveData may deliver its current value at once and trigger
        // fetchHomeStationEvent.
        setupLocaleChangeListener()
    }

    // 不做缓存的数据
    private val stationEvent = MutableLiveData<HomeStationEvent.Item>()
    fun getStationEvent() = stationEvent

    // 不做缓存的数据
    private val _homePricePromises =
        MutableLiveData<List<TPHomeSearchConfigModel.HomePriceLocalePromise>>()

    /**
     * Picks the first promise config whose locale equals the user locale, or null when none match
     * or the list is null. It is recomputed only when _homePricePromises changes, not when the
     * locale alone changes.
     */
    private val _homePriceLocalePromises =
        MediatorLiveData<TPHomeSearchConfigModel.HomePriceLocalePromise>().apply {
            addSource(_homePricePromises) { configs ->
                value = configs?.firstOrNull {
                    it.locale == AppLocaleLiveData.userLocale()
                }
            }
        }

    /**
     * Chooses the promise for the current business: the first entry whose businessType equals
     * business and whose lineOfCountry is blank or equals code. With business "train", code "UK"
     * and entries (train, "FR") then (train, ""), the second one is picked. Recomputed when either
     * the locale promise or the business type changes.
     */
    val homePriceBusinessPromise =
        MediatorLiveData<TPHomeSearchConfigModel.HomePriceBusinessPromise>().apply {
            addSource(_homePriceLocalePromises) { localePromise ->
                val business = homeBusinessType.value?.business
                val code = homeBusinessType.value?.code
                value = localePromise?.pricePromiseList?.firstOrNull {
                    if (it.businessType == business) {
                        if (it.lineOfCountry.isNullOrBlank() || it.lineOfCountry == code) {
                            return@firstOrNull true
                        }
                    }
                    return@firstOrNull false
                }
            }
            addSource(homeBusinessType) { businessType ->
                value = _homePriceLocalePromises.value?.pricePromiseList?.firstOrNull {
                    if (it.businessType == businessType.business) {
                        if (it.lineOfCountry.isNullOrBlank() || it.lineOfCountry == businessType.code) {
                            return@firstOrNull true
                        }
                    }
                    return@firstOrNull false
                }
            }
        }

    /**
     * Set by fetchHomeSearchTags; becomes null after a failed parse.
     */
    val homeSearchTagItems = MutableLiveData<List<SearchTagItem>>()
    private val homePageSearchTag = MutableLiveData<List<AtmosphereItem>>()
    fun getHomePageSearchTag() = homePageSearchTag

    val showCheapestSolutionView: MutableLiveData<Boolean> = MutableLiveData(false)
    val cheapestSolution: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Sets discount Code
     *
     * @param discountCode
     */
    fun setDiscountCode(discountCode: MutableLiveData<List<String>>) {
        this.discountCode = discountCode
    }

    fun getDiscountCode() = discountCode

    /**
     * Passengers are reset to the sample travelers only on an EU train line; discount codes are
     * cleared in every case.
     */
    fun resetPassengerList() {
        val model = homeBusinessType.value
        if (model != null && model.isEUTrainLine()) {
            passengerList.value = FrequentTraveler.sampleTravelers()
        }
        discountCode.value = listOf()
    }

    /**
     * Sets whether the outbound time is an arrive-by time and saves it
     * @param selectArriveByTime Boolean
     */
    fun setSelectArriveByTime(selectArriveByTime: Boolean) {
        // Kept in memory and saved under the current business type, so switching to another type
        // and back restores it through the homeBusinessType observer.
        this.selectArriveByTime = selectArriveByTime
        HomeSearchStorageUtils.saveArrived(_currentTab.value.businessType, "outbound", selectArriveByTime)
    }

    /**
     * Is select arrive by time boolean
     *
     * @return boolean
     */
    fun isSelectArriveByTime(): Boolean {
        return selectArriveByTime
    }

    /**
     * Sets whether the inbound time is an arrive-by time and saves it
     * @param returningSelectArriveByTime Boolean
     */
    fun setReturningSelectArriveByTime(returningSelectArriveByTime: Boolean) {
        // Same handling as the outbound flag, stored under the "inbound" key.
        this.returningSelectArriveByTime = returningSelectArriveByTime
        HomeSearchStorageUtils.saveArrived(_currentTab.value.businessType, "inbound", returningSelectArriveByTime)
    }

    /**
     * Is returning select arrive by time boolean
     *
     * @return boolean
     */
    fun isReturningSelectArriveByTime(): Boolean {
        return returningSelectArriveByTime
    }

    /**
     * Get passenger List
     * @return MutableLiveData<List<FrequentTraveler>>
     */
    fun getPassengerList(): MutableLiveData<List<FrequentTraveler>> {
        return passengerList
    }

    /**
     * Sets passenger List
     * @param passengerList MutableLiveData<List<FrequentTraveler>>
     */
    fun setPassengerList(passengerList: MutableLiveData<List<FrequentTraveler>>) {
        this.passengerList = passengerList
    }

    /**
     * Passenger size
     *
     * @return int
     */
    fun passengerSize(): Int {
        // Returns 0 while the list has no value.
        return passengerList.value?.size ?: 0
    }


    /**
     * Get garvoria List
     * @return MutableLiveData<List<DiscountCard>>
     */
    fun getGarvoriaList(): MutableLiveData<List<TPSearchListRequest.DiscountCard>> {
        return garvoriaList
    }


    /**
     * Sets 优惠卡 List
     * @param garvoriaList MutableLiveData<List<DiscountCard>>
     */
    fun setGarvoriaList(garvoriaList: MutableLiveData<List<TPSearchListRequest.DiscountCard>>) {
        this.garvoriaList = garvoriaList
    }


    /**
     * Switch station
     */
    fun switchStation() {
        // Swaps the two stations in place on the same JourneyStations object and re-assigns it so
        // observers run; anything holding that object sees the swap. Does nothing when no pair is
        // set.
        homeSearchStation.value?.let {
            val fromStation = it.fromStation
            it.fromStation = it.toStation
            it.toStation = fromStation
            homeSearchStation.value = it
        }
    }

    /**
     * 更新出发目的地
     */
    fun selectStation(from: PalStationModel?, to: PalStationModel?) {
        // A null argument leaves that side unchanged; the pair is re-posted once even when both
        // arguments are null.
        homeSearchStation.value?.let {
            if (from != null) {
                it.fromStation = from
            }
            if (to != null) {
                it.toStation = to
            }
            homeSearchStation.value = it
            from?.let { saveLastTranslatedStation(it) }
            to?.let { saveLastTranslatedStation(it) }
        }
    }

    /**
     * 更新出发地
     */
    fun selectFromStation(station: PalStationModel) {
        homeSearchStation.value?.let {
            it.fromStation = station
            homeSearchStation.value = it
            saveLastTranslatedStation(station)
        }
    }


    /**
     * 更新目的地
     */
    fun selectToStation(station: PalStationModel) {
        homeSearchStation.value?.let {
            it.toStation = station
            homeSearchStation.value = it
            saveLastTranslatedStation(station)
        }
    }


    /**
     * 更新路由
     */
    fun selectViaAvoidStation(
        via: PalStationModel?,
        avoid: PalStationModel?
    ) {
        homeSearchStation.value?.let {
            // Each side is compared by locationCode and posted separately, so changing both emits
            // the pair twice; the same via with a new avoid station emits once.
            if (it.transferStation?.locationCode != via?.locationCode) {
                it.transferStation = via
                homeSearchStation.value = it
                via?.let { saveLastTranslatedStation(it) }
            }
            if (it.avoidStation?.locationCode != avoid?.locationCode) {
                it.avoidStation = avoid
                homeSearchStation.value = it
                avoid?.let { saveLastTranslatedStation(it) }
            }
        }
    }

    /**
     * select route type
     */
    fun selectRouteType(route: RouteType) {
        // Flows through the routeType source of homeBusinessType, which may switch the business
        // type and reload the whole form.
        this.routeType.value = route
    }

    private fun saveLastTranslatedStation(station: PalStationModel) {
        createScope().launch {
        }
    }

    private fun migrateStorage() {
    }

    /**
     * Select tab
     * @param tab HomeSearchTabConfig
     */
    fun selectTab(tab: HomeSearchTabConfig) {
        // HOTEL opens hotelLink from the current activity and leaves the current tab unchanged;
        // other tabs record the previous tab in lastTab before switching.
        if (tab == HomeSearchTabConfig.HOTEL) {
            UrlRouter2.newBuilder(FoundationContextHolder.getCurrentActivity())
                .setPage(hotelLink)
                .launch()
        } else {
            tab.lastTab = _currentTab.value
            _currentTab.value = tab
        }
        // Tracked for every tab, HOTEL included; Locale.ROOT keeps the lowercased code independent
        // of the device language.
        UbtTraceHelper.trackObject(
            "TPATThomePage_Tab_click",
            mapOf(
                "PageId" to PageIds.pageId,
                "TabName" to tab.code.lowercase(Locale.ROOT)
            )
        )
    }

    fun onContentDestroy() {
        // Clears lastTab on the tab object that is currently selected.
        _currentTab.value.lastTab = null
    }

    fun preload(source: String) {
        try {
            // The result of tryEmit is ignored. With replay = 1 and no extra buffer, an emission
            // that would have to wait for a slow collector is dropped.
            _preloadFlow.tryEmit(source)
        } catch (e: Exception) {
            println("HomeSearchViewModel preload error: $e")
        }
    }

    fun preFetchHotelData(toStation: PalStationModel) {
        try {
            // Follows the same delivery rules as preload.
            _stateFlow.tryEmit(toStation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region 站点相关参数

    // 出发站
    val fromStation: PalStationModel get() = homeSearchStation.value!!.fromStation

    // 到达站
    val toStation: PalStationModel get() = homeSearchStation.value!!.toStation

    // 中转站
    val viaStation: PalStationModel? get() = homeSearchStation.value!!.transferStation

    // 避开站
    val avoidStation: PalStationModel? get() = homeSearchStation.value!!.avoidStation

    fun getOutboundDateTime() = outboundDateTime

    fun getInboundDateTime() = inboundDateTime

    fun setOutboundDateTime(outboundDateTime: NonNullMutableLiveData<TPTimeFormatter>) {
        this.outboundDateTime = outboundDateTime
    }

    fun setInboundDateTime(inboundDateTime: NonNullMutableLiveData<TPTimeFormatter>) {
        this.inboundDateTime = inboundDateTime
    }

    /**
     * Falls back to TPHomeSearchUtil.middlePageUrl when the hotel model, its button or its URL is
     * missing or empty.
     */
    val hotelLink: String
        get() {
            val link = homeTabHotelModel.value?.button?.completeUrl
            return if (link.isNullOrEmpty()) {
                TPHomeSearchUtil.middlePageUrl
            } else {
                link
            }
        }

    // endregion

    fun isBus(): Boolean {
        return homeBusinessType.value?.isBus() == true
    }

    fun isTrain(): Boolean {
        // True whenever isBus is false, including when no business type is set.
        return homeBusinessType.value?.isBus() != true
    }

    fun isUKLine(): Boolean {
        // Throws if homeSearchStation has no value, as do isITLine and the zone-id getters.
        return homeSearchStation.value!!.isBothUK()
    }

    fun isITLine(): Boolean {
        return homeSearchStation.value!!.isBothIT()
    }

    fun isSeasonType(): Boolean {
        return routeType.value == RouteType.SEASON
    }

    fun isAllDaySearchLine(): Boolean {
        // False when there is no station pair or when isBothJP, isBothIT or isBothES holds.
        val stations = homeSearchStation.value
        return stations != null &&
                !stations.isBothJP() &&
                !stations.isBothIT() &&
                !stations.isBothES()
    }

    fun logHomeCheapest(id: String?) {
        UbtTraceReporter.traceEvent(
            "TPATThomePage_TrainSaver_button_exposure",
            mapOf(
                "PageId" to PageIds.pageId
            ),
            id
        )
    }

    fun logHomeSearchExposure(id: String?) {
        try {
            // Reading fromStation or toStation throws when no station pair is set; any exception
            // here is reported as a debug trace instead.
            UbtTraceReporter.traceEvent(
                "TPATThomePage_SearchModule_exposure",
                mapOf(
                    "DepartStationCode" to fromStation.locationCode,
                    "ArriveStationCode" to toStation.locationCode,
                    "Line" to homeBusinessType.value?.business.orEmpty(),
                    "Tab" to currentTab.value?.code.orEmpty(),
                    "PageId" to PageIds.pageId
                ),
                id
            )
        } catch (t: Exception) {
            UbtTraceReporter.debugTraceValue(
                "o_common_debug_log",
                "TPATThomePage_SearchModule_exposure failed",
                id
            )
        }
    }

    fun switchCheapestSolution() {
        // Flips the flag, leaves a null value null, and logs the value after the flip.
        cheapestSolution.value = cheapestSolution.value?.let { !it }
        UbtTraceHelper.trackObject(
            "TPATThomePage_TrainSaver_switch_click",
            mapOf(
                "IsOpen" to cheapestSolution.value,
                "PageId" to PageIds.pageId
            )
        )
    }

    fun fetchCommonConfig() {
        // Registers an empty error handler, then posts the common config. A missing price-promise
        // list stores an empty list, which leaves no locale promise to match.
        createScope().launch {
            onError { }
            val param = createConfig()
            val code = ResultCodeFactory.create(
                31736,
                "getHomePagePricePromise"
            )
            RequestBuilder.create(
                code.code,
                code.name,
                TPHomeSearchConfigModel::class.java
            ).configure(
                defaultConfig()
            ).configure {
                it.token = "head"
                it.codeKey = "code"
            }.configure {
                CommonConfigPostConfigurer(it)
            }.withParams(
                param.getJson()
            ).awaitResponse<TPHomeSearchConfigModel>(false)!!.run {
                _homePricePromises.value = pricePromiseConfigList ?: arrayListOf()
                this@HomeSearchViewModel.tabJumpUrl = trainTab?.jumpUrl.orEmpty()
            }
        }
    }

    fun getFromZoneId(): ZoneId {
        return homeSearchStation.value!!.fromStation.zoneId
    }

    fun getToZoneId(): ZoneId {
        return homeSearchStation.value!!.toStation.zoneId
    }

    fun fetchHomeStationEvent() {
        // Throttle example: a call accepted at 10000 ms makes a call at 10300 ms return early (300
        // < 500), while a call at 10600 ms proceeds and becomes the new reference time. Only
        // accepted calls update lastRequestTime.
        val now = System.currentTimeMillis()
        // 500ms 内的重复请求直接忽略
        if (now - lastRequestTime < 500L) {
            return
        }
        lastRequestTime = now
        val countryCode = homeSearchStation.value?.toStation?.countryCode.orEmpty()

        createScope().launch {
        }
    }

    private fun handleStationCountryCodeChange(newStation: JourneyStations) {
        // Requests a station event only for a new country while the locale is unchanged; after a
        // locale change the locale listener issues the request. During construction
        // lastRequestLocale is still null, so unless userLocale() is also null, the first station
        // only records its country.
        val currentLocale = AppLocaleLiveData.userLocale()
        val countryCode = newStation.toStation.countryCode
        if (lastRequestCountryCode != countryCode) {
            lastRequestCountryCode = countryCode
            // 语言未变化时才由站点变化触发请求，语言变化由监听器负责
            if (lastRequestLocale == currentLocale) {
                fetchHomeStationEvent()
            }
        }
    }

    private fun setupLocaleChangeListener() {
        // On a new locale, records it together with the current to-station country before
        // fetching, so a later station emission for that same country doesn't fetch a second time.
        AppLocaleLiveData.observeForever { locale ->
            locale?.locale?.let { newLocale ->
                if (lastRequestLocale != newLocale) {
                    lastRequestLocale = newLocale
                    lastRequestCountryCode = homeSearchStation.value?.toStation?.countryCode
                    fetchHomeStationEvent()
                }
            }
        }
    }

    fun fetchHomeSearchTags() {
        // Posts the tag query with an empty country and date plus the current activity tag,
        // configured with retryCount 200 and host "data". A null response leaves
        // homeSearchTagItems unchanged.
        createScope().launch {
            onError { }
            val param = createConfig()
                .put("countryCode", "")
                .put("departureDateTime", "")
                .put("activityKey", CurrentTag.getTag())
            val code = ResultCodeFactory.create(
                36039,
                "getHomePageSearchTag"
            )
            RequestBuilder.create(
                code.code,
                code.name,
                HomeSearchTagModel::class.java
            ).configure(
                defaultConfig()
            ).configure {
                it.token = "head"
                it.codeKey = "code"
                it.retryCount = 200
                it.host = "data"
            }.configure {
                CommonConfigPostConfigurer(it)
            }.withParams(param.getJson())
                .awaitResponse<HomeSearchTagModel>(true)?.let {
                    try {
                        // tagList entries may arrive as fastjson JSONObject, which is converted
                        // through its JSON string with Gson, or already as SearchTagItem. Other
                        // types, and entries that fail to convert, are dropped. A tagList that is
                        // not a List yields null, as does any failure while mapping.
                        homeSearchTagItems.value =
                            (it.tagList as? List<*>)?.mapNotNull { map ->
                                try {
                                    when (map) {
                                        is JSONObject -> json.fromJson(
                                            map.toJSONString(),
                                            SearchTagItem::class.java
                                        )

                                        is SearchTagItem -> map
                                        else -> null
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        homeSearchTagItems.value = null
                    }
                }
        }
    }

    suspend fun fetchTranslatedStations(
        fromCode: String?,
        toCode: String?
    ): Pair<PalStationModel?, PalStationModel?>? {
        return withContext(Dispatchers.Main) {
            null
        }
    }

    /**
     * True only on the first call after a new install. The stored flag makes every later call
     * return false, and any call on an install that is not new also returns false.
     */
    fun needTriggerSiteRequest(): Boolean {
        val hasTriggerSiteRequest =
            CTKVStorage.getInstance().getBoolean("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + "firstTriggerSiteRequest", false)
        if (AppBootUtil.isNewInstall() && !hasTriggerSiteRequest) {
            CTKVStorage.getInstance().setBoolean("HOME_DOMAIN_HOME_SEARCH", "HOME_EXTRA_" + "firstTriggerSiteRequest", true)
            return true
        }
        return false
    }
}
