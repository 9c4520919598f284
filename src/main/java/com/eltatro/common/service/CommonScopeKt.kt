/*
 * Launches a block in a new CommonScope, tied to the receiver's lifecycle or to a null owner, and
 * returns that scope.
 */
@file:JvmName("CommonScopeKt")

package com.eltatro.common.service

import androidx.lifecycle.LifecycleOwner
import com.app.lib.network.scope.NetScope

fun LifecycleOwner.commonScope(block: suspend NetScope.() -> Unit): NetScope =
    CommonScope(this).launch(block)

fun commonScope(block: suspend NetScope.() -> Unit): NetScope =
    CommonScope().launch(block)
