/*
 * Turns each upstream welcome-display event into at most one downstream greeting. It asks the view
 * model for the greeting, records in key-value storage that the greeting was shown, and then
 * suspends while emitting the pair into the wrapped collector.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.sideeffect

import com.ctrip.ibu.framework.baseview.widget.tripgen2.api.service27501.response.GetContentGenQuizResponse
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.storage.CTKVStorage
import kotlinx.coroutines.flow.FlowCollector

// Loads the POI greeting, marks it as shown and passes it on when one exists.
internal class GreetingFlowCollector(
    private val collector: FlowCollector<Pair<String, GetContentGenQuizResponse.Result>>,
    private val model: POIEffectViewModel
) : FlowCollector<TripGen2Event> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(event: TripGen2Event) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 10429, arrayOf(Any::class.java)).isSupported) {
            return
        }
        // Upstream may deliver only OnServerWelcomeDisplay events here; any other type makes this
        // cast throw ClassCastException, which ends the collection.
        event as TripGen2Event.OnServerWelcomeDisplay
        val data = model.getPOIGreeting()
        if (data != null) {
            // The shown flag is written under the model's key in the TripGen2_POI_Greeting domain
            // before emitting, so it stays stored even if the downstream emit throws or is
            // cancelled.
            CTKVStorage.getInstance().setBoolean(
                "TripGen2_POI_Greeting",
                model.getKey(),
                true
            )
        }
        if (data != null) {
            collector.emit(data)
        }
    }
}
