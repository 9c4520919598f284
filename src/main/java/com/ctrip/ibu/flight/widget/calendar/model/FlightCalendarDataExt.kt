/*
 * Looks up calendar data by date: activity info by its "yyyy-MM" month, a day entity by its
 * "yyyy-MM-dd" key in allDays, each month's festival list, and a day's position in an adapter
 * source. Null input gives null or position 0.
 */
package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem2
import com.ctrip.ibu.flight.widget.calendar.adapter.toCalendarItems
import com.ctrip.ibu.flight.widget.xadapter.DataSource
import com.ctrip.ibu.localization.l10n.festival.bean.MonthFestivalsInfo
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

fun List<MonthlyActivityInfoBean>.findByDate(dateTime: DateTime?): MonthlyActivityInfoBean? {
    if (dateTime == null) {
        return null
    }
    // Returns the first entry whose month has the same year and month as dateTime; entries with a
    // null, empty or unparseable month never match.
    return this.find {
        if (it.month.isNullOrEmpty()) {
            return@find false
        }

        // runCatching turns a parse failure into null, so one malformed entry is skipped without
        // ending the search.
        val month = kotlin.runCatching { DateTimeFormat.forPattern("yyyy-MM").parseDateTime(it.month) }.getOrNull()
        if (month == null) {
            return@find false
        } else {
            month.year == dateTime.year && month.monthOfYear == dateTime.monthOfYear
        }
    }
}

fun FlightCalendarData?.getDayEntity(dateTime: DateTime?): FlightDayEntity? {
    if (this == null) return null
    // Uses the same format as allDays' keys, so the time of day is ignored and only days in the
    // calendar's months are found.
    val s: String? = dateTime?.toString("yyyy-MM-dd")
    return s?.let { allDays[it] }
}

fun List<FlightMonthEntity>.setHolidays(holidays: List<MonthFestivalsInfo>?) {
    this.forEach { setHolidays(it, holidays ?: emptyList()) }
}

fun List<FlightMonthEntity2>.setHolidays2(holidays: List<MonthFestivalsInfo>?) {
    this.forEach { setHolidays2(it, holidays ?: emptyList()) }
}

/**
 * A month with no matching year and month, or a null holiday list, gets a null mHolidaysOfMonth.
 */
private fun setHolidays(month: FlightMonthEntity, holidays: List<MonthFestivalsInfo>) {
    month.mHolidaysOfMonth = holidays.find { it.year == month.year && it.month == month.month }?.festivalInfos
}

private fun setHolidays2(month: FlightMonthEntity2, holidays: List<MonthFestivalsInfo>) {
    month.mHolidaysOfMonth = holidays.find { it.year == month.year && it.month == month.month }?.festivalInfos
}

fun FlightCalendarData.toCalendarItems(): List<CalendarItem> = months.toCalendarItems()

fun DataSource<CalendarItem>.dayIndex(dayEntity: FlightDayEntity?): Int {
    if (dayEntity == null) return 0
    val index = this.indexOfFirst { it is CalendarItem.Day.Value && dayEntity == it.data }
    // A null or absent day falls back to position 0.
    return if (index < 0) 0 else index
}

fun DataSource<CalendarItem2>.dayIndex(dayEntity: LocalDate?): Int {
    if (dayEntity == null) return 0
    val index = this.indexOfFirst { it is CalendarItem2.Day.Value && dayEntity == it.date }
    return if (index < 0) 0 else index
}
