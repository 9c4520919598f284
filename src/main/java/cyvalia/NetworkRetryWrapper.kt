/*
 * Runs a task at once when the network is up. Otherwise it hands the task to RetryRunnable on a
 * background thread after delayTimeMillis, so the network keeps being checked. execute forwards to
 * executeWithRetry with the default log tag.
 */
package cyvalia

import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

object NetworkRetryWrapper {
    fun execute(work: Runnable, retryCount: Int, delayTimeMillis: Long, doWorkFinally: Boolean) {
        executeWithRetry(work, retryCount, delayTimeMillis, doWorkFinally)
    }

    @JvmOverloads
    fun executeWithRetry(
        work: Runnable,
        retryCount: Int = 3,
        delayTimeMillis: Long = 1000L,
        doWorkFinally: Boolean = true,
        logTag: String = "NetworkWrapper"
    ) {
        //网络正常
        if (NetworkStateUtil.checkNetworkState()) {
            // Runs on the caller's thread, unlike the delayed path.
            work.run()
        } else {
            //无网络
            ThreadUtils.runOnBackgroundThread(
                RetryRunnable(
                    retryCount,
                    work,
                    logTag,
                    delayTimeMillis,
                    doWorkFinally
                ), delayTimeMillis
            )
        }
    }
}
