/*
 * Maps each upstream value to the result of hostLayoutManager.canScrollUp(hostRecyclerView) and
 * emits that result downstream, ignoring the incoming value itself. emit runs inside the caller's
 * own continuation: after the patch check it starts the downstream emit directly, so a suspension
 * downstream suspends this call too. Matrix trace entry and exit markers bracket both return
 * paths.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.FlowCollector

class BindToMap14Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val hostLayoutManager: LinearLayoutManager,
    private val hostRecyclerView: RecyclerView
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        AppMethodBeat.i(4418)
        val proxyResult = PatchProxy.proxy(arrayOf(value, continuation), this, changeQuickRedirect, false, 5369, arrayOf<Class<*>>(Any::class.java, Continuation::class.java))
        // A hot patch, when installed, supplies the whole result of this call.
        if (proxyResult.isSupported) {
            AppMethodBeat.o(4418)
            return@suspendCoroutineUninterceptedOrReturn proxyResult.result
        }
        val canScrollUp = hostLayoutManager.canScrollUp(
            hostRecyclerView
        )
        // Returns COROUTINE_SUSPENDED if downstream suspends; the caller's continuation is then
        // resumed by downstream, not here.
        val outcome = suspend { downstream.emit(canScrollUp) }.startCoroutineUninterceptedOrReturn(continuation)
        AppMethodBeat.o(4418)
        outcome
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
