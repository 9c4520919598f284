/*
 * Applies the click-flag filter of ClickThrottledCollector to an upstream welcome-display flow,
 * lazily at collection time.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickThrottledFlow(
    private val upstream: Flow<TripGen2Event.OnServerWelcomeDisplay>,
    private val model: POIEffectViewModel
) : Flow<TripGen2Event.OnServerWelcomeDisplay> {

    override suspend fun collect(collector: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>) {
        // Each collect starts a fresh upstream collection, and every collector it creates reads
        // the same shared model.
        upstream.collect(ClickThrottledCollector(collector, model))
    }
}
