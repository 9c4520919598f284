/*
 * Top-level entry points that launch a request block on a new TrainScope, so the block runs with
 * the train service's default response config. The LifecycleOwner extension hands the owner to
 * TrainScope, while the plain version passes none. Both functions return the NetScope that launch
 * gives back.
 */
@file:JvmName("TrainScopeKt")

package com.eltatro.train.service

import androidx.lifecycle.LifecycleOwner

import com.app.lib.network.scope.NetScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.jvm.functions.Function2

/**
 * Robust hook for the two top-level functions. PatchProxy.proxy receives null as the instance and
 * true as the static flag.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun LifecycleOwner.trainScope(block: suspend NetScope.() -> Unit): NetScope {
    AppMethodBeat.i(80629)
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(this, block), null, changeQuickRedirect, true, 18935, arrayOf<Class<*>>(LifecycleOwner::class.java, Function2::class.java), NetScope::class.java)
    if (proxyResult.isSupported) {
        val patched = proxyResult.result as NetScope
        AppMethodBeat.o(80629)
        return patched
    }
    val scope = TrainScope(this).launch(block)
    AppMethodBeat.o(80629)
    return scope
}

fun trainScope(block: suspend NetScope.() -> Unit): NetScope {
    AppMethodBeat.i(80630)
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(block), null, changeQuickRedirect, true, 18936, arrayOf<Class<*>>(Function2::class.java), NetScope::class.java)
    if (proxyResult.isSupported) {
        val patched = proxyResult.result as NetScope
        AppMethodBeat.o(80630)
        return patched
    }
    // No lifecycle owner is given here, so the scope is not tied to any lifecycle.
    val scope = TrainScope().launch(block)
    AppMethodBeat.o(80630)
    return scope
}
