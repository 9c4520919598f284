package com.ctrip.ibu.flight.widget.view

import kotlinx.coroutines.flow.FlowCollector

// Replaces each upstream value with the current first visible item position.
internal class FirstVisibleItemCollector<T>(
    private val collector: FlowCollector<Int>,
    private val view: FlightPriceTrendView
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The position is read fresh on each emit, so equal positions can repeat downstream.
        collector.emit(view.mLayoutManager.findFirstVisibleItemPosition())
    }
}
