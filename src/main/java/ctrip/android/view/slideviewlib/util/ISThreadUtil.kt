/*
 * Runs Runnables on the main thread through a Handler bound to the main Looper, optionally
 * delayed, or on a shared cached thread pool; null runnables are dropped and a negative delay such
 * as -100 becomes 0.
 */
package ctrip.android.view.slideviewlib.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ISThreadUtil {
    private val mainHandler = Handler(Looper.getMainLooper()) // 主线程处理器

    private val executor: ExecutorService = Executors.newCachedThreadPool()  // 子线程线程池

    fun runOnUiThread(runnable: Runnable?, delayMillis: Long = 0L) {
        runnable ?: return
        val safeDelayMillis = if (delayMillis < 0L) 0L else delayMillis
        mainHandler.postDelayed(runnable, safeDelayMillis)
    }

    fun runOnSubThread(runnable: Runnable?) {
        runnable ?: return
        executor.execute(runnable)
    }
}
