package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.flight.widget.xadapter.XAdapter
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime

/**
 * Calendar controller contract: the adapter plus the selected days, the greyed-out day, the
 * available range and the price and activity lookups.
 */
interface FlightCalendarController {
    val adapter: XAdapter<CalendarItem>

    /**
     * The day flows are read-only here; this interface gives observers no way to emit values into
     * them.
     */
    val depDayState: StateFlow<FlightDayEntity?>

    val retDayState: StateFlow<FlightDayEntity?>

    val selectedDayState: StateFlow<FlightDayEntity?>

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

    val priceInfoMap: Map<String, PriceState>
    val eventTypeMap: Map<String, List<ActivityType>>

    /**
     * lowPriceState may be null, so implementations must cope with a missing low-price state.
     */
    fun setInfoData(months: List<FlightMonthEntity>, lowPriceState: LowPriceState?)

    fun setHolidays(months: List<FlightMonthEntity>, holidays: List<MonthFestivalsInfo>)
}
