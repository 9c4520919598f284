/*
 * A plain DayItem that keeps the default clickable, enabled and unhighlighted flags.
 */
package calendar

import java.time.LocalDate

class SimpleDayItem(date: LocalDate, text: String) : DayItem(date, text)
