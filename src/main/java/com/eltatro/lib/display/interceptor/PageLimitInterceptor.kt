/*
 * Caps how many displays a page may show. Light displayables bypass the cap and proceed at once.
 * Others are refused when the page has no decorator or its canShowMore check fails; otherwise the
 * chain proceeds, with the page's count logged before and after a successful show. This
 * interceptor only reads displayCount and getMaxCount and does not change the count itself.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager
import util.DisplayLog
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * @Description 页面限制拦截器，每个页面的弹窗最大显示次数限制
 */
class PageLimitInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        AppMethodBeat.i(12300)
        val displayable = chain.displayable

        val ext = displayable.ext()
        val page = ext.showInPage
        val pageDecorator = DisplayManager.instance.getPageDecorator(page)

        if (ext.isLight) {
            DisplayLog.logger.info(
                LOG_TAG,
                ext,
                "当前为特殊弹窗，立即显示，不扣除 [$page] 页面显示次数，当前已显示${pageDecorator?.displayCount}次"
            )
            val result = chain.proceed(displayable)
            AppMethodBeat.o(12300)
            return result
        }

        // A missing decorator is treated like an exhausted page, so a displayable whose page has
        // no registered decorator is refused here.
        if (pageDecorator == null || !pageDecorator.canShowMore()) {
            DisplayLog.logger.warn(
                LOG_TAG,
                ext,
                "显示失败，${page} 页面已达显示次数限制, 已显示次数:${pageDecorator?.displayCount}, 最大:${pageDecorator?.getMaxCount()}"
            )
            AppMethodBeat.o(12300)
            return false
        }

        DisplayLog.logger.info(
            LOG_TAG,
            ext,
            "[$page] 页面可显示次数未满，已显示次数: ${pageDecorator.displayCount}, 最大次数:${pageDecorator.getMaxCount()}"
        )

        val result = chain.proceed(displayable)

        if (result) {
            DisplayLog.logger.info(
                LOG_TAG,
                ext,
                "[$page] 页面消耗一次显示, 已显示次数: ${pageDecorator.displayCount}, 最大次数:${pageDecorator.getMaxCount()}"
            )
        }
        AppMethodBeat.o(12300)
        return result
    }

    companion object {
        private const val LOG_TAG = "PageLimit"
    }
}
