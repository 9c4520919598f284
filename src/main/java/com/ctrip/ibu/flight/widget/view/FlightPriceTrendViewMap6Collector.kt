package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.FlowCollector

/** Forwards the calculated lowest price data of each upstream item, or null. */
class FlightPriceTrendViewMap6Collector(
    private val downstream: FlowCollector<FlightPriceTrendData?>
) : FlowCollector<FlightPriceTrendData?> {
  override suspend fun emit(value: FlightPriceTrendData?) {
    // A null item is forwarded as null rather than skipped, so downstream sees every tick.
    downstream.emit(value?.calculatedLowestPriceData)
  }
}
