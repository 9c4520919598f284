package com.eltatro.base.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle

/**
 * Mirrors [origin]'s lifecycle, but moves to STARTED as soon as the origin is created
 * and only stops when the origin is destroyed.
 */
class ActiveWhenCreateLifecycleOwner(origin: LifecycleOwner) : LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    init {
        // The origin's ON_STOP is ignored, so this owner stays STARTED until destroy. ON_STOP is
        // sent just before ON_DESTROY so the registry still steps down through each state in
        // order.
        origin.lifecycle.doOnLifecycle(onCreate = {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }, onResume = {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }, onPause = {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }, onDestroy = {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        )
    }
}
