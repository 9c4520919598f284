/*
 * A file-private predicate that is true only for CalendarItem.Day.Value, ignoring its Int
 * argument.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

private val DayValueTypeCheck: (Any?, Int) -> Boolean = { it, _ -> it is CalendarItem.Day.Value }
