/*
 * Runs a task or HTTP request once the network is available, retrying on a background thread.
 * sendHTTPRequestUntilResponse wraps its send in doUntilNetworkAvailable, then re-checks the
 * network inside the wrapped task. When retries run out, it reports a -100 error through the
 * callback instead of sending.
 */
package ctrip.android.service.utils

import ctrip.android.httpv2.CTHTTPCallback
import ctrip.android.httpv2.CTHTTPClient
import ctrip.android.httpv2.CTHTTPError
import ctrip.android.httpv2.CTHTTPException
import ctrip.android.httpv2.CTHTTPRequest
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.NetworkStateUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import kotlin.jvm.JvmOverloads

object NetworkWrapper {
    private const val defaultNetworkAvailableRetryDelay: Long = 1000
    private const val defaultNetworkAvailableRetryCount = 3

    @JvmOverloads
    fun doUntilNetworkAvailable(
        work: Runnable,
        retryCount: Int = defaultNetworkAvailableRetryCount,
        delayTimeMillis: Long = defaultNetworkAvailableRetryDelay,
        doWorkFinally: Boolean = true,
        logTag: String = "NetworkWrapper"
    ) {
        // When the network is already up, the work runs at once on the caller's thread; otherwise
        // every later attempt runs on a background thread.
        if (NetworkStateUtil.checkNetworkState()) {
            work.run()
            return
        }
        // A retryCount of -1 keeps retrying without limit
        ThreadUtils.runOnBackgroundThread(object : Runnable {
            // Counts delayed attempts; it lives in this one runnable, which reschedules itself, so
            // the count carries across retries.
            var retryIndex = 0
            override fun run() {
                if (retryCount != -1) {
                    retryIndex++
                }
                if (NetworkStateUtil.checkNetworkState()) {
                    work.run()
                } else {
                    // With the default retryCount of 3, checks 1 to 3 reschedule and check 4 gives
                    // up, so there are at most four checks about one second apart. If
                    // doWorkFinally is false, work is dropped without any callback.
                    if (retryCount != -1 && retryIndex > retryCount) {
                        if (doWorkFinally) {
                            work.run()
                        }
                    } else {
                        if (LogUtil.toastLgEnable()) LogUtil.e(
                            "NetworkWrapper",
                            "$logTag 无网络，等待重试，重试次数:$retryIndex"
                        )
                        ThreadUtils.runOnBackgroundThread(this, delayTimeMillis)
                    }
                }
            }
        }, delayTimeMillis)
    }

    /**
     * This is 180000 ms, three minutes.
     */
    private const val appBackgroundTime: Long = 3 * 60 * 1000

    @JvmOverloads
    fun <M> sendHTTPRequestUntilResponse(
        request: CTHTTPRequest<M>,
        callback: CTHTTPCallback<M>,
        doWorkFinally: Boolean = true,
        neverSendWhenBackgroundTime: Long = appBackgroundTime,
        delayTimeMillis: Long = defaultNetworkAvailableRetryDelay
    ) {
        // A background time of 0 or less skips this check. A request made more than
        // neverSendWhenBackgroundTime after the app went to the background fails at once with code
        // -120.
        if (FoundationContextHolder.getAppOnBackgroundTime() > 0 &&
            System.currentTimeMillis() - FoundationContextHolder.getAppOnBackgroundTime() > neverSendWhenBackgroundTime
        ) {
            if (LogUtil.toastLgEnable()) LogUtil.e(
                "NetworkWrapper",
                "退出后台超过${System.currentTimeMillis() - FoundationContextHolder.getAppOnBackgroundTime()},服务不发送"
            )
            val e: CTHTTPError<CTHTTPRequest<M>> = CTHTTPError()
            e.exception = CTHTTPException(
                -120,
                "sendHTTPRequestUntilResponse background exception",
                IllegalArgumentException("background exception")
            )
            callback.onError(e)
            return
        }

        val url = request.url
        // The request URL serves only as the log tag, and the default retry count is always used
        // here.
        doUntilNetworkAvailable(object : Runnable {
            override fun run() {
                // The network can still be down here only if retries ran out and doWorkFinally
                // made the work run anyway.
                if (!NetworkStateUtil.checkNetworkState()) {
                    val error: CTHTTPError<CTHTTPRequest<M>> = CTHTTPError()
                    error.exception = CTHTTPException(
                        -100,
                        "sendHTTPRequestUntilResponse no network",
                        IllegalArgumentException("no network exception")
                    )
                    callback.onError(error)
                } else {
                    CTHTTPClient.getInstance().sendRequest(request, callback)
                }
            }
        }, defaultNetworkAvailableRetryCount, delayTimeMillis, doWorkFinally, url)
    }
}
