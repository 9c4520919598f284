/*
 * Adapts FlightButton.setEnabled into a suspend (Boolean) -> Any? value, so suspending code can
 * switch the button on or off.
 */
package com.ctrip.ibu.flight.module.calendar.view

import com.ctrip.ibu.flight.widget.baseview.FlightButton
import kotlin.jvm.internal.AdaptedFunctionReference

class FlightCalendarActivityInitView1Four(receiver: Any) :
    AdaptedFunctionReference(
        2,
        receiver,
        FlightButton::class.java,
        "setEnabled",
        "setEnabled(Z)V",
        4
    ), suspend (Boolean) -> Any? {
    /**
     * setEnabled itself does not suspend, so this returns as soon as the state is set.
     */
    override suspend fun invoke(p1: Boolean) {
        (this.receiver as FlightButton).setEnabled(p1)
    }
}
