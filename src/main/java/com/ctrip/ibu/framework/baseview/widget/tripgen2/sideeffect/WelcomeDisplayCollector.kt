/*
 * Narrows a stream of any TripGen2Event down to the OnServerWelcomeDisplay subtype, forwarding
 * matching events downstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

class WelcomeDisplayCollector(
    private val downstream: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>
) : FlowCollector<TripGen2Event> {

    override suspend fun emit(value: TripGen2Event) {
        // The is check smart-casts the value for the downstream call; other event kinds are
        // dropped without error.
        if (value is TripGen2Event.OnServerWelcomeDisplay) {
            downstream.emit(value)
        }
    }
}
