package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.widget.xadapter.XViewHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each layout position of the upstream flow to the view holder shown at that position.
 */
class PriceTrendHolderFlow(private val upstream: Flow<Any?>, private val view: FlightPriceTrendView) :
    Flow<XViewHolder<*>?> {

    override suspend fun collect(collector: FlowCollector<XViewHolder<*>?>) {
        // Cold flow: every collect call subscribes to upstream again, and each position is
        // resolved only when it is emitted.
        upstream.collect(PriceTrendHolderCollector(collector, view))
    }

}
