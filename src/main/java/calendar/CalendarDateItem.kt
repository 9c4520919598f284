package calendar

import java.time.LocalDate

/**
 * A blank cell of the month grid, standing before a month's first day; it can neither be clicked
 * nor chosen.
 */
class CalendarDateItem(date: LocalDate = LocalDate.now()) : DayItem(date, "") {
    init {
        isClickable = false
        isEnabled = false
    }
}
