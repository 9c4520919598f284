/*
 * Declares a manager of floating views, each kept under its class: callers attach, look up and
 * detach views by class, and implementers may override the empty background, foreground and
 * activity lifecycle hooks.
 */
package com.app.debug.dokit.core

import android.app.Activity
import android.os.Bundle

interface FloatViewInterface {
    fun getFloatViews(): Map<Class<*>, BaseFloatView>

    fun notifyBackground() {

    }

    fun notifyForeground() {

    }

    fun detachAll()

    fun<T : BaseFloatView> attachFloat(clazz: Class<T>, bundle: Bundle?)

    fun<T : BaseFloatView> detachFloat(clazz: Class<T>)

    fun<T : BaseFloatView> getFloatView(clazz: Class<T>): T?

    fun onActivityCreated(activity: Activity?) {}

    fun onActivityStarted(activity: Activity?) {}

    fun onActivityResumed(activity: Activity?) {}

    fun onActivityPaused(activity: Activity?) {}

    fun onActivityStopped(activity: Activity?) {}

    fun onActivityDestroyed(activity: Activity?) {}
}
