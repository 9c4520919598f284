/*
 * Forwards the lifecycle events of whatever owner this observer is added to into
 * AppStartupTracker: ON_START calls endSplash and ON_STOP calls startSplash.
 */
package com.eltatro.base.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.startup.AppStartupTracker

class TPApplicationLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        AppStartupTracker.endSplash()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        AppStartupTracker.startSplash()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onInForeground() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

    }
}
