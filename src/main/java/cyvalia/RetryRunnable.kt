/*
 * Rechecks the network each time it runs and reschedules itself until the network returns or the
 * retries run out.
 */
package cyvalia

import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

class RetryRunnable(
    private val retryCount: Int,
    private val work: Runnable,
    private val logTag: String,
    private val delayTimeMillis: Long,
    private val doWorkFinally: Boolean
) : Runnable {
    /**
     * Kept across runs because the same instance is rescheduled; it stays 0 when retryCount is -1.
     */
    private var attemptCount = 0

    override fun run() {
        //计数
        if (retryCount != -1) {
            attemptCount++
        }

        //执行任务
        if (NetworkStateUtil.checkNetworkState()) {
            work.run()
        } else {
            //未达到重试次数
            if (!(retryCount != -1 && attemptCount > retryCount)) {
                //继续重试
                if (LogUtil.toastLgEnable()) {
                    LogUtil.e(
                        "NetworkWrapper",
                        "${logTag} 无网络，等待重试，重试次数:${attemptCount}"
                    )
                }
                ThreadUtils.runOnBackgroundThread(
                    this,
                    delayTimeMillis
                )
            } else {
                //是否最终仍执行任务
                if (doWorkFinally) {
                    work.run()
                }
            }
        }
    }

}
