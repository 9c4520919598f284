/*
 * Blocks a displayable with a positive limit once the count stored for its ext.key is no longer
 * positive. This code only reads that count and never lowers it.
 */
package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2
import ctrip.foundation.storage.CTKVStorage
import util.DisplayLog

internal class LimitAddInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.limit <= 0) {
            return chain.proceed(displayable)
        }
        // The default is ext.limit itself, so a key that was never stored passes; a stored 0 or
        // less blocks, while 2 passes.
        val showCount = CTKVStorage.getInstance().getInt("sp_displayable", "display_${ext.key}_limit", ext.limit)
        if (showCount > 0) {
            //可添加
            DisplayLog.info("DisplayLimitAdd", ext, "可添加，显示次数限制未命中，最大次数:${ext.limit}")
            return chain.proceed(displayable)
        }
        DisplayLog.warn(
            "DisplayLimitAdd",
            ext,
            DISPLAY_FORBID_STR + "弹窗触发显示最大次数限制，最大次数为：${ext.limit}"
        )
        return false
    }

    companion object {
        private const val DISPLAY_FORBID_STR = "不可添加，当前"
    }
}
