/*
 * Builds a LocalDate month grid. It steps back from firstDate to the start of its week, then lays
 * out six rows of seven consecutive days. In-month days become Value cells carrying the date, and
 * other days become Empty cells. Rows with no Value cell are then dropped.
 */
package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem2
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import org.joda.time.LocalDate
import java.io.Serializable

class FlightMonthEntity2(
        val firstDate: LocalDate
) : Serializable {
    val year = firstDate.year
    val month = firstDate.monthOfYear
    val weeks: List<List<CalendarItem2.Day>>
    /**
     * Null until a caller assigns it; this class never fills it or eventsOfMonth.
     */
    var mHolidaysOfMonth: List<FestivalInfo>? = null
    var eventsOfMonth: List<MonthlyActivityInfoBean.ActivityDetailBean>? = null

    init {
        // first day shown in the grid, aligned to the start of the week
        val until = if (FlightCalendarUtil.isMondayFirst) {
            // Monday-first steps back dayOfWeek - 1 days (Joda 1 = Monday), so a Friday (5) goes
            // back 4 days.
            when (firstDate.dayOfWeek) {
                0 -> firstDate.minusDays(6)
                else -> firstDate.minusDays(firstDate.dayOfWeek - 1)
            }
        } else {
            // Sunday-first steps back the full dayOfWeek, so a Tuesday (2) goes back 2 days to
            // Sunday. A Sunday (7) goes back 7 days, which leaves the first row all Empty until
            // the filter removes it.
            firstDate.minusDays(firstDate.dayOfWeek)
        }
        // After the filter, weeks can hold fewer than six rows.
        weeks = ArrayList<List<CalendarItem2.Day>>(6)
                .apply {
                    for (weekIndex in 0 until 6) {
                        add(ArrayList<CalendarItem2.Day>(7).apply {
                            for (dayIndex in 0 until 7) {
                                val day = until.plusDays(weekIndex * 7 + dayIndex)!!

                                add(if (day.monthOfYear != month) {
                                    CalendarItem2.Day.Empty(
                                            indexInWeek = dayIndex
                                    )
                                } else {
                                    // The Value cell holds only its column and date; no day entity
                                    // or today flag is built.
                                    CalendarItem2.Day.Value(
                                            indexInWeek = dayIndex
                                            , date = day
                                    )
                                })
                            }
                        })
                    }
                }.filter { it: List<CalendarItem2.Day> -> it.any { any -> any is CalendarItem2.Day.Value } }
    }

}
