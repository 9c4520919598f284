/*
 * Turns a stream of possibly null days into a Boolean stream that is true when the calendar
 * supports anytime or a day is present.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlightCalendarActivityInitViewLambda17Map(private val upstream: Flow<FlightDayEntity?>, private val activity: FlightCalendarActivity) : Flow<Boolean> {

    /**
     * Collection stays cold: every collect starts a new upstream collection through a new
     * Collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, activity))
    }

    class Collector(private val downstream: FlowCollector<Boolean>, private val activity: FlightCalendarActivity) : FlowCollector<FlightDayEntity?> {

        override suspend fun emit(value: FlightDayEntity?) {
            // supportAnytime is read again on each value, so null with support off gives false,
            // and null with support on gives true.
            downstream.emit(activity.calendarAttr.supportAnytime || value != null)
        }

    }

}
