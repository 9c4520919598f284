/*
 * Base day model that fixes its date and text at construction and keeps mutable display flags that
 * subclasses and callers set later.
 */
package calendar3

import java.time.LocalDate

/**
 * general calendar date base model
 */
open class CalendarDay {
    /**
     * By default a day is enabled and visible, and every other flag is false.
     */
    var isEnabled: Boolean = true
    var isVisible: Boolean = true
    var isMarked: Boolean = false
    var isHoliday: Boolean = false
    var isExpired: Boolean = false
    var isHighlighted: Boolean = false
    var isSelected: Boolean = false
    var isWeekend: Boolean = false
    var isToday: Boolean = false
    val date: LocalDate
    val text: String

    constructor(
        date: LocalDate,
        text: String
    ) {
        this.date = date
        this.text = text
    }
}
