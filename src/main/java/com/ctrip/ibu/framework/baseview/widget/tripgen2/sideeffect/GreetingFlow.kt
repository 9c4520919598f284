/*
 * Adapts a stream of TripGen2 events into a stream of POI greeting pairs. Nothing runs until
 * collect is called. Each collection re-collects the upstream flow and routes every event through
 * a new GreetingFlowCollector bound to the same view model.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GreetingFlow(
    private val flow: Flow<TripGen2Event>,
    private val model: POIEffectViewModel
) : Flow<Pair<String, GetContentGenQuizResponse.Result>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun collect(collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>) {
        // This is the Robust hot-patch hook: if a patch handled the call, the original body is
        // skipped.
        if (PatchProxy.proxy(arrayOf(collector), this, changeQuickRedirect, false, 10428, arrayOf(FlowCollector::class.java)).isSupported) {
            return
        }
        flow.collect(GreetingFlowCollector(collector, model))
    }
}
