/*
 * A lifecycle owner driven by hand: setCurrentState records the event and passes it to its
 * LifecycleRegistry, which notifies observers such as the one in BaseContext.
 */
package com.ctrip.ibu.framework.common.business.base.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class CustomLifecycleOwner : LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    var currentLifecycleEvent: Lifecycle.Event? = null

    fun getCurrentEvent() = currentLifecycleEvent

    open fun setCurrentState(event: Lifecycle.Event) {
        try {
            // The event is recorded before dispatch, so getCurrentEvent reports it even when the
            // registry throws and the exception is swallowed.
            currentLifecycleEvent = event
            lifecycleRegistry.handleLifecycleEvent(event)
        } catch (e: Throwable) {
            //lifecycleRegistry.handleLifecycleEvent can be threw out of state
        }
    }
}
