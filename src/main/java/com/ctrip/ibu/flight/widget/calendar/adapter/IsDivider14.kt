/*
 * Predicate that is true just for calendar divider items, whatever position is passed.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

private object IsDivider14 : (Any, Int) -> Boolean {

    override fun invoke(item: Any, position: Int) = item is CalendarItem.Divider
}
