package com.ctrip.ibu.framework.common.coroutines

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * [CancellationException]不处理
 */
inline fun <T> runCancelableCatching(block: () -> T): Result<T> {
    // Unlike runCatching, cancellation is not captured, so the coroutine still stops when
    // cancelled.
    return try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e // cancellation exception is rethrown, all other exceptions are caught
    } catch (e: Throwable) {
        Result.failure(e)
    }
}


inline fun <T, R> T.runCancelableCatching(block: (T) -> R): Result<R> {
    return try {
        Result.success(block(this))
    } catch (e: CancellationException) {
        throw e // cancellation exception is rethrown, all other exceptions are caught
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * Lets a context be called like a function, e.g. Dispatchers.IO { load() } runs load via
 * withContext.
 */
suspend inline operator fun <T> CoroutineContext.invoke(noinline block: suspend CoroutineScope.() -> T): T {
    return withContext(this, block)
}
