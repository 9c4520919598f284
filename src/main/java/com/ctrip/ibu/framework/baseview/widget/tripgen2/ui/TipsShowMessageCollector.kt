/*
 * Filters emitted values by type before forwarding them to the wrapped collector; TipsEventsFlow
 * installs it on its upstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [TripGen2Event.ShowMessage] events.
 */
class TipsShowMessageCollector<T>(
    private val unsafeFlow: FlowCollector<T>
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        AppMethodBeat.i(9605)
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 11452, arrayOf(Any::class.java)).isSupported) {
            AppMethodBeat.o(9605)
            return
        }
        // Any other value, null included, is dropped without error. The cast to T is unchecked, so
        // the wrapped collector must accept ShowMessage values.
        when (value) {
            is TripGen2Event.ShowMessage -> unsafeFlow.emit(value as T)
        }
        AppMethodBeat.o(9605)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
