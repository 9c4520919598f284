/*
 * Maps an untyped upstream flow to Greeting tips. Collecting it collects the upstream once and
 * passes every value through a Map9 collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2AssistantDialogInitTipsMap9(val it: Flow<Any?>) : Flow<TipInfo.Greeting> {
    override suspend fun collect(collector: FlowCollector<TipInfo.Greeting>) {
        it.collect(
            TripGen2AssistantDialogInitTipsMap9Collector(
                collector
            )
        )
    }
}
