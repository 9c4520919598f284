/*
 * Ignores the emitted Boolean's value and calls onEventLogoShowing with the fixed data item it was
 * built with, once per emission.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.FlowCollector

internal class EventLogoShowingCollector(
    private val onEventLogoShowing: (FlightPriceTrendData) -> Unit,
    private val data: FlightPriceTrendData,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onEventLogoShowing(data)
}
