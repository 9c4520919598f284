package com.ctrip.ibu.flight.widget.view

import com.ctrip.ibu.flight.tools.extensions.distanceOf
import com.eltatro.flight.databinding.ItemPriceTrendBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Emits the distance of the item's low price line to the price trend list, or null when there is none.
suspend fun FlightPriceTrendView.emitLowPriceDistance(collector: FlowCollector<Int?>, binding: ItemPriceTrendBinding?) {
    // A missing binding or line emits one null rather than nothing, so collectors always get a
    // value.
    val flow = binding?.vLowPriceLine?.distanceOf(this.binding.rvPriceTrend)?.map<com.ctrip.ibu.flight.tools.extensions.Point, Int?> { it.y } ?: flowOf(null)
    collector.emitAll(flow)
}
