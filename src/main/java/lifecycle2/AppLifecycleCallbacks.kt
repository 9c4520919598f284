/*
 * Adds app-level foreground and background notifications to the platform activity callbacks.
 * ActivityLifecycleTracker calls onAppForeground when the first activity starts and
 * onAppBackground when the last started activity stops, each just before that activity's own
 * callback.
 */
package lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 除 Activity 生命周期外，额外接收应用切到前台/后台的回调。
 */
interface AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    fun onAppBackground()
    fun onAppForeground()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)

    override fun onActivityDestroyed(activity: Activity)

    override fun onActivityPaused(activity: Activity)

    override fun onActivityResumed(activity: Activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle)

    override fun onActivityStarted(activity: Activity)

    override fun onActivityStopped(activity: Activity)
}
