package com.eltatro.base.component.network

import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat

// The request scopes of the app: createScope() for a scope with no owner, createScopeFor(owner)
// for one that is cancelled when the owner is destroyed.

/**
 * A null receiver gives a scope with no lifecycle owner, the same as createScope().
 */
fun LifecycleOwner?.createScopeFor(): InnerTonetScope { AppMethodBeat.i(1415); val scope = LifecycleTonetScope(this); AppMethodBeat.o(1415); return scope }
fun createScope(): InnerTonetScope { AppMethodBeat.i(1416); val scope = LifecycleTonetScope(null); AppMethodBeat.o(1416); return scope }
@JvmName("createScopeForOwner")
fun createScopeFor(owner: LifecycleOwner?): InnerTonetScope = owner.createScopeFor()
