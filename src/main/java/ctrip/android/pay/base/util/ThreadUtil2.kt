/*
 * Forwards each call to ThreadUtils, and several names are aliases for the same operation.
 * runOnUiThread, runOnMainThread and runOnMain all post to the UI thread. postDelayed and
 * runDelayed share one delayed post. execute, runAsync and runOnBackgroundThread all run work in
 * the background.
 */
package ctrip.android.pay.base.util

import ctrip.foundation.util.threadUtils.ThreadUtils

/**
 * Thread helpers of the pay module: work off the main thread, or posted to it.
 */
object ThreadUtil2 {
    @JvmStatic
    fun isMainThread(): Boolean = ThreadUtils.isMainThread()

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = ThreadUtils.runOnUiThread(runnable)

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = ThreadUtils.runOnUiThread(runnable)

    @JvmStatic
    fun runOnMain(runnable: Runnable) = ThreadUtils.runOnUiThread(runnable)

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = ThreadUtils.postDelayed(runnable, delayMillis)

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) = ThreadUtils.postDelayed(runnable, delayMillis)

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) = ThreadUtils.removeCallback(runnable)

    @JvmStatic
    fun runOnBackgroundThread(runnable: Runnable) = ThreadUtils.runOnBackgroundThread(runnable)

    @JvmStatic
    fun execute(runnable: Runnable) = ThreadUtils.runOnBackgroundThread(runnable)

    @JvmStatic
    fun runAsync(runnable: Runnable) = ThreadUtils.runOnBackgroundThread(runnable)
}
