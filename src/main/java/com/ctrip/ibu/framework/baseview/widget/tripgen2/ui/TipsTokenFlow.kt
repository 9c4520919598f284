/*
 * Narrows an upstream flow of TripGen2Event to events whose token is "force" or equals the given
 * token. It does this by collecting the upstream through a TipsTokenCollector that wraps the
 * caller's collector. Each collect call collects the upstream anew with the same token.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TipsTokenFlow(
    private val upstream: Flow<TripGen2Event>,
    private val token: String
) : Flow<TripGen2Event.ShowMessage> {
    override suspend fun collect(collector: FlowCollector<TripGen2Event.ShowMessage>) {
        AppMethodBeat.i(9608)
        if (PatchProxy.proxy(
                arrayOf(collector),
                this,
                changeQuickRedirect,
                false,
                11454,
                arrayOf(FlowCollector::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(9608)
            return
        }
        // The token is fixed at construction and shared by every collection. Events are filtered
        // one by one as the upstream emits them, and the exit below runs only on normal
        // completion.
        upstream.collect(
            TipsTokenCollector(collector, token)
        )
        AppMethodBeat.o(9608)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
