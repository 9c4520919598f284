/*
 * Wraps an origin owner in a lifecycle that reaches STARTED as soon as the origin is created and
 * stays there until the origin is destroyed, copying only resume and pause and ignoring the
 * origin's start and stop. The extension at the end builds this wrapper for any owner.
 */
package com.ctrip.ibu.framework.common.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * 仅当自身进入[Lifecycle.State.CREATED]时才进入[Lifecycle.State.STARTED]
 *
 * 实现思路:
 * 需要等待[onCreate]才赋予 [Lifecycle.State.STARTED] 和后续的[Lifecycle.State.RESUMED] 等状态，
 * 并且会在[onDestroy]报告[Lifecycle.Event.ON_STOP] 和 [Lifecycle.Event.ON_DESTROY]
 */
class ActiveWhenCreateLifecycleOwner(origin: LifecycleOwner) : LifecycleOwner {
    /**
     * Moved only by the origin observer below.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

    init {
        origin.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // If the origin is already past CREATED when observed, the registry replays
                    // create, start and resume, so a late wrapper still catches up.
                    Lifecycle.Event.ON_CREATE -> {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // The origin's ON_STOP was ignored, so the step from STARTED to CREATED is
                        // reported here before destroy.
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    }
                    else -> {}
                }
            }

        })
    }
}

/**
 * @see ActiveWhenCreateLifecycleOwner
 */
fun LifecycleOwner.activeWhenCreated(): LifecycleOwner = ActiveWhenCreateLifecycleOwner(this)
