/*
 * Add-time counterpart of the show check: runs the optional availableAdd callback, stopping with
 * false when it returns false and passing on otherwise.
 */
package com.app.lib.display.interceptor.add

import com.app.lib.display.core.DisplayInterceptor

/**
 * 自定义显示条件拦截器
 */
class CustomAddInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        displayable.ext().availableAdd?.let {
            if (!it.invoke()) return@intercept false
        }
        return chain.proceed(displayable)
    }
}
