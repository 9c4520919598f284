/*
 * Maps each ShowMessage event to its tipMsg text for the wrapped string collector; any other event
 * type fails the cast.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

class InitTipsMapCollector2<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as TripGen2Event.ShowMessage).tipMsg)
    }
}
