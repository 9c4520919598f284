package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream tick to the data of the first visible price trend item.
 */
class PriceTrendDataFlow(
    private val upstream: Flow<Any?>,
    private val view: FlightPriceTrendView
) : Flow<FlightPriceTrendData?> {

    override suspend fun collect(collector: FlowCollector<FlightPriceTrendData?>) {
        // Each tick reads the first visible position at emit time, not when collection starts.
        upstream.collect(PriceTrendDataCollector(collector, view))
    }
}
