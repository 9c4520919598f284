/*
 * Builds a flight calendar controller that holds one CalendarUiState in a StateFlow and shares
 * that flow with a FlightCalendarAdapter. The departure day, the selected day and the latest
 * low-price result each live in their own flow. A collector started in init combines them and
 * drops a price result whose date differs from the departure date. It then turns the result into
 * per-date price states and activity-type maps and copies them into the UI state. The other
 * setters write the UI state directly, and setHolidays and setInfoData also change the month
 * entities and replace the adapter items with a diff.
 */
@file:JvmName("FlightCalendarControllerKt")

package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.FlightLowPriceInfo
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.flight.widget.calendar.model.findByDate
import com.ctrip.ibu.flight.widget.calendar.model.setHolidays
import com.ctrip.ibu.flight.widget.calendar.view.LaunchFrom
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import com.ctrip.ibu.utility.DateTimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

/**
 * Returns an anonymous implementation; launchFrom, isRt, isPassCard and onDayClick are only handed
 * to the adapter, and isPassCard defaults to always false.
 */
fun FlightCalendarController(
    launchFrom: LaunchFrom,
    isRt: () -> Boolean,
    isPassCard: () -> Boolean = { false },
    onDayClick: (FlightDayEntity) -> Unit
): FlightCalendarController {
    return object : FlightCalendarController {

        /**
         * Main.immediate runs flow work on the main thread, and the SupervisorJob keeps one failed
         * child from cancelling the others.
         */
        private val _scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        private val _uiState = MutableStateFlow(CalendarUiState())
        /**
         * Writing to this flow, or to the two below it, makes the init collector rebuild the price
         * and event maps.
         */
        private val _selectedDay = MutableStateFlow<FlightDayEntity?>(null)
        private val _depDay = MutableStateFlow<FlightDayEntity?>(null)
        private val _priceResult = MutableStateFlow<LowPriceState?>(null)

        /**
         * The adapter gets the mutable UI state flow itself, so every update below reaches it.
         */
        override val adapter: XAdapter<CalendarItem> = FlightCalendarAdapter(isRt, isPassCard, onDayClick, _uiState, launchFrom)

        override val selectedDayState: StateFlow<FlightDayEntity?> = _selectedDay.asStateFlow()

        override val depDayState: StateFlow<FlightDayEntity?> = _depDay.asStateFlow()

        /**
         * With WhileSubscribed this only follows the UI state while collected, and it reads null
         * until the first subscriber arrives.
         */
        override val retDayState: StateFlow<FlightDayEntity?> = _uiState
            .map { it.retDay }
            .stateIn(_scope, SharingStarted.WhileSubscribed(), null)

        init {
            // All three inputs are StateFlows, so combine emits at once and again whenever any one
            // of them changes.
            combine(_depDay, _priceResult, _selectedDay) { depDay, priceResult, selectedDay ->
                // Drop the price result when it was loaded for another departure date
                val matchedPriceResult = if (depDay != null && priceResult != null) {
                    val priceTime = priceResult.time
                    val depDate = depDay.date
                    // Both dates go through the same conversion, and a null date becomes
                    // DateNum.NULL, so a price result with a null time only matches a departure
                    // day with a null date.
                    val priceDateNum = if (priceTime == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(priceTime, 5))
                    val depDateNum = if (depDate == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(depDate, 5))
                    priceResult.takeIf { priceDateNum == depDateNum }
                } else {
                    // With no departure day every result is kept; a null result stays null and
                    // later yields empty maps.
                    priceResult
                }
                Triple(depDay, matchedPriceResult, selectedDay)
            }
                .onEach { (depDay, priceResult, selectedDay) ->
                    val priceInfoMap = calculatePrices(priceResult)
                    val (eventTypeMap, secondaryEventTypeMap) = calculateEventTypes(priceResult)

                    // copy keeps fields set elsewhere, such as retDay, holidays and
                    // highlightActivities.
                    _uiState.update {
                        it.copy(
                            selectedDay = selectedDay,
                            depDay = depDay,
                            eventTypeMap = eventTypeMap,
                            secondEventTypeMap = secondaryEventTypeMap,
                            priceInfoMap = priceInfoMap,
                        )
                    }
                }
                .launchIn(_scope)
        }

        /**
         * A null result gives two empty maps; otherwise the result's own isRt flag picks
         * round-trip or one-way handling.
         */
        private fun calculateEventTypes(priceResult: LowPriceState?): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> {
            val emptyResult = emptyMap<String, List<ActivityType>>() to emptyMap<String, List<ActivityType>>()
            return priceResult?.let {
                if (it.isRt)
                    calculateEventsDuplex(it.lowPriceList)
                else
                    calculateEventsSimplex(it.lowPriceList)
            } ?: emptyResult
        }

        private fun calculateEventsDuplex(priceInfoList: List<FlightLowPriceInfo>): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> {
            // Infos with a null departure date group under an empty key, and only the first group
            // in list order is used. For example, dates 05-01, 05-01, 05-02 leave just the 05-01
            // group.
            val dPrices = priceInfoList.groupBy { it.dDate?.toString("yyyy-MM-dd") ?: "" }.toList()
            val depResult = dPrices.firstOrNull()
                ?: return emptyMap<String, List<ActivityType>>() to emptyMap()

            val (selectedDDate, selectedDInfos) = depResult
            // associateBy keeps the last info for each return date, and activity codes that
            // ActivityType.get cannot map are dropped.
            val aEventTypeMap = selectedDInfos.associateBy(
                keySelector = { it.aDate?.toString("yyyy-MM-dd") ?: "" },
                valueTransform = { info ->
                    info.activityTypeList.orEmpty()
                        .filterNotNull()
                        .mapNotNull { ActivityType.get(it) }
                }
            )
            // Return dates that are missing or have no known activity are left out.
            val filteredEventTypeMap = aEventTypeMap.filter {
                it.key.isNotEmpty() && it.value.isNotEmpty()
            }
            // The single entry maps the departure date to the distinct union of all return-date
            // activities. For example, 05-03 with [A] and 05-04 with [A, B] give {05-01: [A, B]}.
            val selectedEventTypeMap = buildMap {
                put(selectedDDate, filteredEventTypeMap.values.flatten().distinct())
            }

            return filteredEventTypeMap to selectedEventTypeMap
        }

        /**
         * For one-way results the map is keyed by departure date, the last info per date wins, and
         * the second map is always empty.
         */
        private fun calculateEventsSimplex(priceInfoList: List<FlightLowPriceInfo>): Pair<Map<String, List<ActivityType>>, Map<String, List<ActivityType>>> =
            priceInfoList.associateBy(
                keySelector = { it.dDate?.toString("yyyy-MM-dd") ?: "" },
                valueTransform = { info ->
                    info.activityTypeList.orEmpty()
                        .filterNotNull()
                        .mapNotNull { ActivityType.get(it) }
                }
            )
                .filter { it.key.isNotEmpty() && it.value.isNotEmpty() } to emptyMap()

        private fun calculatePrices(priceResult: LowPriceState?): Map<String, PriceState> {
            if (priceResult == null) return emptyMap()
            // superCPTCount is used as a fraction of the month's entries and must be non-null
            // whenever the last branch of the when below is reached.
            val (minCount, superCPTCount) = FlightMCDManager.getCalendarLowPriceConfig()
            return priceResult.lowPriceList
                .asSequence()
                .filter { it.currencyPrice > 0 }
                .groupBy { it.dateFor(priceResult)?.toString("yyyyMM") ?: "" }
                .filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
                .values
                .flatMap { infos ->
                    val monthMinCount = infos.size
                    // Sorting ascending makes the first item the minimum and lets an index pick a
                    // price at a given share of the month.
                    val sorted = infos.sortedBy { it.currencyPrice }

                    val priceCount = sorted.asSequence().map { it.currencyPrice }.distinct().count()
                    val minPrice = sorted.first().currencyPrice

                    // -1.0 means no mark. Too few entries for minCount, or a single distinct
                    // price, gives neither mark. Up to three entries, or exactly two distinct
                    // prices, gives only the minimum. Otherwise, with 10 entries and superCPTCount
                    // 0.3, ceil(3.0) - 1 = 2 picks the third-lowest price.
                    val (minLowPrice, superCPTPrice) = when {
                        monthMinCount < minCount -> -1.0 to -1.0
                        priceCount <= 1 -> -1.0 to -1.0
                        monthMinCount <= 3 -> minPrice to -1.0
                        priceCount == 2 -> minPrice to -1.0
                        else -> minPrice to (sorted.getOrNull(
                            Math.ceil(monthMinCount * superCPTCount!!).toInt() - 1
                        )?.currencyPrice ?: -1.0)
                    }

                    // After flatMap, toMap keeps the last pair per date. Within a month the list
                    // is sorted by price, so for a repeated date the higher price wins.
                    sorted.mapNotNull { info ->
                        val date = info.dateFor(priceResult)
                        val key = date?.toString("yyyy-MM-dd")
                        if (date != null && key != null) {
                            key to PriceState(
                                info.currencyPrice,
                                minLowPrice,
                                superCPTPrice,
                                info.exchangeStatus
                            )
                        } else null
                    }
                }
                .toMap()
        }

        /**
         * Round-trip results are placed on the return date and one-way results on the departure
         * date.
         */
        private fun FlightLowPriceInfo.dateFor(priceResult: LowPriceState) =
            if (priceResult.isRt) aDate else dDate

        /**
         * Sets the activity details of each month and refreshes the adapter items.
         */
        private fun setEventDetails(
            months: List<FlightMonthEntity>,
            activityInfoList: List<MonthlyActivityInfoBean>
        ) {
            // The months are changed inside the block before the calendar items are rebuilt from
            // them.
            adapter.dataSource.replaceWithDiff {
                months.forEach { month -> month.setEvents(activityInfoList) }
                months.toCalendarItems()
            }
        }

        private fun FlightMonthEntity.setEvents(events: List<MonthlyActivityInfoBean>) {
            // The month is matched on its first date; with no match its events become null.
            val monthlyInfo = events.findByDate(firstDate)
            eventsOfMonth = monthlyInfo?.activityDetailList?.filterNotNull()
        }

        /**
         * A snapshot; it holds whatever the collector last wrote.
         */
        override val currentUiState: CalendarUiState
            get() = _uiState.value

        /**
         * This setter skips the combine pipeline; the collector's copy keeps the value.
         */
        override var isContainLowPrice: Boolean
            get() = _uiState.value.isContainLowPrice
            set(value) {
                _uiState.update {
                    it.copy(isContainLowPrice = value)
                }
            }


        /**
         * Changing the departure day reruns the combine step, so a price result loaded earlier for
         * another date is then dropped from the maps.
         */
        override var depDay: FlightDayEntity?
            get() = _depDay.value
            set(value) {
                _depDay.value = value
            }

        /**
         * retDayState follows this value while it has subscribers.
         */
        override var retDay: FlightDayEntity?
            get() = _uiState.value.retDay
            set(value) {
                _uiState.update {
                    it.copy(retDay = value)
                }
            }

        override var selectedDay: FlightDayEntity?
            get() = _selectedDay.value
            set(value) {
                _selectedDay.value = value
            }

        override var explicitUnavailableDay: FlightDayEntity?
            get() = _uiState.value.explicitUnavailableDay
            set(value) {
                _uiState.update {
                    it.copy(explicitUnavailableDay = value)
                }
            }

        /**
         * Holidays are keyed by (year, month); a repeated month keeps its last entry, and null
         * festival lists become empty.
         */
        override fun setHolidays(months: List<FlightMonthEntity>, holidays: List<MonthFestivalsInfo>) {
            adapter.dataSource.replaceWithDiff {
                months.setHolidays(holidays)
                months.toCalendarItems()
            }
            // The map goes into the UI state for the adapter, apart from the holiday data set on
            // the month entities above.
            val holidaysWithMonth = holidays.associate { (it.year to it.month) to it.festivalInfos.orEmpty() }
            _uiState.update { it.copy(holidays = holidaysWithMonth) }
        }

        override fun setInfoData(months: List<FlightMonthEntity>, infoData: LowPriceState?) {
            // Setting this flow makes the collector rebuild the price and event maps, apart from
            // the month events set below.
            _priceResult.value = infoData

            setEventDetails(months, infoData?.events.orEmpty())
        }

        /**
         * These read the maps from the collector's last run, so they lag until it has processed
         * the latest inputs.
         */
        override val priceInfoMap: Map<String, PriceState> get() = _uiState.value.priceInfoMap
        override val eventTypeMap: Map<String, List<ActivityType>> get() = _uiState.value.eventTypeMap

        /**
         * This list is written straight into the UI state for the adapter, without the combine
         * step.
         */
        override var highlightActivities: List<ActivityType>
            get() = _uiState.value.highlightActivities
            set(value) {
                _uiState.update { it.copy(highlightActivities = value) }
            }

        /**
         * A null range is stored as it is; the pair is kept in the UI state for the adapter.
         */
        override var availableRange: Pair<DateTime, DateTime>?
            get() = _uiState.value.availableRange
            set(value) {
                _uiState.update {
                    it.copy(
                        availableRange = value
                    )
                }
            }
    }
}
