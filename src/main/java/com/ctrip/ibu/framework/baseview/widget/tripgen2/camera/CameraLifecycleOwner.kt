/*
 * Mirrors another Lifecycle: after bindLifecycle, each event that lifecycle dispatches is
 * forwarded to this owner's own registry, so observers of this owner see the same states.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CameraLifecycleOwner : LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    fun bindLifecycle(otherLifecycle: Lifecycle) {
        otherLifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Forwarding events rather than states lets the registry step through each
                // transition in order.
                lifecycleRegistry.handleLifecycleEvent(event)
            }
        })
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry
}
