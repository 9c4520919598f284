/*
 * On every scroll callback, sends the current wall-clock time in milliseconds to the producer
 * channel through the non-suspending trySend.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

private class ScrollEventListener(
    private val scope: ProducerScope<Long>
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scope.trySend(System.currentTimeMillis())
    }
}
