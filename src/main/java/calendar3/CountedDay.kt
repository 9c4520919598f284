/*
 * Day that holds a count, which defaults to today and zero, and starts disabled and invisible.
 */
package calendar3

import java.time.LocalDate

class CountedDay(
    date: LocalDate = LocalDate.now(),
    val count: Int = 0
) : CalendarDay(date, "") {

    init {
        isEnabled = false
        isVisible = false
    }
}
