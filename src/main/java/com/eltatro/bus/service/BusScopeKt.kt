/*
 * Builds a BusScope and launches the suspend block in it, either tied to the receiver's lifecycle
 * or unbound.
 */
package com.eltatro.bus.service

import androidx.lifecycle.LifecycleOwner

import com.app.lib.network.scope.NetScope

//带来生命周期绑定的
fun LifecycleOwner.busScope(block: suspend NetScope.() -> Unit): NetScope {
    return BusScope(this)
        .launch(block)
}

/**
 * 不带声明周期绑定
 */
fun busScope(block: suspend NetScope.() -> Unit): NetScope {
    return BusScope().launch(block)
}
