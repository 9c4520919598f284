/*
 * Wraps the activity's onClickDay handler as a bound one-argument function reference, so a day
 * click can be passed around as a plain (FlightDayEntity) -> Any? value.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.calendar.model.FlightDayEntity
import kotlin.jvm.internal.FunctionReferenceImpl

class FlightCalendarActivityDataController3(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        FlightCalendarActivity::class.java,
        "onClickDay",
        "onClickDay(Lcom/ctrip/ibu/flight/widget/calendar/model/FlightDayEntity;)V",
        0
    ), (FlightDayEntity) -> Any? {
    /**
     * Forwards the day unchanged, and the result is Unit.
     */
    override fun invoke(p1: FlightDayEntity) {
        (this.receiver as FlightCalendarActivity).onClickDay(p1)
    }
}
