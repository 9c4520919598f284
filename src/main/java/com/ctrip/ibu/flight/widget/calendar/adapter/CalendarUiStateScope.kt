/*
 * Derives the per-day flags a calendar cell reads from one CalendarUiState: selected, departure or
 * return status, holiday visibility, shown activity tags and highlight. The returned object
 * captures the given state, so new state needs a new scope, while isRt is invoked on every
 * showTypes read. isSelfHighlight builds on showTypes, which uses the depart, return and holiday
 * flags.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import com.ctrip.ibu.flight.business.model.ActivityType
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.utility.DateTimeUtil

interface CalendarUiStateScope {

    val uiState: CalendarUiState

    val enableHighlight: Boolean

    val CalendarItem.Day.Value.isDaySelected: Boolean

    val CalendarItem.Day.Value.isDayDepart: Boolean

    val CalendarItem.Day.Value.isDayReturn: Boolean

    val CalendarItem.Day.Value.showTypes: List<ActivityType>

    val CalendarItem.Day.Value.isHolidayVisible: Boolean

    val CalendarItem.Day.Value.isSelfHighlight: Boolean
}

fun CalendarUiStateScope(uiState: CalendarUiState, isRt: () -> Boolean): CalendarUiStateScope {
    return object : CalendarUiStateScope {
        override val uiState = uiState
        override val enableHighlight = !uiState.highlightActivities.isEmpty()
        override val CalendarItem.Day.Value.isDayDepart: Boolean get() = uiState.depDay == data
        override val CalendarItem.Day.Value.isDayReturn: Boolean get() = uiState.retDay == data
        override val CalendarItem.Day.Value.isDaySelected: Boolean get() = uiState.selectedDay == data
        override val CalendarItem.Day.Value.isHolidayVisible: Boolean get() = run {
            val festivals = uiState.holidays[data.date.year to data.date.monthOfYear] ?: emptyList()
            val date = data.date
            // Both dates pass through the same getDateTimeNumber(…, 5) conversion, and a null day
            // date matches only a festival whose date is also null.
            val target = if (date == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(date, 5))
            festivals.any {
                val festivalDate = it.date
                (if (festivalDate == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(festivalDate, 5))) == target
            }
        }

        override val CalendarItem.Day.Value.showTypes: List<ActivityType>
            get() {
                var types = uiState.eventTypeMap[data.dateKey] ?: emptyList()
                // On a round trip with a return day picked, the departure cell shows the return
                // day's events, the return cell keeps its own, and every other day shows none;
                // one-way keeps each day's own events.
                if (isRt.invoke()) run {
                    val rt = uiState.retDay
                    if (rt == null) {
                        // no return day picked yet: the departure day falls back to return-trip events
                        if (isDayDepart) {
                            types = types.takeIf { it.isNotEmpty() } ?: uiState.retEventTypeMap[data.dateKey] ?: emptyList()
                        }
                    } else if (isDayDepart) {
                        types = uiState.eventTypeMap[rt.dateKey] ?: emptyList()
                    } else if (!isDayReturn) {
                        types = emptyList()
                    }
                }
                // a visible holiday leaves room for only one activity tag
                return types.take(if (isHolidayVisible) 1 else 2)
            }

        /**
         * True when any tag left after the holiday cut to one or two is in highlightActivities; an
         * empty highlight list makes this false.
         */
        override val CalendarItem.Day.Value.isSelfHighlight: Boolean
            get() = showTypes.any { uiState.highlightActivities.contains(it) }
    }
}
