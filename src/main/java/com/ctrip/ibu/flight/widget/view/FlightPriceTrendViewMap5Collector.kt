package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream tick is replaced by the data item at the first visible position
 * of the layout manager; the upstream value itself is not used.
 */
class FlightPriceTrendViewMap5Collector(
    private val downstream: FlowCollector<FlightPriceTrendData?>,
    private val view: FlightPriceTrendView
) : FlowCollector<Long> {
  override suspend fun emit(value: Long) {
    // The tick value is ignored; the layout manager is read on every tick, so each emission
    // follows the current scroll.
    downstream.emit(
        view.dataSource.getOrNull(view.mLayoutManager.findFirstVisibleItemPosition())
    )
  }
}
