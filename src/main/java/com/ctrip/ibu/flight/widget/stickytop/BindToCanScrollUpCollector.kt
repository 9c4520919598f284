/*
 * Turns each upstream emission, whatever its value, into the Boolean that canScrollUp returns for
 * the host RecyclerView, read from the layout manager at the moment of emission.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

class BindToCanScrollUpCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val hostLayoutManager: LinearLayoutManager,
    private val hostRecyclerView: RecyclerView,
) : FlowCollector<T> {

    // Every incoming tick re-checks whether the list can still scroll up.
    override suspend fun emit(value: T) {
        downstream.emit(
            hostLayoutManager.canScrollUp(hostRecyclerView)
        )
    }
}
