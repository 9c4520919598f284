/*
 * Suspends the chain for ext.delay before passing the display on, so later interceptors wait
 * without blocking a thread. A delay of zero or less proceeds at once.
 */
package com.app.lib.display.interceptor

import intercept.Interceptor
import com.app.lib.display.utils.DisplayLog

import kotlinx.coroutines.delay

class DelayShowInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        if (ext.delay > 0) {
            DisplayLog.debug("DelayShow", ext, "延迟显示，将延迟：${ext.delay}")
            delay(ext.delay)
            DisplayLog.debug("DelayShow", ext, "延迟结束，已延迟：${ext.delay}")
        }
        return chain.proceed(displayable)
    }
}
