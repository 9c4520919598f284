package com.eltatro.lib.tonet.config

import android.os.SystemClock

/**
 * Timing of one request, handed to RequestOptions.onLog when the call ends: from start to end,
 * whether the answer came from the cache or from a request already on the road, how long parsing
 * took, and how it ended.
 */
class RequestLog(val path: String?) {

    enum class Status { PENDING, SUCCESS, FAILURE, ERROR }

    val startTime: Long = SystemClock.elapsedRealtime()
    var endTime: Long = 0L
        private set
    var fromCache: Boolean = false
        private set
    var fromOnRoad: Boolean = false
        private set
    var parseTime: Long = 0L
        private set
    var status: Status = Status.PENDING
        private set

    val duration: Long
        get() = if (endTime > 0L) endTime - startTime else 0L

    fun markEnd(time: Long) {
        endTime = time
    }

    fun markFromCache(fromCache: Boolean) {
        this.fromCache = fromCache
    }

    fun markFromOnRoad(fromOnRoad: Boolean) {
        this.fromOnRoad = fromOnRoad
    }

    fun recordParseTime(time: Long) {
        parseTime = time
    }

    fun asSuccess(): RequestLog = apply { status = Status.SUCCESS }

    fun asFailure(): RequestLog = apply { status = Status.FAILURE }

    fun asError(): RequestLog = apply { status = Status.ERROR }

    override fun toString(): String =
        "RequestLog(path=$path, status=$status, duration=$duration, parseTime=$parseTime, fromCache=$fromCache, fromOnRoad=$fromOnRoad)"
}
