/*
 * Replaces each upstream value with the host layout manager's last visible item position and
 * passes that to the downstream collector. A proxy check runs first and may take over the emit.
 * The tracing calls i and o share one id and close on both return paths.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream value to the host's last visible item position
class BindToMap7Collector<T>(
    private val thisUnsafeFlow: FlowCollector<Any?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Any?> {
    companion object {
        @JvmStatic var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override suspend fun emit(value: Any?) {
        AppMethodBeat.i(4430)
        var patched = false
        // The hot-fix hook needs the caller's continuation, a patch may take over the call
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(value, continuation), this, changeQuickRedirect,
                false, 5387, arrayOf(Any::class.java, Continuation::class.java)
            )
            patched = result.isSupported
            // Unit marks an unpatched call; a patched result of COROUTINE_SUSPENDED suspends emit
            // here before the early return.
            if (patched) result.result else Unit
        }
        if (patched) {
            AppMethodBeat.o(4430)
            return
        }
        // When no item is visible, -1 (RecyclerView.NO_POSITION) goes downstream unchanged.
        thisUnsafeFlow.emit(
            hostLayoutManager.findLastVisibleItemPosition()
        )
        AppMethodBeat.o(4430)
    }
}
