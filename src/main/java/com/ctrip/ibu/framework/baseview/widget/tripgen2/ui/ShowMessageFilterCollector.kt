/*
 * Collector decorator that passes only TripGen2Event.ShowMessage values downstream and silently
 * drops everything else, null included.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import kotlinx.coroutines.flow.FlowCollector

internal class ShowMessageFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value !is TripGen2Event.ShowMessage) return
        collector.emit(value)
    }
}
