/*
 * Narrows a flow of TripGen2Event to its ShowMessage events. Collecting this flow collects the
 * upstream through a TipsShowMessageCollector that wraps the caller's collector, so each event is
 * filtered as the upstream emits it. Every collect call starts a new collection of the upstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TipsEventsFlow(private val upstream: Flow<TripGen2Event>) : Flow<TripGen2Event.ShowMessage> {
    override suspend fun collect(collector: FlowCollector<TripGen2Event.ShowMessage>) {
        AppMethodBeat.i(9606)
        if (PatchProxy.proxy(
                arrayOf(collector),
                this,
                changeQuickRedirect,
                false,
                11451,
                arrayOf(FlowCollector::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(9606)
            return
        }
        upstream.collect(
            TipsShowMessageCollector(collector)
        )
        // This exit runs only after the upstream completes normally; cancellation or an upstream
        // error skips it.
        AppMethodBeat.o(9606)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
