/*
 * Stops a displayable whose ext names a showInPage that DisplayManager reports as unavailable,
 * returning false without calling the rest of the chain.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager
import util.DisplayLog

internal class PageInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        // A null showInPage skips the check, so the info line below then logs the page as null.
        if (ext.showInPage != null && !DisplayManager.instance.isPageAvailable(ext.showInPage)) {
            DisplayLog.warn("PageDefine", ext, "[${ext.showInPage}] - [${displayable::class.java.simpleName}] 页面匹配失败，页面不可用")
            return false
        }
        DisplayLog.info("PageDefine", ext, "[${ext.showInPage}] - [${displayable::class.java.simpleName}] 页面匹配正常")
        return chain.proceed(displayable)
    }
}
