/*
 * Wraps the activity's isRoundTrip flag as a bound property reference that takes no arguments.
 */
package com.ctrip.ibu.flight.module.calendar.view

import kotlin.jvm.internal.PropertyReference0Impl

class FlightCalendarActivityDataController1(receiver: Any) :
    PropertyReference0Impl(receiver, FlightCalendarActivity::class.java, "isRoundTrip", "isRoundTrip()Z", 0) {
    override fun get(): Any {
        // The flag is read again on every get call, and a receiver of any other type fails this
        // cast.
        return (this.receiver as FlightCalendarActivity).isRoundTrip
    }
}
