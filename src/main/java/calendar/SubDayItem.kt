package calendar

import java.time.LocalDate

/**
 * A [DayItem] carrying a sub text and a mark flag.
 */
class SubDayItem(date: LocalDate, text: String = "", subText: String = "", isMarked: Boolean = false): DayItem(date, text) {
    /**
     * Held as internal vars so the module can update them after construction.
     */
    internal var subText: String = subText

    internal var isMarked: Boolean = isMarked
}
