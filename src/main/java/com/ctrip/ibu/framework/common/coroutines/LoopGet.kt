package com.ctrip.ibu.framework.common.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Calls [block] every [periodMillis] until it gives a non-null value and returns that value.
 * Throws [kotlinx.coroutines.TimeoutCancellationException] when none comes within [timeoutMillis].
 */
suspend fun <T : Any> loopGet(
    timeoutMillis: Long = 5000L,
    periodMillis: Long = 100L,
    tracker: LoopGetTracker<T> = LoopGetTracker.empty(),
    block: suspend () -> T?
): T {
    val start = System.currentTimeMillis()
    var count = 0
    tracker.onStart()
    try {
        val result = withTimeout(timeoutMillis) {
            count++
            tracker.onEach(count)
            var value = block()
            while (value == null) {
                delay(periodMillis)
                count++
                tracker.onEach(count)
                value = block()
            }
            value
        }
        tracker.onSuccess(result, System.currentTimeMillis() - start, count)
        return result
    } catch (e: Throwable) {
        tracker.onError(e, System.currentTimeMillis() - start, count)
        throw e
    }
}

/**
 * Calls [check] every [periodMillis] until it holds; false when it doesn't within [timeoutMillis].
 */
suspend fun loopCheck(
    timeoutMillis: Long,
    periodMillis: Long = 50L,
    check: suspend () -> Boolean
): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        if (check()) return true
        if (System.currentTimeMillis() >= deadline) return false
        delay(periodMillis)
    }
}
