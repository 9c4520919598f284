/*
 * Exposes newScope to Java callers as ScopeProvider, returning a new InnerTonetScope built with
 * null.
 */
@file:JvmName("ScopeProvider")

package com.eltatro.lib.tonet

import com.eltatro.lib.tonet.scope.InnerTonetScope

fun newScope(): InnerTonetScope {
    return InnerTonetScope(null)
}
