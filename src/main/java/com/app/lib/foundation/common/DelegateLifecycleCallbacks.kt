package com.app.lib.foundation.common

import android.app.Application

/**
 * 应用程序整体生命周期，通过Activity对生命周期的再构造。
 */
interface DelegateLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
	/**
	 * 前台回调
	 */
	fun notifyForeground()

	/**
	 * 后台回调
	 */
	fun notifyBackground()
}
