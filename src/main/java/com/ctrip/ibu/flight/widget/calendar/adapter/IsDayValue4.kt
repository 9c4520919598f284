/*
 * Item predicate matching only calendar day values; the position argument is ignored.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

private object IsDayValue4 : (Any, Int) -> Boolean {

    override fun invoke(item: Any, position: Int): Boolean {
        return item is CalendarItem.Day.Value
    }
}
