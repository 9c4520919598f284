/*
 * Each collection wraps the collector in a TokenFilterCollector, so only events whose token
 * matches, or is force, reach it.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenFilteredShowMessageFlow(
    private val flow: Flow<Any?>,
    private val token: String,
) : Flow<TripGen2Event.ShowMessage> {
    override suspend fun collect(collector: FlowCollector<TripGen2Event.ShowMessage>) {
        // The widened collector does no type check, so upstream must yield only ShowMessage
        // events.
        @Suppress("UNCHECKED_CAST")
        flow.collect(TokenFilterCollector(collector = collector as FlowCollector<Any?>, token = token))
    }
}
