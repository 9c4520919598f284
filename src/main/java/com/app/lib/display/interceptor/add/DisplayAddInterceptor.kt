/*
 * Terminal step: returns true without calling proceed, so nothing after it runs.
 */
package com.app.lib.display.interceptor.add

import com.app.lib.display.core.DisplayInterceptor

/**
 * 可添加弹窗拦截器
 */
class DisplayAddInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        return true
    }
}
