/*
 * Forwards each value to the wrapped collector only when it is true; every value must be a Boolean
 * for the cast to succeed.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
