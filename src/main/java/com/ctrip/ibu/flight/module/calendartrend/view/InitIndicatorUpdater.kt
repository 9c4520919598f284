/*
 * Adapts the module's arrow and indicator update into a suspend callback taking each item offset.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.widget.view.ItemOffset

internal class InitIndicatorUpdater(
    private val module: FlightCalendarTrendModule
) : suspend (ItemOffset) -> Unit {
    override suspend operator fun invoke(offset: ItemOffset) {
        module.updateArrowAndIndicator(offset)
    }
}
