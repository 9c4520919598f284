/*
 * Turns each welcome-display event into at most one greeting: it asks the model for a greeting
 * pair and, if there is one, records a flag for the model's key in key-value storage and then
 * passes the pair on.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event

import ctrip.foundation.storage.CTKVStorage

import kotlinx.coroutines.flow.FlowCollector

internal class PoiGreetingCollector(
    private val collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>,
    private val model: POIEffectViewModel,
) : FlowCollector<TripGen2Event.OnServerWelcomeDisplay> {
    override suspend fun emit(value: TripGen2Event.OnServerWelcomeDisplay) {
        // A null greeting drops the event: nothing is stored and nothing is emitted.
        model.getPOIGreeting()?.let {
            // Remember that the greeting was delivered for this key
            CTKVStorage.getInstance()
                .setBoolean("TripGen2_POI_Greeting", model.getKey(), true)

            // The flag is written before this emit, so it stays set even if the downstream
            // collector throws.
            collector.emit(it)
        }
    }
}
