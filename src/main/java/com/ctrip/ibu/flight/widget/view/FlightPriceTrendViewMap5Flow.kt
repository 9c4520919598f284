package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps the upstream ticks to the data item at the first visible position. */
class FlightPriceTrendViewMap5Flow(
    private val upstream: Flow<Long>,
    private val view: FlightPriceTrendView
) : Flow<FlightPriceTrendData?> {
  override suspend fun collect(collector: FlowCollector<FlightPriceTrendData?>) {
    // Each collect wraps the given collector anew, so nothing reads the view until collection
    // starts.
    upstream.collect(FlightPriceTrendViewMap5Collector(collector, view))
  }
}
