/*
 * Passes each incoming position through headerPositionOf and forwards what it returns.
 */
package com.ctrip.ibu.flight.widget.stickytop

import kotlinx.coroutines.flow.FlowCollector

class HeaderPositionCollector<T>(
    private val collector: FlowCollector<T?>,
    private val headerPositionOf: (Int) -> Int?
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null in stays null without calling headerPositionOf, and a null result is forwarded too.
        collector.emit(value?.let(headerPositionOf) as T?)
    }
}
