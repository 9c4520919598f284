/*
 * A suspend function object that forwards each item offset to the receiver's
 * updateArrowAndIndicator.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.widget.view.ItemOffset

class UpdateArrowAndIndicatorReference internal constructor(
        private val receiver: FlightRTPriceTrendModule
) : suspend (ItemOffset) -> Unit {
    override suspend fun invoke(offset: ItemOffset) {
        receiver.updateArrowAndIndicator(offset)
    }
}
