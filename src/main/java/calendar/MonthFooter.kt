package calendar

import java.time.LocalDate

/**
 * Holding information shown in footer area.
 */
data class MonthFooter(val month: LocalDate, var isViewSelectedVisible: Boolean = false) {
    /**
     * Hand-written, so it replaces the data-class toString output.
     */
    override fun toString(): String =
        "NewItemMonthFooter(month=$month, isViewSelectedVisible=$isViewSelectedVisible)"
}
