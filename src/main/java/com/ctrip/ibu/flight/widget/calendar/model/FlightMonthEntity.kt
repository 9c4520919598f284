/*
 * Builds one month's calendar data from firstDate. It steps back from firstDate to the start of
 * its week, then walks 42 consecutive days in six rows of seven. That single layout fills two
 * fields. In weeks, days outside the month become Empty cells, and rows with no in-month day are
 * dropped. weekEntities keeps all six rows and reuses the in-month FlightDayEntity objects. The
 * holiday and event lists stay null until a caller sets them.
 */
package com.ctrip.ibu.flight.widget.calendar.model

import com.ctrip.ibu.flight.business.model.MonthlyActivityInfoBean
import com.ctrip.ibu.flight.tools.extensions.DateNum
import com.ctrip.ibu.flight.tools.utils.FlightCalendarUtil
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.ctrip.ibu.flight.widget.calendar.adapter.CalendarItem
import com.ctrip.ibu.localization.l10n.festival.bean.FestivalInfo
import com.ctrip.ibu.utility.DateTimeUtil
import org.joda.time.DateTime
import java.io.Serializable

class FlightMonthEntity(
        val firstDate: DateTime
) : Serializable {
    val year = firstDate.year
    val month = firstDate.monthOfYear
    val weeks: List<List<CalendarItem.Day>>
    /**
     * The list calendar's (FlightCalendarAdapter2) six rows: the days of weeks, and the grid's days of the
     * months around this one as not current.
     */
    val weekEntities: List<FlightWeekEntity>
    /**
     * Null until a caller assigns it; nothing in this class fills it or eventsOfMonth.
     */
    var mHolidaysOfMonth: List<FestivalInfo>? = null
    var eventsOfMonth: List<MonthlyActivityInfoBean.ActivityDetailBean>? = null

    init {
        // first day shown in the grid, aligned to the start of the week
        val until = if (FlightCalendarUtil.isMondayFirst) {
            when (firstDate.dayOfWeek) {
                0 -> firstDate.minusDays(6)
                else -> firstDate.minusDays(firstDate.dayOfWeek - 1)
            }
        } else {
            // Sunday-first uses dayOfWeek % 7, which is 0 for Sunday, so a Wednesday goes back 3
            // days to Sunday and a Sunday stays where it is.
            firstDate.minusDays(firstDate.dayOfWeek % 7)
        }
        // Six rows of seven cover any month. Rows without a Value cell are filtered out
        // afterwards, so weeks can end up with fewer than six rows.
        weeks = ArrayList<List<CalendarItem.Day>>(6)
                .apply {
                    for (weekIndex in 0 until 6) {
                        add(ArrayList<CalendarItem.Day>(7).apply {
                            for (dayIndex in 0 until 7) {
                                // The offset weekIndex * 7 + dayIndex runs from 0 to 41 counted
                                // from until.
                                val day = until.plusDays(weekIndex * 7 + dayIndex)!!

                                add(if (day.monthOfYear != month) {
                                    CalendarItem.Day.Empty(
                                            indexInWeek = dayIndex
                                    )
                                } else {
                                    // The second FlightDayEntity argument is true when the day's
                                    // getDateTimeNumber(day, 5) equals now's. A null now is
                                    // compared as DateNum.NULL instead.
                                    val now = FlightDateTimeUtil.nowWithPhoneTimeZone()
                                    CalendarItem.Day.Value(
                                            indexInWeek = dayIndex
                                            , data = FlightDayEntity(
                                            day
                                            , DateNum(DateTimeUtil.getDateTimeNumber(day, 5))
                                            == (if (now == null) DateNum.NULL else DateNum(DateTimeUtil.getDateTimeNumber(now, 5)))
                                    )
                                    )
                                })
                            }
                        })
                    }
                }.filter { it: List<CalendarItem.Day> -> it.any { any -> any is CalendarItem.Day.Value } }
        // In-month entities are indexed by dateKey so that weekEntities shares the same objects as
        // weeks.
        val daysOfMonth = weeks.flatten().filterIsInstance<CalendarItem.Day.Value>().associateBy { it.data.dateKey }
        // Unlike weeks, all six rows are kept here, including rows that hold no day of this month.
        weekEntities = (0 until 6).map { weekIndex ->
            FlightWeekEntity().apply {
                for (dayIndex in 0 until 7) {
                    val day = until.plusDays(weekIndex * 7 + dayIndex)
                    // The lookup uses the day's yyyy-MM-dd string. A miss, such as a day outside
                    // the month or a dateKey in another format, yields a new entity with
                    // isCurrentMonth = false.
                    days.add(daysOfMonth[day.toString("yyyy-MM-dd")]?.data ?: FlightDayEntity(day).apply { isCurrentMonth = false })
                }
            }
        }
    }

}
