/*
 * Forwards server welcome-display events downstream unless the view model's clickInThreeSeconds
 * flag is set.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

internal class ClickThrottledCollector(
    private val downstream: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>,
    private val model: POIEffectViewModel
) : FlowCollector<TripGen2Event.OnServerWelcomeDisplay> {

    override suspend fun emit(value: TripGen2Event.OnServerWelcomeDisplay) {
        // Welcome displays are dropped while the model's clickInThreeSeconds flag is set
        if (!model.clickInThreeSeconds) {
            downstream.emit(value)
        }
    }
}
