/*
 * Adapts a stream of welcome-display events into a stream of greeting pairs by collecting the
 * source through a PoiGreetingCollector bound to the caller's collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PoiGreetingFlow(
    private val source: Flow<TripGen2Event.OnServerWelcomeDisplay>,
    private val model: POIEffectViewModel,
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // Each collect call collects source again with a new PoiGreetingCollector, so every
        // subscriber triggers its own greeting lookups and storage writes.
        source.collect(
            PoiGreetingCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
