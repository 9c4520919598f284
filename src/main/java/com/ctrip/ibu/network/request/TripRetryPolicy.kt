/*
 * Holds a request's retry count, the timeout increase per retry and an optional overall timeout.
 * getSimple builds presets by name, and buildHTTPRequest copies these values into RetryConfig and
 * the request timeout.
 */
package com.ctrip.ibu.network.request

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class TripRetryPolicy(
        val maxRetryCount: Int,
        val increaseTimeOutMillis: Long,
        val timeOutMs: Long? = null
) : Serializable {
    companion object {
        /**
         * 25000 ms, used as timeOutMs by both long-timeout presets.
         */
        private const val LONG_TIMEOUT = 25 * 1000L
        private const val DEFAULT_INCREASE_TIME = 5 * 1000L
        private const val DEFAULT_RETRY_COUNT = 2

        @JvmStatic
        fun getSimple(policyType: String): TripRetryPolicy {
            val patchResult = PatchProxy.proxy(arrayOf<Any?>(policyType), this, changeQuickRedirect, false, 17187,
                    arrayOf<Class<*>>(String::class.java))
            if (patchResult.isSupported) {
                return patchResult.result as TripRetryPolicy
            }
            // Any other name, including an unknown one, gives 2 retries with a 5000 ms increase
            // and a null timeOutMs, so buildHTTPRequest sets no timeout.
            return when (policyType) {
                "RETRY_DEFAULT_LONG_TIMEOUT" -> TripRetryPolicy(DEFAULT_RETRY_COUNT, DEFAULT_INCREASE_TIME, LONG_TIMEOUT)
                "RETRY_LONG_TIMEOUT_NO_RETRY" -> TripRetryPolicy(0, 0, LONG_TIMEOUT)
                else -> TripRetryPolicy(DEFAULT_RETRY_COUNT, DEFAULT_INCREASE_TIME)
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
