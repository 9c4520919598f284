/*
 * Turns RecyclerView scroll callbacks into a cold flow. A block maps each onScrolled delta to a
 * value, which is sent downstream; the listener stays registered only while the flow is being
 * collected.
 */
package com.ctrip.ibu.flight.widget.view

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the wall-clock time in milliseconds of each scroll event.
 */
fun RecyclerView.scrollFlow(): Flow<Long> = scrollFlow { _, _ -> System.currentTimeMillis() }

fun <T> RecyclerView.scrollFlow(block: (dx: Int, dy: Int) -> T): Flow<T> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // trySend does not suspend, so a value is dropped if the channel buffer is full.
            trySend(block(dx, dy))
        }
    }
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}
