package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs [block] until it returns a non-null value, at most [maxTimes] times,
 * waiting [periodMillis] between attempts.
 */
suspend fun <T> repeatGet(
    maxTimes: Long = 3, periodMillis: Long = 200, block: suspend CoroutineScope.() -> T?
): T? = coroutineScope {
    // block always runs once, even when maxTimes is zero or negative.
    var result = block()
    var i = 1
    // Stops early on cancellation. With defaults, at most 3 calls and 400 ms of waiting.
    while (isActive && (i < maxTimes && result == null)) {
        delay(periodMillis)
        result = block()

        i += 1
    }

    result
}
