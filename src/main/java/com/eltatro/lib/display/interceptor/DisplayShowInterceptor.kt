/*
 * Final show step of the interceptor chain. It rejects a displayable when its page decorator is
 * missing or unavailable, when another display is active on that page and ignoreMultiShow is not
 * set, or when the displayable is already showing. If those checks pass, it switches to the main
 * thread. There it either reuses a fragment already registered under the displayable's key, or
 * calls display and reports the shown displayable to the page decorator. The boolean result is the
 * chain's outcome.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.core.Displayable
import util.DisplayKeys
import util.DisplayLog
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @Description 执行具体的显示逻辑
 */
class DisplayShowInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        AppMethodBeat.i(12297)
        val displayable = chain.displayable
        val ext = displayable.ext()
        val showInPage = ext.showInPage
        val pageDecorator = DisplayManager.instance.getPageDecorator(showInPage)
        // Availability is tested here only when showInPage is non-null; with a null page the
        // decorator is still required, and availability is checked again on the main thread below.
        if (pageDecorator == null || (showInPage != null && !pageDecorator.available())) {
            DisplayLog.logger.warn(LOG_TAG, ext, "显示失败，当前页面不可用")
            AppMethodBeat.o(12297)
            return false
        }

        if (!ext.ignoreMultiShow && pageDecorator.hasActiveDisplays()) {
            DisplayLog.logger.warn(LOG_TAG, ext, "显示失败，当前页面存在正在显示中的弹窗")
            AppMethodBeat.o(12297)
            return false
        }

        if (displayable.isShowing) {
            DisplayLog.logger.warn(LOG_TAG, ext, "显示失败，当前显示体已经显示，无需再显示")
            AppMethodBeat.o(12297)
            return false
        }

        val result = withContext(Dispatchers.Main) {
            val fm = pageDecorator.getFragmentManager() ?: return@withContext false
            val subFragment = fm.findFragmentByTag(DisplayKeys.keyOf(displayable))
            // A fragment already found under the same tag counts as a restored display, so the
            // decorator is told about that fragment and display is not called a second time.
            if (subFragment is Displayable) {
                pageDecorator.onDisplayShown(subFragment)
                DisplayLog.logger.info(
                    LOG_TAG,
                    ext,
                    "正在恢复显示...[${displayable.javaClass.simpleName}]"
                )
                return@withContext true
            } else {
                // page可用性最后判断
                if (!pageDecorator.available()) {
                    return@withContext false
                }
                val key = DisplayKeys.keyOf(displayable)
                val success = displayable.display(fm, key)
                if (success) {
                    DisplayLog.logger.info(
                        LOG_TAG,
                        ext,
                        "正在显示...[${displayable.javaClass.simpleName}]"
                    )
                    pageDecorator.onDisplayShown(displayable)
                } else {
                    DisplayLog.logger.warn(LOG_TAG, ext, "显示失败，display.display返回false")
                }
                return@withContext success
            }
        }

        AppMethodBeat.o(12297)
        return result
    }

    companion object {
        private const val LOG_TAG = "DisplayShow"
    }
}
