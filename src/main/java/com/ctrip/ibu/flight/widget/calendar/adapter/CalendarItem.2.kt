package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity

fun List<FlightMonthEntity>.toCalendarItems(): List<CalendarItem> {
    val list = mutableListOf<CalendarItem>()
    this.forEach {
        val title = CalendarItem.Title(it)
        val dayItems = it.weeks
            .flatten()
        // Tips and events with null or empty text get no row.
        val tips = it.mHolidaysOfMonth
            .orEmpty()
            .filter { tip -> !tip.desc.isNullOrEmpty() }
            .map { tip -> CalendarItem.HolidayInfo(tip) }
        // 整月活动
        val events = it.eventsOfMonth
            .orEmpty()
            .filter { event -> !event.activityDesc.isNullOrEmpty() }
            .map { event -> CalendarItem.EventInfo(event) }
        // Per month: title, days row by row, tips, events, divider; empty input gives an empty
        // list.
        list.addAll(listOf(title) + dayItems + tips + events + CalendarItem.Divider)
    }
    return list
}
