package com.ctrip.ibu.flight.widget.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each point of the upstream flow to its y coordinate.
 */
class PriceTrendYFlow(private val upstream: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect subscribes upstream anew; nothing is buffered between collections.
        upstream.collect(PriceTrendYCollector(collector))
    }

}
