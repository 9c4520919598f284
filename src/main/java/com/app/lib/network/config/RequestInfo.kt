package com.app.lib.network.config

import android.os.SystemClock

/**
 * Timing of one request, handed to ZTHttpConfig.onRequestComplete when it ends: start and
 * response time, whether the answer came from the cache or from a request already on the road,
 * parse time, and how it ended.
 */
class RequestInfo(val url: String?) {

    enum class Result { PENDING, SUCCESS, ERROR, EXCEPTION }

    val requestTime: Long = SystemClock.elapsedRealtime()
    var responseTime: Long = 0L
    var fromCache: Boolean = false
    var fromOnRoad: Boolean = false
    var deserializeTime: Long = 0L
    var result: Result = Result.PENDING
        private set

    val duration: Long
        get() = if (responseTime > 0L) responseTime - requestTime else 0L

    fun success(): RequestInfo = apply { result = Result.SUCCESS }

    fun error(): RequestInfo = apply { result = Result.ERROR }

    fun exception(): RequestInfo = apply { result = Result.EXCEPTION }
}
