/*
 * Works out whether the app is in the foreground by counting started activities, and passes every
 * activity lifecycle event on to registered DelegateLifecycleCallbacks. The first start fires
 * notifyForeground and the last stop fires notifyBackground, each before the matching per-activity
 * callback. Events arrive only once this object is registered as the application's activity
 * lifecycle callbacks.
 */
package com.app.lib.foundation.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用程序整体生命周期，通过Activity对生命周期的再构造。
 */
object DelegateLifecycleCenter : Application.ActivityLifecycleCallbacks {

	var isForeground: Boolean = false

	/**
	 * Counts activities between onActivityStarted and onActivityStopped; for example, starting A
	 * and B gives 2, stopping A leaves 1, and stopping B reaches 0 and fires background.
	 */
	private var startedActivityCounts: Int = 0

	/**
	 * Because the list is copy-on-write, dispatch loops walk a snapshot, so listeners may add or
	 * remove themselves while being notified.
	 */
	private val mActivityLifecycleCallbacks = CopyOnWriteArrayList<DelegateLifecycleCallbacks>()

	fun addLifecycleCallbacks(callbacks: DelegateLifecycleCallbacks) {
		synchronized(mActivityLifecycleCallbacks){
			// The contains check under the lock registers each listener only once, so it is not
			// notified twice.
			if (!mActivityLifecycleCallbacks.contains(callbacks)) {
				mActivityLifecycleCallbacks.add(callbacks)
			}
		}
	}

	fun removeLifecleCallbacks(callbacks: DelegateLifecycleCallbacks){
		synchronized(mActivityLifecycleCallbacks){
			if (!mActivityLifecycleCallbacks.isEmpty()) {
				mActivityLifecycleCallbacks.remove(callbacks)
			}
		}
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivityCreated(activity, savedInstanceState)
		}
	}

	override fun onActivityStarted(activity: Activity) {
		if (startedActivityCounts == 0) {
			isForeground = true
			for (callbacks in mActivityLifecycleCallbacks) {
				callbacks.notifyForeground()
			}
		}
		startedActivityCounts++
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivityStarted(activity)
		}
	}

	override fun onActivityResumed(activity: Activity) {
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivityResumed(activity)
		}
	}

	override fun onActivityPaused(activity: Activity) {
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivityPaused(activity)
		}
	}

	override fun onActivityStopped(activity: Activity) {
		startedActivityCounts--
		if (startedActivityCounts == 0) {
			isForeground = false
			for (callbacks in mActivityLifecycleCallbacks) {
				callbacks.notifyBackground()
			}
		}
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivityStopped(activity)
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		for (callbacks in mActivityLifecycleCallbacks) {
			callbacks.onActivitySaveInstanceState(activity, outState)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		for (callbacks in synchronized(mActivityLifecycleCallbacks) { mActivityLifecycleCallbacks.toList() }) {
			callbacks.onActivityDestroyed(activity)
		}
	}

}
