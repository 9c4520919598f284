/*
 * Counts started activities to work out whether the whole app is in the foreground, and passes
 * every Activity lifecycle event on to each registered AppLifecycleCallbacks in the order they
 * were registered. When the count goes from 0 to 1, onAppForeground is sent, and when it drops
 * back to 0, onAppBackground is sent. Each of these app-level events goes out before the
 * per-activity event that caused it.
 */
package lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 统计已启动的 Activity 数量，把生命周期和前后台切换分发给已注册的回调。
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. Example: A starts (1, foreground fires), B starts (2), A
     * stops (1), B stops (0, background fires).
     */
    private var startedCount = 0
    private var foreground = false
    private val callbacks = arrayListOf<AppLifecycleCallbacks>()

    /**
     * A callbacks object that is already in the list is skipped, so no listener gets the same
     * event twice.
     */
    fun addCallbacks(callbacks: AppLifecycleCallbacks) {
        synchronized(this.callbacks){
            if (!this.callbacks.contains(callbacks)){
                this.callbacks.add(callbacks)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach {
            it.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach {
            it.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so only the step from zero to one reports
        // foreground.
        if (startedCount++ == 0) {
            foreground = true
            callbacks.forEach {
                it.onAppForeground()
            }
        }
        callbacks.forEach {
            it.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            foreground = false
            callbacks.forEach {
                it.onAppBackground()
            }
        }
        callbacks.forEach {
            it.onActivityStopped(activity)
        }
    }

}
