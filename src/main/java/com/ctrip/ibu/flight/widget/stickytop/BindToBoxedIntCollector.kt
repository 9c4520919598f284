/*
 * Casts each upstream value to Int? and forwards it, so only Int or null values pass without a
 * cast failure.
 */
package com.ctrip.ibu.flight.widget.stickytop

import kotlinx.coroutines.flow.FlowCollector

class BindToBoxedIntCollector<T>(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<T> {

    // A missing offset falls back to 0.
    override suspend fun emit(value: T) {
        downstream.emit((value as Int?) ?: 0)
    }
}
