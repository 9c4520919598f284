/*
 * Forwards welcome-display events downstream only while the view model reports that the POI
 * greeting has not been shown today. Any other event is dropped without notice.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlinx.coroutines.flow.FlowCollector

internal class POIEffectGreetingFilterCollector(private val unsafeFlow: FlowCollector<TripGen2Event.OnServerWelcomeDisplay>, private val model: POIEffectViewModel) : FlowCollector<TripGen2Event.OnServerWelcomeDisplay> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(value: TripGen2Event.OnServerWelcomeDisplay) {
        // A supported patch result skips the check, and the event is not forwarded.
        val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10423, arrayOf(Any::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // The flag is read again for each event, so an event that arrives after the model reports
        // true is dropped even if earlier events passed.
        if (!model.getHasShowPOIGreetingToday()) {
            unsafeFlow.emit(value)
        }
    }
}
