/*
 * Re-types a string flow as TipInfo.Greeting values; each collect runs upstream once and routes
 * every string through InitTipsGreetingCollector to the given collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TipInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitTipsGreetingFlow(
    private val upstream: Flow<String>
) : Flow<TipInfo.Greeting> {
    override suspend fun collect(collector: FlowCollector<TipInfo.Greeting>): Unit = upstream.collect(InitTipsGreetingCollector(collector))
}
