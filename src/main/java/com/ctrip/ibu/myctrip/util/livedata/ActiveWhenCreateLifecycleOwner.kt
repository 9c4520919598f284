/*
 * Gives observers a lifecycle, backed by its own LifecycleRegistry, that becomes STARTED as soon
 * as the origin is created. Only create, resume, pause and destroy callbacks are registered on the
 * origin, so the wrapper stays at least STARTED until the origin is destroyed.
 */
package com.ctrip.ibu.myctrip.util.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle

/**
 * [origin] 进入 CREATED 后即进入 [Lifecycle.State.STARTED]，其余事件随 [origin] 同步。
 */
class ActiveWhenCreateLifecycleOwner(origin: LifecycleOwner) : LifecycleOwner {

    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): LifecycleRegistry = registry

    init {
        // Create is followed by START and destroy is preceded by STOP, so the registry moves
        // through the states in order.
        origin.lifecycle.doOnLifecycle(
            onCreate = {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            },
            onResume = {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            },
            onPause = {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            },
            onDestroy = {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        )
    }
}
