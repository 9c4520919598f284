package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.tools.extensions.Point
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the point's y coordinate, or 0 for a null point.
 */
class PriceTrendYCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null points emit 0, which downstream cannot tell from a real y of 0.
        downstream.emit((value as Point?)?.y ?: 0)
    }
}
