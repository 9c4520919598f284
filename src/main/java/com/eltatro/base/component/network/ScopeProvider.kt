package com.eltatro.base.component.network

import androidx.lifecycle.LifecycleOwner
import com.eltatro.lib.tonet.newScope
import com.eltatro.lib.tonet.scope.InnerTonetScope

/**
 * Request scopes of the app's screens and helpers: each call gives a new scope.
 */
object ScopeProvider {
    @JvmStatic
    fun createScope(): InnerTonetScope = newScope()
}

/** A new scope with no lifecycle owner. */
fun createScope(): InnerTonetScope = ScopeProvider.createScope()

/** A new scope bound to this owner's lifecycle; a null owner gives one bound to none. */
fun LifecycleOwner?.createScopeFor(): InnerTonetScope = InnerTPScope(this)
