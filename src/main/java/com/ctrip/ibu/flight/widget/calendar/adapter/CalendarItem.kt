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

        /**
         * A cell with no date that only holds its column position.
         */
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
         * Resolved once at construction and may be null. It is not a constructor property, so
         * equals, hashCode and copy consider only data.
         */
        val type: ActivityType? = ActivityType.get(data.type)
    }

}
