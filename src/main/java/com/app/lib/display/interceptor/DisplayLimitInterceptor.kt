/*
 * Caps how many times a display may be shown by keeping a remaining count per ext.key in
 * CTKVStorage. That count starts at ext.limit when nothing is stored, and a limit of zero or less
 * skips the check.
 */
package com.app.lib.display.interceptor

import intercept.Interceptor
import com.app.lib.display.utils.DisplayLog

import ctrip.foundation.storage.CTKVStorage

class DisplayLimitInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        if (ext.limit <= 0) {
            return chain.proceed(displayable)
        }

        // Example: limit 3 with nothing stored reads 3, and a successful show stores 2. After
        // three shows it reads 0 and the chain is not called.
        val count = CTKVStorage.getInstance()
            .getInt("sp_displayable", "display_${ext.key}_limit", ext.limit)
        if (count <= 0) {
            DisplayLog.warn("DisplayLimit", ext, "当前弹窗触发显示最大次数限制，最大次数为：${ext.limit}")
            return false
        }

        val show = chain.proceed(displayable)
        // Only a show the rest of the chain reports as successful uses up a slot.
        if (show) {
            CTKVStorage.getInstance().setInt("sp_displayable", "display_${ext.key}_limit", count - 1)

            DisplayLog
                .debug("DisplayLimit", ext, "显示正常，当前显示次数还剩：${count - 1}，最大次数:${ext.limit}")
        }

        return show
    }
}
