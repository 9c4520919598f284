/*
 * Holds the timeout, retry count and timeout increase for a pay request as mutable properties. The
 * companion object keeps defaults of 15000 ms for the timeout and 5000 ms for the increase. The
 * one-argument constructor and newDefaultPolicy both start from those defaults, the latter with 0
 * retries. PayRequest.Real falls back to newDefaultPolicy when a request has no policy.
 */
package ctrip.android.pay.base.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.io.Serializable

class PayRetryPolicy constructor(
        timeOutMs: Long,
        maxRetryCount: Int,
        increaseTimeOutMillis: Long
) : Serializable {
    private var mTimeOutMs = timeOutMs
    private var mMaxRetryCount = maxRetryCount
    private var mIncreaseTimeOutMillis = increaseTimeOutMillis

    var timeOutMs: Long
        get() = mTimeOutMs
        set(value) {
            mTimeOutMs = value
        }

    var maxRetryCount: Int
        get() = mMaxRetryCount
        set(value) {
            mMaxRetryCount = value
        }

    var increaseTimeOutMillis: Long
        get() = mIncreaseTimeOutMillis
        set(value) {
            mIncreaseTimeOutMillis = value
        }

    /**
     * Example: PayRetryPolicy(3) gives timeOutMs 15000, maxRetryCount 3 and increaseTimeOutMillis
     * 5000. It reads the private constants directly, so a patch on the getDefault getters does not
     * change its values.
     */
    constructor(maxRetryCount: Int): this(defaultTimeOutMs,maxRetryCount,defaultIncreaseTimeOutMillis)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val defaultTimeOutMs = 15000L
        private val defaultIncreaseTimeOutMillis = 5000L

        @JvmName("getDefaultIncreaseTimeOutMillis")
        fun getDefaultIncreaseTimeOutMillis(): Long {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45090, arrayOf())
            if (result.isSupported) return result.result as Long
            return defaultIncreaseTimeOutMillis
        }

        @JvmName("getDefaultTimeOutMs")
        fun getDefaultTimeOutMs(): Long {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45089, arrayOf())
            if (result.isSupported) return result.result as Long
            return defaultTimeOutMs

        }

        @JvmName("newDefaultPolicy")
        fun newDefaultPolicy(): PayRetryPolicy {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 45091, arrayOf())
            if (result.isSupported) return result.result as PayRetryPolicy
            // Reads the defaults through the getters, unlike the one-argument constructor, so
            // patched defaults apply here. A fresh object is returned on each call, so mutating
            // one caller's policy leaves the others unchanged.
            return PayRetryPolicy(getDefaultTimeOutMs(), 0, getDefaultIncreaseTimeOutMillis())
        }
    }
}
