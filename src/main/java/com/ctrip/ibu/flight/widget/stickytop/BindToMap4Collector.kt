/*
 * Checks an upstream Int against hostLayoutManager.itemCount and emits it as an adapter position,
 * or null when it falls outside the list. BindToMap5Collector accepts such nulls, so an
 * out-of-range position can pass on as null rather than as a bad index. The downstream emit starts
 * in the caller's continuation and may suspend this call.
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

class BindToMap4Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val hostLayoutManager: LinearLayoutManager
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        AppMethodBeat.i(4424)
        val proxyResult = PatchProxy.proxy(arrayOf(value, continuation), this, changeQuickRedirect, false, 5378, arrayOf<Class<*>>(Any::class.java, Continuation::class.java))
        // A hot patch, when installed, supplies the whole result of this call.
        if (proxyResult.isSupported) {
            AppMethodBeat.o(4424)
            return@suspendCoroutineUninterceptedOrReturn proxyResult.result
        }
        // Positions outside the adapter's range are passed on as null.
        val position = (value as Int).takeIf { it >= 0 && it < hostLayoutManager.itemCount }
        // With itemCount 5, values 0 to 4 are emitted as they are, while -1 or 5 are emitted as
        // null. A null or non-Int value throws at the cast above.
        val outcome = suspend { downstream.emit(position) }.startCoroutineUninterceptedOrReturn(continuation)
        AppMethodBeat.o(4424)
        outcome
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
