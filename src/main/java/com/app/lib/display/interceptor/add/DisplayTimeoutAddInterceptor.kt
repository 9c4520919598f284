/*
 * Time gate for adding: when ext.timeout is positive, reads the stored next-available time in
 * milliseconds for the displayable's key and refuses until the clock has passed it.
 */
package com.app.lib.display.interceptor.add

import com.app.lib.display.core.DisplayInterceptor
import com.app.lib.display.utils.DisplayLog
import ctrip.foundation.storage.CTKVStorage

/**
 * 弹框超时时间拦截器
 */
internal class DisplayTimeoutAddInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        // A timeout of zero or below turns the check off.
        if (ext.timeout <= 0L) return chain.proceed(displayable)
        // 弹窗超时间
        val displayableTimeout = CTKVStorage.getInstance().getLong(
            "sp_displayable",
            "display_" + ext.key + "_timeout", 0L
        )
        // With nothing stored, the default 0 is behind the clock, so the check passes; a stored
        // time equal to now still refuses.
        if (System.currentTimeMillis() > displayableTimeout) {
            DisplayLog.success("DisplayTimeoutAdd", ext, "未命中超时时间限制")
        } else {
            DisplayLog.fail(
                "DisplayTimeoutAdd", ext,
                "不满足时间限制，未添加，下一次可用时间:$displayableTimeout"
            )
            return false
        }
        return chain.proceed(displayable)
    }
}
