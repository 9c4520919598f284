/*
 * Emits the owner's lifecycle, turned into a flow by asFlow, into the collector, or a single null
 * when the owner is null.
 */
package com.ctrip.ibu.flight.module.calendartrend.adapter

import androidx.lifecycle.LifecycleOwner
import com.ctrip.ibu.flight.tools.extensions.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class OwnerFlowTransform {
    suspend operator fun invoke(collector: FlowCollector<Any?>, owner: LifecycleOwner?) = collector.emitAll(
        owner?.lifecycle?.asFlow() ?: flowOf(null)
    )
}
