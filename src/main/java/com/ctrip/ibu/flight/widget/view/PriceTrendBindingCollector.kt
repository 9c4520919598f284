package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.widget.xadapter.XViewHolder
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the holder's binding when it is an [ItemPriceTrendBinding], otherwise null.
 */
class PriceTrendBindingCollector<T>(private val downstream: FlowCollector<ItemPriceTrendBinding?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null holder passes through as null. A non-null value that is not an XViewHolder
        // throws.
        downstream.emit(
            (value as XViewHolder<*>?)?.binding as? ItemPriceTrendBinding
        )
    }
}
