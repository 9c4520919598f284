package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.widget.xadapter.XViewHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the view holder at the received layout position, or null when it is not an [XViewHolder].
 */
class PriceTrendHolderCollector<T>(
    private val downstream: FlowCollector<XViewHolder<*>?>,
    private val view: FlightPriceTrendView
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-number value throws here, and fractional values are truncated by toInt. A
        // position that currently has no view holder emits null.
        downstream.emit(
            view.binding.rvPriceTrend.findViewHolderForLayoutPosition((value as Number).toInt()) as? XViewHolder<*>
        )
    }
}
