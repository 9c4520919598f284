/*
 * Maps each incoming Long, whose value is ignored, to the host list's last visible item position.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

internal class BindToMap8Collector(
    private val downstream: FlowCollector<Int>,
    private val hostLayoutManager: LinearLayoutManager,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // Emits -1 when no item is visible; BindToMap9Collector later turns this into null.
        downstream.emit(hostLayoutManager.findLastVisibleItemPosition())
    }
}
