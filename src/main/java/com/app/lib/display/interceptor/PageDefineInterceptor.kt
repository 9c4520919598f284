/*
 * Page gate: when ext names a showInPage, the displayable goes on only if DisplayManager reports
 * that page available; otherwise the mismatch is logged and the chain stops with false.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.DisplayManager
import com.app.lib.display.core.DisplayInterceptor
import com.app.lib.display.utils.DisplayLog

/**
 * 页面定义拦截器指定页面什么时候展示
 */
internal class PageDefineInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        // 指定页面展示，但当前页面不可用
        if (ext.showInPage != null && !DisplayManager.pageAvailable(ext.showInPage)) {
            DisplayLog.fail(
                "PageDefine", ext,
                "[" + ext.showInPage + "] - [" + displayable.javaClass.simpleName +
                        "] 页面匹配失败，页面不可用"
            )
            return false
        }
        // Also reached when showInPage is null, so the success log then shows "[null]" for the
        // page.
        DisplayLog.success(
            "PageDefine", ext, "[" +
                    ext.showInPage + "] - [" + displayable.javaClass.simpleName +
                    "] 页面匹配正常"
        )

        return chain.proceed(displayable)
    }
}
