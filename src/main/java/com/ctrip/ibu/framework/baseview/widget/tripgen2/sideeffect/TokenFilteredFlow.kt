/*
 * Filters an upstream welcome-display flow by token, wrapping each collector in
 * TokenFilteredCollector when collection starts.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenFilteredFlow(
    private val upstream: Flow<TripGen2Event.OnServerWelcomeDisplay>,
    private val token: String
) : Flow<TripGen2Event.OnServerWelcomeDisplay> {

    override suspend fun collect(collector: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>) {
        // The expected token is fixed at construction and reused for every collection.
        upstream.collect(TokenFilteredCollector(collector, token))
    }
}
