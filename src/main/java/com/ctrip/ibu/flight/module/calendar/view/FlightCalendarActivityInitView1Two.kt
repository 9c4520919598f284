/*
 * Exposes FlightButton.setEnabled as a suspend function of one Boolean, bound to the button given
 * as receiver.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.baseview.FlightButton
import kotlin.jvm.internal.AdaptedFunctionReference

class FlightCalendarActivityInitView1Two(receiver: Any) :
    AdaptedFunctionReference(
        2,
        receiver,
        FlightButton::class.java,
        "setEnabled",
        "setEnabled(Z)V",
        4
    ), suspend (Boolean) -> Any? {
    /**
     * The call completes at once even though the signature is suspend, and a receiver that is not
     * a FlightButton fails this cast.
     */
    override suspend fun invoke(p1: Boolean) {
        (this.receiver as FlightButton).setEnabled(p1)
    }
}
