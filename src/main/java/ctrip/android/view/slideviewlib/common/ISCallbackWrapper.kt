/*
 * Reports each captcha outcome as a metric carrying the time since onEnter and the version name,
 * then forwards it to the callback a subclass supplies, or traces that the callback is missing
 * when it is null. onEnter should run before an outcome; otherwise the reported time is 0.
 */
package ctrip.android.view.slideviewlib.common

import android.text.TextUtils
import ctrip.android.view.slideviewlib.SecurityCheckManager
import ctrip.android.view.slideviewlib.util.ISUbtUtil
import java.util.Date

/**
 * 回调包装类, 用于上报埋点
 */
abstract class ISCallbackWrapper {
    private var enterTime: Date? = null

    fun onEnter() {
        enterTime = Date()
    }

    fun onSuccess(token: String, rid: String) {
        ISUbtUtil.metrics("o_bbz_captcha_success", milliSecond,
            mapOf(
                "rid" to rid,
                "token" to token,
                "version" to version.name
            )
        )
        // The callback receives version.value while the metric records version.name.
        securityCheckCallback?.onSecurityCheckSuccess(token, rid, version.value)
            ?: ISUbtUtil.traceCallbackEmpty("onSuccess")
    }

    fun onFail(errorInfo: Int, message: String?) {
        // TextUtils.isEmpty covers null, so message is non-null in the else branch
        val failMessage = if (TextUtils.isEmpty(message)) "unknown" else message!!
        val attributes = mapOf<String, Any>(
            "message" to failMessage,
            "code" to errorInfo,
            "version" to version.name
        )
        ISUbtUtil.metrics("o_bbz_captcha_fail", milliSecond, attributes)
        securityCheckCallback?.onSecurityCheckFail(errorInfo)
            ?: ISUbtUtil.traceCallbackEmpty("onFail")
    }

    fun onCancel() {
        ISUbtUtil.metrics("o_bbz_captcha_cancel", milliSecond,
            mapOf("version" to version.name)
        )
        securityCheckCallback?.onSecurityCheckCancel()
            ?: ISUbtUtil.traceCallbackEmpty("onCancel")
    }

    private val milliSecond: Long
        get() {
            // Example: entered at 1000 ms and now at 3500 ms gives 2500; with no onEnter call the
            // result stays 0.
            var result = 0L
            val currentTime = Date()
            if (enterTime != null) {
                result = currentTime.time - enterTime!!.time
            }
            return result
        }

    /**
     * Read on every outcome, so a subclass may return a different callback, or null, over time.
     */
    abstract val securityCheckCallback: SecurityCheckManager.SecurityCheckCallback?

    abstract val version: SecurityCheckManager.Version
}
