/*
 * Adapts the module's click handler into a function object that forwards each clicked
 * FlightDayEntity unchanged.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity

private class CalendarClickReference(private val receiver: FlightRTCalendarModule) : Function1<FlightDayEntity, Unit> {
    override fun invoke(p1: FlightDayEntity) {
        receiver.onCalendarClick(p1)
    }
}
