package com.eltatro.base.network

import androidx.lifecycle.LifecycleOwner

import com.app.lib.network.scope.NetScope

/**
 * LifecycleOwner中启动协程
 * [block]协程代码
 */
fun LifecycleOwner.tpScope(block: suspend NetScope.() -> Unit): NetScope =
    TPScope(this).launch(block)

/**
 * 不在LifecycleOwner中启动协程
 * [block]协程代码
 */
fun tpScope(block: suspend NetScope.() -> Unit): NetScope =
    TPScope(null).launch(block)
