/*
 * Turns each upstream value into the adapter position of the first visible item in
 * hostLayoutManager and emits that position downstream. The upstream value itself only goes to the
 * patch check. The downstream emit runs in the caller's continuation, so a slow downstream
 * suspends this collector.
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

class BindToMap2Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        AppMethodBeat.i(4420)
        val proxyResult = PatchProxy.proxy(arrayOf(value, continuation), this, changeQuickRedirect, false, 5372, arrayOf<Class<*>>(Any::class.java, Continuation::class.java))
        // A hot patch, when installed, supplies the whole result of this call.
        if (proxyResult.isSupported) {
            AppMethodBeat.o(4420)
            return@suspendCoroutineUninterceptedOrReturn proxyResult.result
        }
        // Gives RecyclerView.NO_POSITION (-1) when no item is visible, for example on an empty
        // list, and -1 is emitted unchanged.
        val firstVisiblePosition = hostLayoutManager.findFirstVisibleItemPosition()
        val outcome = suspend { downstream.emit(firstVisiblePosition) }.startCoroutineUninterceptedOrReturn(continuation)
        // Runs as soon as the start call returns, which is before downstream finishes if it
        // suspended.
        AppMethodBeat.o(4420)
        outcome
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
