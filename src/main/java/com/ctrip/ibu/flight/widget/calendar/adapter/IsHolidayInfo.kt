/*
 * Holds a private predicate that matches holiday-info calendar items and ignores the position
 * argument.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

private typealias FlightMultiTypeCondition = (item: Any, position: Int) -> Boolean

private val IsHolidayInfo: FlightMultiTypeCondition = { item, _ -> item is CalendarItem.HolidayInfo }
