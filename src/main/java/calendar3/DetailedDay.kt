/*
 * Day with fixed text plus mutable subtext, pinned flag and a nullable note that starts as null.
 */
package calendar3

import java.time.LocalDate

class DetailedDay(
    date: LocalDate,
    text: String = "",
    subText: String = "",
    isPinned: Boolean = false
) : CalendarDay(date, text) {

    var subText: String = subText
        set(value) {
            field = value
        }

    var note: String? = null
    var isPinned: Boolean = isPinned
}
