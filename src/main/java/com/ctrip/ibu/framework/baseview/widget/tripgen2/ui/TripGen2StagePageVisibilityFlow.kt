/*
 * Turns a stream of events into a stream of visibility flags. Collecting it collects the source
 * and routes each event through TripGen2StagePageMapCollector, which emits that event's visible
 * value.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TripGen2StagePageVisibilityFlow(private val source: Flow<TripGen2Event>) : Flow<Boolean> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val patchProxy = PatchProxy.proxy(
            arrayOf(collector as Any?), this, changeQuickRedirect, false,
            11882, arrayOf(FlowCollector::class.java) as Array<Class<*>?>
        )
        if (patchProxy.isSupported) return
        // The source is collected again on every collect call, so each collector gets its own pass
        // over the source.
        source.collect(TripGen2StagePageMapCollector(collector))
    }
}
