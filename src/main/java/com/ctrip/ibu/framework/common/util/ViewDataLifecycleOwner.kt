/*
 * Copies the state of another LifecycleOwner into its own registry until destroy is called.
 * Destroy detaches it and forces DESTROYED, even if the source is still alive.
 */
package com.ctrip.ibu.framework.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class ViewDataLifecycleOwner(private val originOwner: LifecycleOwner): LifecycleOwner {
    private val _lifecycle = LifecycleRegistry(this)

    private val _originLifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The observer removes itself on ON_DESTROY. The state copied on the next line is
                // then DESTROYED, which ends the mirroring.
                source.lifecycle.removeObserver(this)
            }
            _lifecycle.currentState = source.lifecycle.currentState
        }
    }

    init {
        _lifecycle.currentState = Lifecycle.State.CREATED
        // If the source is INITIALIZED or already DESTROYED, this owner starts destroyed and never
        // follows the source.
        if (originOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
            originOwner.lifecycle.addObserver(_originLifecycleObserver)
            _lifecycle.currentState = originOwner.lifecycle.currentState
        } else {
            destroy()
        }
    }

    fun destroy() {
        originOwner.lifecycle.removeObserver(_originLifecycleObserver)
        _lifecycle.currentState = Lifecycle.State.DESTROYED
    }

    override fun getLifecycle(): Lifecycle {
        return _lifecycle
    }
}
