/*
 * Resumes a cancellable continuation only while it is active, so callbacks that arrive after
 * cancellation are dropped.
 */
package com.ctrip.ibu.framework.common.coroutines

import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.resumeWithSafely(result: Result<T>) {
    if (isActive) {
        try {
            resumeWith(result)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

/**
 * Resumes with block's value or with the exception it threw.
 */
fun <T> CancellableContinuation<T>.resumeWithSafely(block: () -> T) {
    val result = runCatching { block() }
    resumeWithSafely(result)
}
