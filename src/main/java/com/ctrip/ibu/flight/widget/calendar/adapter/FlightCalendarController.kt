/*
 * Drives the flight calendar: the factory returns an object that keeps the departure day, the
 * selected day and the latest low-price result in separate state flows and merges them, along with
 * the return day, ranges, highlights and holidays, into one CalendarUiState that
 * FlightCalendarAdapter observes. A combine pipeline reacts to changes in the departure day,
 * selected day or price result. It keeps the price result only when it belongs to the departure
 * day, then recomputes the per-day price bands and activity maps into that state. setInfoData and
 * setHolidays also mutate the month entities they are given and rebuild the adapter's items by
 * diff. The factory and most members first call PatchProxy.proxy, and when it reports the call as
 * supported they return its result and skip their own body.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.widget.calendar.model.findByDate
import com.ctrip.ibu.flight.widget.calendar.model.setHolidays as applyHolidays
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.utility.DateTimeUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.ceil
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Contract used by calendar screens: read-only flows and maps for observing, mutable properties
 * for pushing selection and display options into the shared UI state.
 */
interface FlightCalendarController {
    val adapter: XAdapter<CalendarItem>

    val depDayState: StateFlow<FlightDayEntity?>

    val retDayState: StateFlow<FlightDayEntity?>

    val selectedDayState: StateFlow<FlightDayEntity?>

    /**
     * A snapshot of the merged state at the moment of the call; later updates are not reflected in
     * the returned value.
     */
    val currentUiState: CalendarUiState

    var isContainLowPrice: Boolean

    /**
     * 出发日
     */
    var depDay: FlightDayEntity?

    /**
     * 返回日
     */
    var retDay: FlightDayEntity?

    /**
     * 临时变量（用于 depDay, retDay 还有可选情况下的）
     */
    var selectedDay: FlightDayEntity?

    /**
     * 置灰
     */
    var explicitUnavailableDay: FlightDayEntity?

    /**
     * 对瓣区间
     */
    var availableRange: Pair<DateTime, DateTime>?

    /**
     * 高亮活动
     */
    var highlightActivities: List<ActivityType>

    /**
     * Keyed by day string in yyyy-MM-dd form and built only from a low-price result that passed
     * the departure-day check, so it is empty while no matching result exists.
     */
    val priceInfoMap: Map<String, PriceState>
    /**
     * For one-way results the keys are departure dates; for round-trip results they are return
     * dates of a single departure date.
     */
    val eventTypeMap: Map<String, List<ActivityType>>

    /**
     * Stores the price result for the pipeline and writes its activity events onto the given
     * months before they are redisplayed.
     */
    fun setInfoData(months: List<FlightMonthEntity>, lowPriceState: LowPriceState?)

    /**
     * Mutates the given months with festival data and also records the holidays in the UI state by
     * year and month.
     */
    fun setHolidays(months: List<FlightMonthEntity>, holidays: List<MonthFestivalsInfo>)
}

/**
 * Passed to every PatchProxy.proxy call in this file, including those inside the returned object,
 * which has no field of its own by this name.
 */
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * isRt, isPassCard, onDayClick and launchFrom are handed straight to the adapter; the controller
 * itself reads none of them.
 */
fun FlightCalendarController(
    launchFrom: LaunchFrom,
    isRt: () -> Boolean,
    isPassCard: () -> Boolean = { false },
    onDayClick: (day: FlightDayEntity) -> Unit
): FlightCalendarController {
    val patch = PatchProxy.proxy(
        arrayOf(launchFrom, isRt, isPassCard, onDayClick),
        null,
        changeQuickRedirect,
        true,
        5074,
        arrayOf(LaunchFrom::class.java, Function0::class.java, Function0::class.java, Function1::class.java)
    )
    // When the proxy supports the call, its result replaces the whole controller built below.
    if (patch.isSupported) {
        return patch.result as FlightCalendarController
    }
    return object : FlightCalendarController {
        /**
         * Runs on the main thread without redispatch when already there. SupervisorJob keeps one
         * failing child from cancelling the others. The scope hosts the combine pipeline and the
         * sharing of retDayStateFlow.
         */
        private val _scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

        /**
         * The one state the adapter renders from; every setter and the pipeline write to it
         * through update with copy, so fields they do not name are kept.
         */
        private val _uiState = MutableStateFlow(CalendarUiState())

        /**
         * Selected and departure days live in their own flows, not only in _uiState, so that they
         * can drive combine; the pipeline copies them into _uiState afterwards.
         */
        private val _selectedDay = MutableStateFlow<FlightDayEntity?>(null)
        private val _depDay: MutableStateFlow<FlightDayEntity?> = MutableStateFlow(null)
        /**
         * Holds the raw result as passed to setInfoData; the departure-day check is applied
         * downstream, not here.
         */
        private val _priceResult = MutableStateFlow<LowPriceState?>(null)
        /**
         * The adapter gets the MutableStateFlow itself, so every update below reaches it without
         * further calls.
         */
        override val adapter: XAdapter<CalendarItem> =
            FlightCalendarAdapter(isRt, isPassCard, onDayClick, _uiState, launchFrom)

        private val selectedDayStateFlow: StateFlow<FlightDayEntity?> = _selectedDay.asStateFlow()
        private val depDayStateFlow: StateFlow<FlightDayEntity?> = _depDay.asStateFlow()
        /**
         * Upstream is collected only while this flow has subscribers, with null before the first
         * value; the retDay getter reads _uiState directly, so it is current even when nothing
         * collects.
         */
        private val retDayStateFlow: StateFlow<FlightDayEntity?> =
            _uiState.map { it.retDay }.stateIn(_scope, SharingStarted.WhileSubscribed(), null)

        init {
            // Emits with the latest value of all three flows whenever any one changes, so a new
            // departure day re-checks the price result that is already stored.
            combine(_depDay, _priceResult, _selectedDay) { calendarDepDay, result, selectedDay ->
                // keep the low price state only when its time matches the departure day's date
                val filteredResult = when {
                    // Without a departure day no filtering is done, so any result is used.
                    calendarDepDay == null -> result
                    // Both sides go through the same DateTimeUtil conversion; a null time and a
                    // null departure date both become DateNum.NULL and therefore count as a match.
                    result != null &&
                            (result.time?.let { DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } ?: DateNum.NULL) ==
                            (calendarDepDay.date?.let { DateNum(DateTimeUtil.getDateTimeNumber(it, 5)) } ?: DateNum.NULL) -> result

                    else -> null
                }
                Triple(calendarDepDay, filteredResult, selectedDay)
            }.onEach { (calendarDepDay, filteredResult, selectedDay) ->
                val priceInfoMap = calculatePrices(filteredResult)
                val pair = calculateEventTypes(filteredResult)
                val (eventTypeMap, listEventTypeList) = pair
                // Only these five fields are replaced, so values written meanwhile by setters such
                // as retDay or availableRange survive the update.
                _uiState.update {
                    it.copy(
                        selectedDay = selectedDay,
                        depDay = calendarDepDay,
                        eventTypeMap = eventTypeMap,
                        retEventTypeMap = listEventTypeList,
                        priceInfoMap = priceInfoMap
                    )
                }
            }.launchIn(_scope)
        }

        override val currentUiState: CalendarUiState
            get() {
                val patch = PatchProxy.proxy(
                    arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    5076,
                    arrayOf<Class<*>>()
                )
                return if (patch.isSupported) (patch.result as CalendarUiState) else _uiState.value
            }

        // Setter/getter de selectedDay
        override var selectedDay: FlightDayEntity?
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5078, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as FlightDayEntity?) else _selectedDay.value
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5079,
                        arrayOf<Class<*>>(FlightDayEntity::class.java)
                    ).isSupported
                ) {
                    return
                }
                // A new value re-runs the combine pipeline, which then copies it into
                // _uiState.selectedDay.
                _selectedDay.value = value
            }

        override val selectedDayState: StateFlow<FlightDayEntity?>
            get() = selectedDayStateFlow

        // Setter/getter de dep
        override var depDay: FlightDayEntity?
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5081, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as FlightDayEntity?) else _depDay.value
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5082,
                        arrayOf<Class<*>>(FlightDayEntity::class.java)
                    ).isSupported
                ) {
                    return
                }
                // Changing the departure day can hide the stored price result until one with a
                // matching time is set through setInfoData.
                _depDay.value = value
            }

        override val depDayState: StateFlow<FlightDayEntity?>
            get() = depDayStateFlow

        // Setter/getter de ret
        override var retDay: FlightDayEntity?
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5084, arrayOf<Class<*>>())
                // The return day is not part of the combine pipeline; it is read from and written
                // to _uiState only.
                return if (patch.isSupported) (patch.result as FlightDayEntity?) else _uiState.value.retDay
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5085,
                        arrayOf<Class<*>>(FlightDayEntity::class.java)
                    ).isSupported
                ) {
                    return
                }
                // retDayState follows this write only while it has collectors.
                _uiState.update { it.copy(retDay = value) }
            }

        override val retDayState: StateFlow<FlightDayEntity?>
            get() = retDayStateFlow

        // Setter/getter de isContainLowPrice
        override var isContainLowPrice: Boolean
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5086, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as Boolean) else _uiState.value.isContainLowPrice
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5087,
                        arrayOf<Class<*>>(Boolean::class.java)
                    ).isSupported
                ) {
                    return
                }
                // Like the setters below, this writes straight to _uiState and does not re-run the
                // combine pipeline.
                _uiState.update { it.copy(isContainLowPrice = value) }
            }

        // Setter/getter de availableRange
        override var availableRange: Pair<DateTime, DateTime>?
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5088, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as Pair<DateTime, DateTime>?) else _uiState.value.availableRange
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5089,
                        arrayOf<Class<*>>(Pair::class.java)
                    ).isSupported
                ) {
                    return
                }
                _uiState.update { it.copy(availableRange = value) }
            }

        // Setter/getter de explicitUnavailableDay
        override var explicitUnavailableDay: FlightDayEntity?
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5090, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as FlightDayEntity?) else _uiState.value.explicitUnavailableDay
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5091,
                        arrayOf<Class<*>>(FlightDayEntity::class.java)
                    ).isSupported
                ) {
                    return
                }
                _uiState.update { it.copy(explicitUnavailableDay = value) }
            }

        // Getter de priceInfoMap
        override val priceInfoMap: Map<String, PriceState>
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5093, arrayOf<Class<*>>())
                // Replaced on each pipeline run, so reading gives the map from the latest accepted
                // price result.
                return if (patch.isSupported) (patch.result as Map<String, PriceState>) else _uiState.value.priceInfoMap
            }

        // Getter de eventTypeMap
        override val eventTypeMap: Map<String, List<ActivityType>>
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5092, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as Map<String, List<ActivityType>>) else _uiState.value.eventTypeMap
            }

        // Setter/getter de highlightActivities
        override var highlightActivities: List<ActivityType>
            get() {
                val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5094, arrayOf<Class<*>>())
                return if (patch.isSupported) (patch.result as List<ActivityType>) else _uiState.value.highlightActivities
            }
            set(value) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(value),
                        this,
                        changeQuickRedirect,
                        false,
                        5095,
                        arrayOf<Class<*>>(List::class.java)
                    ).isSupported
                ) {
                    return
                }
                _uiState.update { it.copy(highlightActivities = value) }
            }

        override fun setHolidays(months: List<FlightMonthEntity>, holidays: List<MonthFestivalsInfo>) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(months, holidays),
                    this,
                    changeQuickRedirect,
                    false,
                    5096,
                    arrayOf<Class<*>>(List::class.java, List::class.java)
                ).isSupported
            ) {
                return
            }
            // applyHolidays mutates the given month entities in place before they are converted,
            // so the caller's list now carries the holidays too.
            adapter.dataSource.replaceWithDiff {
                months.applyHolidays(holidays)
                months.toCalendarItems()
            }
            // Keyed by (year, month); with duplicate keys the later entry wins, and a null
            // festival list is stored as an empty list.
            val holidayMap = holidays.associate { (it.year to it.month) to (it.festivalInfos ?: emptyList()) }
            _uiState.update { it.copy(holidays = holidayMap) }
        }

        override fun setInfoData(months: List<FlightMonthEntity>, lowPriceState: LowPriceState?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(months, lowPriceState),
                    this,
                    changeQuickRedirect,
                    false,
                    5097,
                    arrayOf<Class<*>>(List::class.java, LowPriceState::class.java)
                ).isSupported
            ) {
                return
            }
            // Setting the price result first lets the pipeline recompute prices and event maps
            // while the months are being updated below.
            _priceResult.value = lowPriceState
            // A null state passes an empty activity list to every month.
            setEventDetails(months, lowPriceState?.events ?: emptyList())
        }

        // update adapter via dataSource.replaceWithDiff { }
        private fun setEventDetails(
            months: List<FlightMonthEntity>,
            activityInfoList: List<MonthlyActivityInfoBean>
        ) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(months, activityInfoList),
                    this,
                    changeQuickRedirect,
                    false,
                    5098,
                    arrayOf<Class<*>>(List::class.java, List::class.java)
                ).isSupported
            ) {
                return
            }
            adapter.dataSource.replaceWithDiff {
                // Events are written onto each month before conversion, so the new item list, and
                // the diff against the old one, reflects them.
                months.forEach { it.setEvents(activityInfoList) }
                months.toCalendarItems()
            }
        }

        private fun FlightMonthEntity.setEvents(monthlyActivityInfoList: List<MonthlyActivityInfoBean>) {
            // The month is matched by its firstDate; eventsOfMonth becomes null when no entry
            // matches or the entry has no detail list, and null details are dropped.
            val targetDate = firstDate
            eventsOfMonth = monthlyActivityInfoList
                .findByDate(targetDate)
                ?.activityDetailList
                ?.filterNotNull()
        }

        // Round trip: events by return date for the first departure date, plus all of them under that departure date
        private fun calculateEventsDuplex(priceInfoList: List<FlightLowPriceInfo>): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> {
            val patch = PatchProxy.proxy(
                arrayOf<Any>(priceInfoList),
                this,
                changeQuickRedirect,
                false,
                5103,
                arrayOf<Class<*>>(List::class.java)
            )
            return if (patch.isSupported) {
                patch.result as Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>>
            } else priceInfoList.groupBy { it.dDate?.toString("yyyy-MM-dd") ?: "" }.toList().firstOrNull()?.let { firstDepartDayList ->
                val listQualifier: String = firstDepartDayList.first
                // One entry per return date, and a later entry with the same return date replaces
                // an earlier one. Type codes that ActivityType.get cannot map are dropped, and
                // entries with an empty date or no types are removed.
                val eventTypeMap: Map<String, List<ActivityType>> = firstDepartDayList.second.associate {
                    (it.aDate?.toString("yyyy-MM-dd") ?: "") to (it.activityTypeList ?: emptyList()).filterNotNull().mapNotNull { type -> ActivityType.get(type) }
                }.filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
                // Example: departure D with returns R1 [A, B] and R2 [B, C] gives {R1: [A, B], R2:
                // [B, C]} here and {D: [A, B, C]} as the second map.
                val listEventsMap = buildMap<String, List<ActivityType>> {
                    put(listQualifier, eventTypeMap.values.flatten().distinct())
                }
                Pair(eventTypeMap, listEventsMap)
            } ?: Pair(emptyMap(), emptyMap())
        }

        // One way: events by departure date
        private fun calculateEventsSimplex(priceInfoList: List<FlightLowPriceInfo>): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> {
            val patch = PatchProxy.proxy(
                arrayOf<Any>(priceInfoList),
                this,
                changeQuickRedirect,
                false,
                5102,
                arrayOf<Class<*>>(List::class.java)
            )
            return if (patch.isSupported) {
                patch.result as Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>>
            } else {
                // Keyed by departure date; for a duplicate departure date the later entry's types
                // replace the earlier ones, and entries with no date or no known type are removed.
                val eventTypeMap = priceInfoList
                    .associate {
                        (it.dDate?.toString("yyyy-MM-dd") ?: "") to (it.activityTypeList ?: emptyList())
                            .filterNotNull()
                            .mapNotNull { type -> ActivityType.get(type) }
                    }
                    .filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
                // One-way results have no list-level events, so the second map is always empty
                // here.
                Pair(eventTypeMap, emptyMap())
            }
        }

        // Calculateur: calcula Pair<MAP_EVENTS,LIST_MAP_EVENTS>
        private fun calculateEventTypes(result: LowPriceState?): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> {
            val patch = PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                5100,
                arrayOf<Class<*>>(LowPriceState::class.java)
            )
            return if (patch.isSupported) {
                patch.result as Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>>
            } else {
                // The result's own isRt flag, not the factory's isRt, chooses between the
                // round-trip and one-way layouts.
                result?.let {
                    if (result.isRt) {
                        calculateEventsDuplex(it.lowPriceList)
                    } else {
                        calculateEventsSimplex(it.lowPriceList)
                    }
                } ?: Pair(emptyMap(), emptyMap())
            }
        }

        // Data calculada, segun isRt
        private fun calculatePricesDate(info: FlightLowPriceInfo, result: LowPriceState): DateTime? {
            val patch = PatchProxy.proxy(
                arrayOf<Any>(info, result),
                null,
                changeQuickRedirect,
                true,
                5106,
                arrayOf<Class<*>>(FlightLowPriceInfo::class.java, LowPriceState::class.java)
            )
            return if (patch.isSupported) {
                patch.result as DateTime?
            } else if (result.isRt) info.aDate else info.dDate
        }

        // Objeto de precios fraccionados por mes
        private fun calculatePrices(result: LowPriceState?): Map<String, PriceState> {
            val patch = PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                5101,
                arrayOf<Class<*>>(LowPriceState::class.java)
            )
            return if (patch.isSupported) {
                patch.result as Map<String, PriceState>
            } else result?.let { result ->
                // <yyyyMM, infoLowPrices>
                val (minimumPercentileSize, percentageLowerValue) = FlightMCDManager.getCalendarLowPriceConfig()
                // Only positive prices are used, and they are grouped by the month of the date
                // chosen above; entries without that date fall under an empty key and are
                // discarded.
                result.lowPriceList
                    .asSequence()
                    .filter { it.currencyPrice > 0 }
                    .groupBy { calculatePricesDate(it, result)?.toString("yyyyMM") ?: "" }
                    .filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
                    .flatMap { (_, infoLowPrices) ->
                        val listSize = infoLowPrices.size
                        // Sorted ascending, so maxPrice, taken from the first element, is the
                        // cheapest price of the month.
                        val infoPrices = infoLowPrices.sortedBy { it.currencyPrice }
                        // Counts distinct prices: three entries priced 100, 100 and 200 give
                        // listSize 3 but listLowPricesCount 2.
                        val listLowPrices = infoPrices.map { it.currencyPrice }.distinct()
                        val listLowPricesCount = listLowPrices.count()
                        val maxPrice = infoPrices.first().currencyPrice

                        // The first matching case wins. With too few entries or only one distinct
                        // price there is no band at all. With up to three entries or exactly two
                        // distinct prices only the cheapest is marked. Otherwise a lower band is
                        // added too.
                        val (topPriceValue, bottomPriceValue) = when {
                            listSize < minimumPercentileSize -> {
                                Pair(-1.0, -1.0)
                            }

                            listLowPricesCount <= 1 -> {
                                Pair(-1.0, -1.0)
                            }

                            listSize <= 3 -> {
                                Pair(maxPrice, -1.0)
                            }

                            listLowPricesCount == 2 -> {
                                Pair(maxPrice, -1.0)
                            }

                            else -> {
                                // Example: 10 entries and a fraction of 0.25 give ceil(2.5) - 1 =
                                // 2, the third-cheapest price. A fraction of 0 gives index -1,
                                // which getOrNull turns into -1.0.
                                val bottomPriceIndex = ceil(listSize * percentageLowerValue!!).toInt() - 1
                                val bottomPrice = infoPrices.getOrNull(bottomPriceIndex)?.currencyPrice ?: -1.0
                                Pair(maxPrice, bottomPrice)
                            }
                        }

                        // Every entry of the month carries the same top and bottom values with its
                        // own price and exchange status; entries whose date cannot be formatted
                        // are dropped.
                        infoPrices.mapNotNull { info ->
                            calculatePricesDate(info, result)?.toString("yyyy-MM-dd")?.let { key ->
                                key to PriceState(info.currencyPrice, topPriceValue, bottomPriceValue, info.exchangeStatus)
                            }
                        }
                    }
                    .toMap()
            } ?: emptyMap()
        }
    }
}
