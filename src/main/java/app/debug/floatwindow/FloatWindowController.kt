/*
 * Bridges app lifecycle events to FloatViewManager and shows or hides the debug entry float view.
 * Once registerCallbacks has run, each activity event and each foreground or background event is
 * forwarded. Each resume also records that activity as the current one. setVisible either attaches
 * the entry view once or detaches every float view.
 */
package app.debug.floatwindow

import android.app.Activity
import android.os.Bundle
import com.app.debug.dokit.core.FloatViewManager
import debug.floating.DebugEntryFloatView
import java.lang.ref.WeakReference
import lifecycle2.ActivityLifecycleTracker
import lifecycle2.AppLifecycleCallbacks

internal object FloatWindowController {

    private var floatViewVisible: Boolean = false
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Each callback forwards its event to the FloatViewManager method of the same name; saving
     * instance state is not forwarded.
     */
    private val lifecycleCallbacks = object : AppLifecycleCallbacks {
        override fun onAppBackground() {
            FloatViewManager.onAppBackground()
        }

        override fun onAppForeground() {
            FloatViewManager.onAppForeground()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            FloatViewManager.onActivityCreated(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            FloatViewManager.onActivityDestroyed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            FloatViewManager.onActivityPaused(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // Stored before forwarding, so getCurrentActivity already returns this activity while
            // FloatViewManager handles the resume.
            setCurrentActivity(WeakReference(activity))
            FloatViewManager.onActivityResumed(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            FloatViewManager.onActivityStarted(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            FloatViewManager.onActivityStopped(activity)
        }
    }

    /**
     * Nothing is forwarded until this runs; the lock serializes concurrent calls.
     */
    @Synchronized
    fun registerCallbacks() {
        ActivityLifecycleTracker.addCallbacks(lifecycleCallbacks)
    }

    /**
     * Held weakly so a finished activity can be collected; callers must handle a cleared
     * reference, and null before the first resume.
     */
    fun getCurrentActivity(): WeakReference<Activity>? = currentActivity

    fun setCurrentActivity(activity: WeakReference<Activity>?) {
        currentActivity = activity
    }

    fun setVisible(show: Boolean) {
        floatViewVisible = show
        if (show) {
            // The isAttached check keeps repeated show calls from attaching a second entry view.
            if (!FloatViewManager.isAttached(DebugEntryFloatView::class.java)) {
                FloatViewManager.attach(DebugEntryFloatView::class.java)
            }
        } else {
            // Hiding detaches all float views through dismiss, not just the entry view.
            dismiss()
        }
    }

    fun dismiss() {
        FloatViewManager.detachAll()
    }
}
