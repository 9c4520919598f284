/*
 * Registers floating views by class and drives them from app and activity lifecycle calls.
 * onActivityResumed remembers the activity and attaches every view to it. onActivityPaused and
 * onActivityDestroyed detach views only from that activity. onAppBackground detaches every view
 * but keeps it registered, and onAppForeground reattaches them through the remembered activity.
 * Each view is created by reflection, so every class needs a no-argument constructor.
 */
package com.app.debug.dokit.core

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the attached float views, one per class, and shows them on the activity in front while
 * the app is in the foreground. Activities that implement ForbidFloat show none.
 */
object FloatViewManager {
    /**
     * Insertion order is kept, so views are added to a window in attach order and the later ones
     * are drawn on top.
     */
    private val floatViews = LinkedHashMap<Class<out BaseFloatView>, BaseFloatView>()
    /**
     * Held weakly so that remembering the activity does not keep it alive. foreground starts as
     * true, so views can show before the first foreground call.
     */
    private var resumedActivity: WeakReference<Activity>? = null
    private var foreground = true

    fun getFloatViewMap(): Map<Class<out BaseFloatView>, BaseFloatView> = floatViews

    fun isAttached(clazz: Class<out BaseFloatView>): Boolean = floatViews.containsKey(clazz)

    fun attach(clazz: Class<out BaseFloatView>) {
        if (floatViews.containsKey(clazz)) {
            return
        }
        // If construction fails, the class is logged and not registered, so isAttached stays false
        // for it.
        val floatView = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        floatViews[clazz] = floatView
        val activity = resumedActivity?.get()
        // In the background, or with no resumed activity, the view is registered now and shown at
        // the next onActivityResumed.
        if (foreground && activity != null && activity !is ForbidFloat) {
            floatView.attachTo(activity)
        }
    }

    fun detach(clazz: Class<out BaseFloatView>) {
        floatViews.remove(clazz)?.detachFrom(null)
    }

    fun detachAll() {
        for (floatView in floatViews.values) {
            floatView.detachFrom(null)
        }
        floatViews.clear()
    }

    fun onAppBackground() {
        foreground = false
        for (floatView in floatViews.values) {
            floatView.detachFrom(null)
        }
    }

    fun onAppForeground() {
        foreground = true
        // attachTo skips views that are already in that activity's window, so reattaching here
        // adds only those that were removed.
        resumedActivity?.get()?.let { onActivityResumed(it) }
    }

    fun notifyBackground() = onAppBackground()

    fun notifyForeground() = onAppForeground()

    fun onActivityCreated(activity: Activity?) {
    }

    fun onActivityStarted(activity: Activity?) {
    }

    fun onActivityResumed(activity: Activity?) {
        activity ?: return
        resumedActivity = WeakReference(activity)
        if (!foreground || activity is ForbidFloat) {
            return
        }
        for (floatView in floatViews.values) {
            floatView.attachTo(activity)
        }
    }

    fun onActivityPaused(activity: Activity?) {
        for (floatView in floatViews.values) {
            floatView.detachFrom(activity)
        }
    }

    fun onActivityStopped(activity: Activity?) {
    }

    fun onActivityDestroyed(activity: Activity?) {
        // Dropping the reference keeps onAppForeground from attaching views to a destroyed
        // activity.
        if (resumedActivity?.get() === activity) {
            resumedActivity = null
        }
        for (floatView in floatViews.values) {
            floatView.detachFrom(activity)
        }
    }
}
