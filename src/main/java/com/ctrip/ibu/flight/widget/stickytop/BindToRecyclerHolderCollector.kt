/*
 * Resolves each upstream adapter position to the host RecyclerView's ViewHolder and forwards it.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector

class BindToRecyclerHolderCollector<T>(
    private val downstream: FlowCollector<RecyclerView.ViewHolder?>,
    private val hostRecyclerView: RecyclerView,
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Emits null for a null position or one with no bound holder; a non-Int value fails the
        // cast.
        downstream.emit(value?.let { hostRecyclerView.findViewHolderForAdapterPosition(it as Int) })
    }
}
