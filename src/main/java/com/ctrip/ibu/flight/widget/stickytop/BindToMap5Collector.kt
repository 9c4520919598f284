/*
 * Maps an upstream position through headerPositionOf and emits the header position it returns. A
 * null value skips the lookup and is emitted as null, and so is a null result from
 * headerPositionOf. This lets the collector accept the nullable positions that BindToMap4Collector
 * produces. The lookup runs synchronously before the downstream emit starts.
 */
package com.ctrip.ibu.flight.widget.stickytop

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.FlowCollector

class BindToMap5Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val headerPositionOf: (Int) -> Int?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        AppMethodBeat.i(4426)
        val proxyResult = PatchProxy.proxy(arrayOf(value, continuation), this, changeQuickRedirect, false, 5381, arrayOf<Class<*>>(Any::class.java, Continuation::class.java))
        // A hot patch, when installed, supplies the whole result of this call.
        if (proxyResult.isSupported) {
            AppMethodBeat.o(4426)
            return@suspendCoroutineUninterceptedOrReturn proxyResult.result
        }
        // A value of 7 emits headerPositionOf(7), and null emits null without calling the lookup.
        // Any non-Int value throws at the cast.
        val headerPosition = (value as Int?)?.let(headerPositionOf)
        val outcome = suspend { downstream.emit(headerPosition) }.startCoroutineUninterceptedOrReturn(continuation)
        AppMethodBeat.o(4426)
        outcome
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
