/*
 * Enforces a per-page show quota held by the page decorator before letting the chain continue, and
 * passes light displayables straight through.
 */
package com.app.lib.display.interceptor

import com.app.lib.display.DisplayManager
import intercept.Interceptor
import com.app.lib.display.utils.DisplayLog

class PageLimitInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        val showInPage = ext.showInPage
        val decorator = DisplayManager.instance.getPageDecorator(showInPage)
        // Light displayables skip the quota even when no decorator exists for the page, so the
        // count in this log may be null.
        if (ext.isLight) {
            DisplayLog.logger.info("PageLimit", ext, "当前为特殊弹窗，立即显示，不扣除 [$showInPage] 页面显示次数，当前已显示${decorator?.getVisibleCount()}次")
            return chain.process(displayable)
        }

        // A missing decorator is treated like a full quota, so the display is rejected.
        if (decorator == null || !decorator.hasRoom()) {
            DisplayLog.logger.warn("PageLimit", ext, "显示失败，$showInPage 页面已达显示次数限制, 已显示次数:${decorator?.getVisibleCount()}, 最大:${decorator?.getMaxCount()}")
            return false
        }
        DisplayLog.logger.info("PageLimit", ext, "[$showInPage] 页面可显示次数未满，已显示次数: ${decorator.getVisibleCount()}, 最大次数:${decorator.getMaxCount()}")
        val result = chain.process(displayable)
        // The counts are read after the chain returns, and this interceptor does not change them
        // itself.
        if (result) {
            DisplayLog.logger.info("PageLimit", ext, "[$showInPage] 页面消耗一次显示, 已显示次数: ${decorator.getVisibleCount()}, 最大次数:${decorator.getMaxCount()}")
        }
        return result
    }

}
