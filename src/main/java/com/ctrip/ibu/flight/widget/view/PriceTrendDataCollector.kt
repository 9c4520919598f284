package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.business.model.FlightPriceTrendData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the data of the first visible item, or null when the position is out of range.
 */
class PriceTrendDataCollector<T>(
    private val downstream: FlowCollector<FlightPriceTrendData?>,
    private val view: FlightPriceTrendView
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Number).toLong()
        // With no visible item, findFirstVisibleItemPosition returns -1, and getOrNull(-1) yields
        // null.
        downstream.emit(
            view.dataSource.getOrNull(view.mLayoutManager.findFirstVisibleItemPosition())
        )
    }
}
