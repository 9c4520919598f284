package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

internal class BindToMap9Collector(
    private val downstream: FlowCollector<Int?>,
    private val hostLayoutManager: LinearLayoutManager,
) : FlowCollector<Int> {
    /**
     * For example, with 5 items, 4 passes through, while 5 and -1 become null.
     */
    override suspend fun emit(value: Int) {
        // Positions outside the adapter range are passed on as null.
        downstream.emit(value.takeIf { it in 0..<hostLayoutManager.itemCount })
    }
}
