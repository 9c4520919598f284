/*
 * Flattens months, in input order, into the single row list the calendar adapter shows; no months
 * gives an empty list.
 */
@file:JvmName("CalendarItem2Kt")

package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2

fun List<FlightMonthEntity2>.toCalendarItems(): List<CalendarItem2> {
    val items = arrayListOf<CalendarItem2>()
    for (month in this) {
        val title = CalendarItem2.Title(month)
        val days = month.weeks.flatten()
        // Null lists act as empty, and notes with null or empty text are dropped.
        val holidays = (month.mHolidaysOfMonth ?: emptyList()).filter { !it.desc.isNullOrEmpty() }.map { CalendarItem2.HolidayInfo(it) }
        val events = (month.eventsOfMonth ?: emptyList()).filter { !it.activityDesc.isNullOrEmpty() }.map { CalendarItem2.EventInfo(it) }
        val divider = CalendarItem2.Divider
        // Per month: title, week cells in order, notes, then one divider.
        items += listOf(title) + days + holidays + events + divider
    }
    return items
}
