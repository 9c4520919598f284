/*
 * Filters TripGen2Event values by token before forwarding them to the wrapped collector;
 * TipsTokenFlow installs it on its upstream.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on events whose token is "force" or equals [token].
 */
class TipsTokenCollector<T>(
    private val unsafeFlow: FlowCollector<T>,
    private val token: String
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        AppMethodBeat.i(9607)
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 11455, arrayOf(Any::class.java)).isSupported) {
            AppMethodBeat.o(9607)
            return
        }
        // A value that is not a TripGen2Event, null included, throws here and ends the collection
        // instead of being skipped.
        value as TripGen2Event
        // "force" is checked first, so it passes whatever the token is. With token "a", events
        // with tokens "force" and "a" are forwarded and "b" is dropped.
        when {
            value.token == "force" -> unsafeFlow.emit(value as T)
            value.token == token -> unsafeFlow.emit(value as T)
        }
        AppMethodBeat.o(9607)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
