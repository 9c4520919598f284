package com.ctrip.ibu.flight.widget.view

import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each view holder of the upstream flow to its price trend item binding.
 */
class PriceTrendBindingFlow(private val upstream: Flow<Any?>) : Flow<ItemPriceTrendBinding?> {
    override suspend fun collect(collector: FlowCollector<ItemPriceTrendBinding?>) {
        // Each collect subscribes upstream anew with a fresh collector, so collections share no
        // state.
        upstream.collect(PriceTrendBindingCollector(collector))
    }
}
