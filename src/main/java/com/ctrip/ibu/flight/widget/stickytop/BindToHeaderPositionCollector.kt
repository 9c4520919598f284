/*
 * Replaces every upstream value with the first visible adapter position, which is
 * RecyclerView.NO_POSITION (-1) when nothing is laid out.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class BindToHeaderPositionCollector<T>(
    private val downstream: FlowCollector<Int>,
    private val hostLayoutManager: LinearLayoutManager,
) : FlowCollector<T> {

    // Every incoming tick re-reads the first visible adapter position.
    override suspend fun emit(value: T) {
        downstream.emit(hostLayoutManager.findFirstVisibleItemPosition())
    }
}
