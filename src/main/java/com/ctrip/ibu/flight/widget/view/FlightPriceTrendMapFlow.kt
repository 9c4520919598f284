/*
 * Wraps an untyped flow so that collecting it yields calculatedLowestPriceData values. Each
 * collection collects the source once through a new FlightPriceTrendMapCollector.
 */
package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlightPriceTrendMapFlow(
    private val source: Flow<*>
) : Flow<FlightPriceTrendData?> {
    override suspend fun collect(collector: FlowCollector<FlightPriceTrendData?>) {
        source.collect(FlightPriceTrendMapCollector(collector))
    }
}
