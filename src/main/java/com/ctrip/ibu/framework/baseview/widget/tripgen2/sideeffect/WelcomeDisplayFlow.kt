/*
 * Narrows a general TripGen2Event flow to welcome-display events, the element type the token and
 * click filter flows take.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WelcomeDisplayFlow(
    private val upstream: Flow<TripGen2Event>
) : Flow<TripGen2Event.OnServerWelcomeDisplay> {

    override suspend fun collect(collector: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>) {
        // Filtering runs inside the upstream collection, so nothing happens until collect is
        // called.
        upstream.collect(WelcomeDisplayCollector(collector))
    }
}
