/*
 * Wraps an upstream Flow of strings so that collecting it yields, for each string, the extras
 * object or null that POIEffectExtrasMapCollector derives from it, acting as a map step.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class POIEffectExtrasMapFlow(private val upstream: Flow<String>) : Flow<JSONObject?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override suspend fun collect(collector: FlowCollector<JSONObject?>) {
        // If a patched body is supported, it replaces this one and upstream is never collected.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(collector), this, changeQuickRedirect, false, 10425, arrayOf(FlowCollector::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // Each collect starts a fresh collection of upstream with a new wrapper, so no state
        // carries over between collections.
        upstream.collect(POIEffectExtrasMapCollector(collector))
    }
}
