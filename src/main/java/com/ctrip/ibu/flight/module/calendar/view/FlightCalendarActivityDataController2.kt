/*
 * Wraps the activity's isPassCard flag as a bound property reference that takes no arguments.
 */
package com.ctrip.ibu.flight.module.calendar.view

import kotlin.jvm.internal.PropertyReference0Impl

class FlightCalendarActivityDataController2(receiver: Any) :
    PropertyReference0Impl(receiver, FlightCalendarActivity::class.java, "isPassCard", "isPassCard()Z", 0) {
    override fun get(): Any {
        // Nothing is cached, so each get returns the activity's current value.
        return (this.receiver as FlightCalendarActivity).isPassCard
    }
}
