/*
 * Adapts a downstream collector so that each upstream value is cast to FlightPriceTrendData? and
 * only its calculatedLowestPriceData is passed on, with null passed on as null.
 */
package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.FlowCollector

internal class FlightPriceTrendMapCollector(
    private val collector: FlowCollector<FlightPriceTrendData?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = value as FlightPriceTrendData?
        collector.emit(data?.calculatedLowestPriceData)
    }
}
