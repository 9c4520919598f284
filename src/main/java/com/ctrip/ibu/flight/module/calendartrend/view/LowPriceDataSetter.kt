/*
 * Wraps the module's low price setter as a suspend function that can be passed where a state
 * callback is expected.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.module.calendar.model.LowPriceState

internal class LowPriceDataSetter(
    private val module: FlightCalendarTrendModule
) : suspend (LowPriceState) -> Unit {
    override suspend operator fun invoke(lowPriceState: LowPriceState) {
        module.setLowPriceData(lowPriceState)
    }
}
