package calendar

import java.time.LocalDate

/**
 * Generic date model.
 */
open class DayItem(date: LocalDate, private val text: String) {
    /**
     * Only setSelected changes this from inside the module; outside code can only read it.
     */
    var isSelected = false
        private set
    val date: LocalDate = date

    /**
     * Exposes the constructor text, which is read-only.
     */
    val eventText get() = text

    /**
     * Whether the date can be clicked.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal var isClickable = true

    /**
     * Whether the date can be chosen.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var isEnabled = true

    /**
     * Whether the date is highlighted.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var isHighlighted = false

    internal fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
