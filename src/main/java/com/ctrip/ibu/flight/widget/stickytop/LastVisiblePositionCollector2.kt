/*
 * Forwards the host list's last visible position downstream each time a Long arrives; the Long
 * itself is never read.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.FlowCollector

class LastVisiblePositionCollector2<T>(
    private val collector: FlowCollector<T?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // With no visible item this is -1, which is passed on rather than turned into null.
        val position = hostLayoutManager.findLastVisibleItemPosition()
        collector.emit(position as T?)
    }
}
