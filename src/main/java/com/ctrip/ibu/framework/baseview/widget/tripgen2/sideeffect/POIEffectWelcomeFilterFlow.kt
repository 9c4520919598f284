/*
 * Wraps a Flow of welcome-display events so that collecting it forwards only the events seen while
 * the model's page alias is "POI_Page". It uses a new POIEffectWelcomeFilterCollector for each
 * collection.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class POIEffectWelcomeFilterFlow(private val upstream: Flow<TripGen2Event.OnServerWelcomeDisplay>, private val model: POIEffectViewModel) : Flow<TripGen2Event.OnServerWelcomeDisplay> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override suspend fun collect(collector: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>) {
        // When the patch proxy reports isSupported, upstream is never collected and the collector
        // receives nothing.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(collector), this, changeQuickRedirect, false, 10419, arrayOf(FlowCollector::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // The alias is checked for each event rather than once here, so a change to model.attr
        // during collection applies to later events.
        upstream.collect(POIEffectWelcomeFilterCollector(collector, model))
    }
}
