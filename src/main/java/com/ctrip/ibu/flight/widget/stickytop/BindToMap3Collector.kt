/*
 * Emits the first visible adapter position read from hostLayoutManager each time upstream delivers
 * a value, discarding the value itself. It follows the same steps as the other collectors in this
 * package: trace entry, patch check, then the downstream emit started in the caller's own
 * continuation. The position is read at emit time, so it reflects the layout at that moment rather
 * than when collection began.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.FlowCollector

class BindToMap3Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        AppMethodBeat.i(4422)
        // The value and the continuation go to the patch layer so that a patch sees the same
        // inputs as the body below.
        val proxyResult = PatchProxy.proxy(arrayOf(value, continuation), this, changeQuickRedirect, false, 5375, arrayOf<Class<*>>(Any::class.java, Continuation::class.java))
        // A hot patch, when installed, supplies the whole result of this call.
        if (proxyResult.isSupported) {
            AppMethodBeat.o(4422)
            return@suspendCoroutineUninterceptedOrReturn proxyResult.result
        }
        val firstVisiblePosition = hostLayoutManager.findFirstVisibleItemPosition()
        val outcome = suspend { downstream.emit(firstVisiblePosition) }.startCoroutineUninterceptedOrReturn(continuation)
        AppMethodBeat.o(4422)
        outcome
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
