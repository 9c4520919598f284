package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager

internal class ShowingAddInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        // Never calls chain.proceed. A null config counts as not enabled and yields true.
        val enabled = DisplayManager.getConfig()?.isEnabled() == true
        return if (enabled) {
            false
        } else {
            true
        }
    }
}
