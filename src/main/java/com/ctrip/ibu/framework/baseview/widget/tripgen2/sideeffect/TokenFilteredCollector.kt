/*
 * Keeps only welcome-display events whose token fits the expected one, forwarding them in order
 * and skipping the rest.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

class TokenFilteredCollector(
    private val downstream: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>,
    private val token: String
) : FlowCollector<TripGen2Event.OnServerWelcomeDisplay> {

    override suspend fun emit(value: TripGen2Event.OnServerWelcomeDisplay) {
        // Events with the "force" token pass regardless of the expected token
        if (value.token == "force" || value.token == token) {
            downstream.emit(value)
        }
    }
}
