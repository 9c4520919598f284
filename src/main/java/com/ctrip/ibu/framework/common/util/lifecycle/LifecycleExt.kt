/*
 * Adds an observer that sends each lifecycle event to one of six callbacks. The observer removes
 * itself on destroy, and it is returned so callers can remove it sooner.
 */
package com.ctrip.ibu.framework.common.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given blocks on each matching event of this lifecycle, until it is destroyed.
 */
fun Lifecycle.doOnLifecycle(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {}
): LifecycleEventObserver {
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate()
                Lifecycle.Event.ON_START -> onStart()
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_STOP -> onStop()
                Lifecycle.Event.ON_DESTROY -> {
                    // The observer is removed before onDestroy runs, so it is detached even if
                    // that callback throws.
                    source.lifecycle.removeObserver(this)
                    onDestroy()
                }
                else -> Unit
            }
        }
    }
    // addObserver replays the events up to the current state, so on an already started lifecycle,
    // onCreate and onStart run here.
    addObserver(observer)
    return observer
}
