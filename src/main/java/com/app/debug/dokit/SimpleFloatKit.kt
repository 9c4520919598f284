/*
 * Singleton that relays app and activity lifecycle events to FloatViewManager and toggles the main
 * floating icon. init registers lifeMonitor with DelegateLifecycleCenter. After that, every
 * callback except onActivitySaveInstanceState is forwarded. showMain attaches MainIconFloat at
 * most once or detaches all floats. destroy unregisters the callbacks, detaches the floats and
 * clears the remembered activity.
 */
package com.app.debug.dokit

import android.app.Activity
import android.os.Bundle
import com.app.debug.dokit.core.FloatViewManager
import com.app.debug.dokit.floatImpl.MainIconFloat
import com.app.lib.foundation.common.DelegateLifecycleCallbacks
import com.app.lib.foundation.common.DelegateLifecycleCenter
import java.lang.ref.WeakReference

object SimpleFloatKit : FloatEntry {
    @JvmStatic
    val lifeMonitor = object : DelegateLifecycleCallbacks {
        override fun notifyBackground() {
            FloatViewManager.notifyBackground()
        }

        override fun notifyForeground() {
            FloatViewManager.notifyForeground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            FloatViewManager.onActivityCreated(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            FloatViewManager.onActivityStarted(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // The latest resumed activity is held weakly, so keeping it here does not stop a
            // finished activity from being collected.
            curWeakAct = WeakReference(activity)
            FloatViewManager.onActivityResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            FloatViewManager.onActivityPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            FloatViewManager.onActivityStopped(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            FloatViewManager.onActivityDestroyed(activity)
        }
    }

    override fun destroy() {
        DelegateLifecycleCenter.removeLifecleCallbacks(lifeMonitor)
        detach()
        curWeakAct = null
    }

    override fun detach() {
        FloatViewManager.detachAll()
    }

    @Synchronized
    override fun init() {
        DelegateLifecycleCenter.addLifecycleCallbacks(lifeMonitor)
    }

    var curWeakAct: WeakReference<Activity>? = null
    private var isShow: Boolean = false
    /**
     * isDebug reports the last argument passed to showMain and starts out false.
     */
    val isDebug
        get() = isShow

    override fun showMain(show: Boolean) {
        isShow = show
        if (show) {
            // The isAttached check keeps repeated showMain(true) calls from attaching a second
            // main icon.
            if (!FloatViewManager.isAttached(MainIconFloat::class.java)) {
                FloatViewManager.attach(MainIconFloat::class.java)
            }
        } else {
            detach()
        }
    }
}
