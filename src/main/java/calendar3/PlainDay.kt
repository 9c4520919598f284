/*
 * Calendar day that adds nothing to the base date, text and flags.
 */
package calendar3

import java.time.LocalDate

class PlainDay(date: LocalDate, text: String) : CalendarDay(date, text) {

}
