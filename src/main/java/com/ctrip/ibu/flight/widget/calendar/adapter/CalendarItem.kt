/*
 * Turns a list of month entities into one flat, ordered list of sealed calendar rows, so a single
 * list can hold titles, day cells, holiday notes, event notes and dividers. Each month adds its
 * rows as one block, in a fixed order.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo

sealed interface CalendarItem {

    data class Title(val month: FlightMonthEntity) : CalendarItem

    sealed interface Day : CalendarItem {
        val indexInWeek: Int

        data class Empty(override val indexInWeek: Int) : Day

        data class Value(
            override val indexInWeek: Int,
            val data: FlightDayEntity,
        ) : Day
    }

    data object Divider : CalendarItem

    data class HolidayInfo(val data: FestivalInfo) : CalendarItem


    data class EventInfo(val data: MonthlyActivityInfoBean.ActivityDetailBean) : CalendarItem{
        /**
         * Resolved once, when the item is created, from the activity's raw type; it is nullable.
         */
        val type: ActivityType? = ActivityType.get(data.type)
    }

}

fun List<FlightMonthEntity>.toCalendarItems(): List<CalendarItem> {
    val list = mutableListOf<CalendarItem>()
    this.forEach {
        val title = CalendarItem.Title(it)
        // The week rows are merged into one run of cells, so the week grouping is not kept in the
        // output.
        val dayItems = it.weeks
            .flatten()
        // A null holiday list gives no rows, and holidays with a null or empty description are
        // dropped.
        val tips = it.mHolidaysOfMonth
            .orEmpty()
            .filter { tip -> !tip.desc.isNullOrEmpty() }
            .map { tip -> CalendarItem.HolidayInfo(tip) }
        // 整月活动
        val events = it.eventsOfMonth
            .orEmpty()
            .filter { event -> !event.activityDesc.isNullOrEmpty() }
            .map { event -> CalendarItem.EventInfo(event) }
        // Order within each month is title, days, holidays, events, then divider; for example, 35
        // cells, 1 described holiday and no events add 38 rows.
        list.addAll(listOf(title) + dayItems + tips + events + CalendarItem.Divider)
    }
    return list
}
