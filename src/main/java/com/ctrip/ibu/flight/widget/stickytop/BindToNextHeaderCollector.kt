/*
 * Maps each nullable IntRange through nextHeaderPositionOf and forwards the resulting position.
 */
package com.ctrip.ibu.flight.widget.stickytop

import kotlinx.coroutines.flow.FlowCollector

class BindToNextHeaderCollector<T>(
    private val downstream: FlowCollector<Int?>,
    private val nextHeaderPositionOf: (IntRange) -> Int?,
) : FlowCollector<IntRange?> {

    override suspend fun emit(value: IntRange?) {
        // A null range skips the lookup and emits null.
        downstream.emit(value?.let(nextHeaderPositionOf))
    }
}
