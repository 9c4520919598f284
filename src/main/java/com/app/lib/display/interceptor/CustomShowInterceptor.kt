/*
 * Show-time check that runs the displayable's optional availableShow callback; a false result ends
 * the chain with false, while a missing callback or a true result passes on to the next step.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.core.DisplayInterceptor

/**
 * 自定义条件是否可展示拦截器
 */
internal class CustomShowInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        displayable.ext().availableShow?.let {
            if (!it.invoke()) return@intercept false
        }
        return chain.proceed(displayable)
    }
}
