package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream item to its calculated lowest price data. */
class FlightPriceTrendViewMap6Flow(
    private val upstream: Flow<FlightPriceTrendData?>
) : Flow<FlightPriceTrendData?> {
  override suspend fun collect(collector: FlowCollector<FlightPriceTrendData?>) {
    // Each collect wraps the collector anew; upstream runs only while this flow is collected.
    upstream.collect(FlightPriceTrendViewMap6Collector(collector))
  }
}
