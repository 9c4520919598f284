package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import ctrip.foundation.storage.CTKVStorage
import util.DisplayLog

/**
 * Counts a limited display down each time it is shown; at 0 it is shown no more. The count is the
 * one LimitAddInterceptor reads.
 */
class DisplayLimitInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.limit <= 0) {
            return chain.proceed(displayable)
        }
        val key = "display_${ext.key}_limit"
        val count = CTKVStorage.getInstance().getInt(SP_NAME, key, ext.limit)
        if (count <= 0) {
            DisplayLog.warn(LOG_TAG, ext, "当前弹窗触发显示最大次数限制，最大次数为：${ext.limit}")
            return false
        }
        val show = chain.proceed(displayable)
        if (show) {
            CTKVStorage.getInstance().setInt(SP_NAME, key, count - 1)
            DisplayLog.info(LOG_TAG, ext, "显示正常，当前显示次数还剩：${count - 1}，最大次数:${ext.limit}")
        }
        return show
    }

    companion object {
        private const val LOG_TAG = "DisplayLimit"
        private const val SP_NAME = "sp_displayable"
    }
}
