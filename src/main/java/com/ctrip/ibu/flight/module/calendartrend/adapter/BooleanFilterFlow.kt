/*
 * A Boolean flow that keeps only the true values of its upstream by wrapping each downstream
 * collector in BooleanFilterCollector.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
