package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2

internal class ShowingAddInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        // Last link of the add chain, so it never calls chain.proceed: reaching it means every
        // earlier check passed. The config's isEnabled only switches the display log on.
        return true
    }
}
