/*
 * Login gate: a displayable whose ext sets needLogin goes on only when the configured login state
 * equals it; otherwise the mismatch is logged and removal is signalled by throwing rather than
 * returning false.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.DisplayManager
import com.app.lib.display.core.DisplayInterceptor
import com.app.lib.display.exception.DisplayNeedRemoveException
import com.app.lib.display.utils.DisplayLog

/**
 * 弹窗登录拦截器
 * 是不是登录的场景下展示
 */
internal class DisplayLoginInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        if (ext.needLogin == null) return chain.proceed(displayable)
        // With no config set, the left side is null, so any non-null needLogin fails here.
        if (DisplayManager.config?.isLogin() != ext.needLogin) {
            DisplayLog.fail(
                "DisplayLogin", ext, "当前显示器仅在" +
                        (if (ext.needLogin == true) "已" else "未") +
                        "登录下显示"
            )
            throw DisplayNeedRemoveException()
        }
        return chain.proceed(displayable)
    }
}
