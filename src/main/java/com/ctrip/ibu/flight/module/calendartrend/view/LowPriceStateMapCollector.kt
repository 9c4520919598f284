package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import kotlinx.coroutines.flow.FlowCollector

internal class LowPriceStateMapCollector<T : Any>(
    private val downstream: FlowCollector<T>
) : FlowCollector<LowPriceState?> {
    // Replaces a missing state with an empty one before passing it on.
    override suspend fun emit(value: LowPriceState?) {
        // The unchecked cast only holds when T is LowPriceState, as LowPriceStateMapFlow uses it.
        @Suppress("UNCHECKED_CAST") downstream.emit((value ?: LowPriceState(null, false)) as T)
    }
}
