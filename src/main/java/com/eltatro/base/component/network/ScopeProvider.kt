package com.eltatro.base.component.network

import com.eltatro.lib.tonet.newScope
import com.eltatro.lib.tonet.scope.InnerTonetScope

/**
 * Request scopes of the app's screens and helpers: each call gives a new scope.
 */
object ScopeProvider {
    @JvmStatic
    fun createScope(): InnerTonetScope = newScope()
}
