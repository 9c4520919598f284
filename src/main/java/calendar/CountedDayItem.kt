package calendar

import java.time.LocalDate

/**
 * A day item holding a count; it can neither be clicked nor chosen.
 */
class CountedDayItem(date: LocalDate = LocalDate.now(), private var count: Int = 0) : DayItem(date, "") {
    /**
     * Runs after DayItem's initializers and overrides their clickable and enabled defaults.
     */
    init {
        isClickable = false
        isEnabled = false
    }

    /**
     * Get this day's count.
     */
    fun getCount(): Int = count
}
