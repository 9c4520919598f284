/*
 * Suspends the coroutine, not the thread, for ext.delay ms before proceeding; a zero or negative
 * delay proceeds at once.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import kotlinx.coroutines.delay
import util.DisplayLog

/**
 * Waits ext.delay milliseconds before the rest of the chain shows the display.
 */
class DelayShowInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.delay > 0) {
            DisplayLog.info(LOG_TAG, ext, "延迟显示，将延迟：${ext.delay}")
            // If the coroutine is cancelled during the wait, the chain ends and proceed is never
            // called.
            delay(ext.delay)
        }
        return chain.proceed(displayable)
    }

    companion object {
        private const val LOG_TAG = "DelayShow"
    }
}
