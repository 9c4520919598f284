package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.FlightCalendarController
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime

/**
 * Builds the month list from startCalendarDay and indexes every shown day by its "yyyy-MM-dd" key.
 */
class FlightCalendarData(depCityTimeZone: Int, retCityTimeZone: Int, monthCount: Int, startCalendarDay: DateTime) {
    companion object {
        const val pattern = "yyyy-MM-dd"
        const val MONTH_COUNT = 12
    }

    // -10000 means the city's time zone is unknown, so the user's time zone is used instead
    private val mDepCityTimeZone = if (depCityTimeZone == -10000)
        FlightDateTimeUtil.getUserTimeZone() else depCityTimeZone
    private val mRetCityTimeZone = if (retCityTimeZone == -10000)
        FlightDateTimeUtil.getUserTimeZone() else retCityTimeZone
    val depCityToday: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(depCityTimeZone)
    val retCityToday: DateTime = FlightDateTimeUtil.nowWithLocalTimeZone(retCityTimeZone)
    val months: List<FlightMonthEntity> = run {
        // A zero or negative monthCount falls back to MONTH_COUNT months.
        val cnt = if (monthCount > 0) monthCount else MONTH_COUNT
        (0 until cnt).map {
            // plusMonths is applied first and then the day is set to 1, so every month entity
            // starts on its first day, even when the start day is past the end of a shorter month.
            val day = startCalendarDay.plusMonths(it).withDayOfMonth(1)
            FlightMonthEntity(day)
        }
    }
    /**
     * Only CalendarItem.Day.Value cells are indexed, and if a date appears twice the last entry
     * wins.
     */
    val allDays: Map<String, FlightDayEntity> = run {
        val weeks = months.flatMap { it.weeks }
        val calendarItems = weeks
                .flatMap { week -> week.filterIsInstance<CalendarItem.Day.Value>() }
        val days = calendarItems.map { it.data }
        days.associateBy { it.date.toString(pattern) }
    }

    /**
     * {@link FlightDayEntity#date} is a timestamp at 00:00:00.000 in the time zone by which
     * date is selected, which doesn't mean that the date is really 00:00:00.000 in another time zone.
     * So always call this method immediately after user selected depart date.
     *
     */
    fun fixDepartDateTime(day: FlightDayEntity): DateTime {
        val epoch = DateTimeUtil.getDateTimeSeconds(day.date)
        val dateTime = DateTimeUtil.getDateTime(epoch, mDepCityTimeZone)
        // For example, a day picked at 00:00 in a +8 zone reads as 11:00 the day before in a -5
        // zone. The offset of 1 moves it back to the picked day, and withTimeAtStartOfDay clears
        // the hours.
        val daysOffset = day.date.dayOfYear - dateTime.dayOfYear
        return dateTime
                .plusDays(if (daysOffset < 0) 1 else daysOffset)
                .withTimeAtStartOfDay()
    }


    /**
     * {@link FlightDayEntity#date} is a timestamp at 00:00:00.000 in the time zone by which
     * date is selected, which doesn't mean that the date is really 00:00:00.000 in another time zone.
     * So always call this method immediately after user selected return date.
     *
     */
    fun fixReturnDateTime(iRetDate: FlightDayEntity): DateTime? {
        val epoch = DateTimeUtil.getDateTimeSeconds(iRetDate.date)
        // Shift the time in the return city's zone by the hour difference to the depart city's zone.
        val date = DateTimeUtil.getDateTime(epoch, mRetCityTimeZone).minusHours(mRetCityTimeZone - mDepCityTimeZone)
        val daysOffset = iRetDate.date.dayOfYear - date.dayOfYear
        return date
                .plusDays(if (daysOffset < 0) 1 else daysOffset)
                .withTimeAtStartOfDay()
    }

    /**
     * Returns null while no depart day is selected.
     */
    fun getDepartDateTime(controller: FlightCalendarController): DateTime? {
        val day = controller.depDay ?: return null
        return fixDepartDateTime(day)
    }

    fun getReturnDateTime(controller: FlightCalendarController): DateTime? {
        val day = controller.retDay ?: return null
        return fixReturnDateTime(day)
    }
}
