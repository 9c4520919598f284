package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

internal class TokenFilterCollector(
    private val collector: FlowCollector<Any?>,
    private val token: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a TripGen2Event, null included, makes this cast throw and ends
        // collection.
        val event = value as TripGen2Event

        // Events with the "force" token pass regardless of the expected token.
        if (event.token == "force" || event.token == token) {
            collector.emit(value)
        }
    }
}
