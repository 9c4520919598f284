/*
 * Maps each upstream Long to the view's first visible item position, read at the moment of
 * emission.
 */
package com.ctrip.ibu.flight.widget.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirstVisibleItemFlow(
    private val flow: Flow<Long>,
    private val view: FlightPriceTrendView
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Upstream values themselves are discarded.
        return flow.collect(FirstVisibleItemCollector(collector, view))
    }
}
