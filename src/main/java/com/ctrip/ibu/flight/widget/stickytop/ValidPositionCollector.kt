/*
 * Forwards a numeric position downstream only when it indexes an existing item, and null
 * otherwise.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.FlowCollector

class ValidPositionCollector<T>(
    private val collector: FlowCollector<T?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toInt truncates, so 3.7 becomes 3, and a Long beyond Int range keeps only its low 32
        // bits.
        val position = value.toInt()
        // Positions outside the adapter's range become null.
        val result = if (position in 0..<hostLayoutManager.itemCount) {
            position
        } else null
        // With 10 items, 9 is forwarded while 10 or -1 arrive as null.
        collector.emit(result as T?)
    }
}
