package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2

/**
 * A display that is already showing is not shown again.
 */
class ShowingInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        if (displayable.isShowing) {
            return false
        }
        return chain.proceed(displayable)
    }
}
