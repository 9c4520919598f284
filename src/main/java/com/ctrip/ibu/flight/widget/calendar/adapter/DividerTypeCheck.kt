/*
 * A file-private predicate that is true only for CalendarItem.Divider, ignoring its Int argument.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

private val DividerTypeCheck: (Any?, Int) -> Boolean = { it, _ -> it is CalendarItem.Divider }
