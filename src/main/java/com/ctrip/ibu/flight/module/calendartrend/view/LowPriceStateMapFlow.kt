/*
 * Turns a nullable low price stream into a non-null one; each collection wraps the collector so a
 * null state becomes an empty one.
 */
package com.ctrip.ibu.flight.module.calendartrend.view

import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LowPriceStateMapFlow(private val upstream: Flow<LowPriceState?>) : Flow<LowPriceState> {
    override suspend fun collect(collector: FlowCollector<LowPriceState>) {
        upstream.collect(LowPriceStateMapCollector(collector))
    }
}
