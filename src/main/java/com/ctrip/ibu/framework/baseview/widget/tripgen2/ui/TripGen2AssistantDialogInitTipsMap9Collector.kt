/*
 * Wraps each upstream string as a Greeting and forwards it; a null or non-String value fails the
 * cast.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap9Collector(val collector: FlowCollector<TipInfo.Greeting>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(TipInfo.Greeting(value as String))
    }
}
