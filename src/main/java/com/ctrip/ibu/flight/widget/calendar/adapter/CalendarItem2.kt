/*
 * Models each row a calendar list can show: a month title, holiday and event notes, a divider, and
 * day cells. Because the interfaces are sealed, a when over CalendarItem2 or Day can cover every
 * kind without an else branch.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.widget.calendar.model.FlightMonthEntity2
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import org.joda.time.LocalDate

sealed interface CalendarItem2 {

    data object Divider : CalendarItem2

    data class Title(val month: FlightMonthEntity2): CalendarItem2

    data class HolidayInfo(val data: FestivalInfo): CalendarItem2

    data class EventInfo(val data: MonthlyActivityInfoBean.ActivityDetailBean): CalendarItem2 {

        /**
         * Resolved once, when the item is built, from the raw type code.
         */
        val type = ActivityType.get(data.type)

    }

    sealed interface Day: CalendarItem2 {

        val indexInWeek: Int

        data class Empty(override val indexInWeek: Int): Day

        data class Value(override val indexInWeek: Int, val date: LocalDate): Day

    }

}
