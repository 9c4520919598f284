/*
 * Holds a shared list of no-argument listeners; addListener skips any already present by equals,
 * and invokeListeners calls them in insertion order.
 */
package com.eltatro.common.business.home.floatLayer.layer

object LayerCallbacks {
    private val listeners: MutableList<() -> Unit> = mutableListOf()

    fun invokeListeners() {
        listeners.forEach { it.invoke() }
    }

    fun addListener(listener: () -> Unit) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
