/*
 * Blocks a displayable with a positive timeout until the current time is past a millisecond
 * timestamp stored for its ext.key. This code reads that timestamp but never writes it.
 */
package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2
import ctrip.foundation.storage.CTKVStorage
import util.DisplayLog

internal class TimeoutAddInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.timeout <= 0) {
            return chain.proceed(displayable)
        }
        val timeoutAt = CTKVStorage.getInstance()
            .getLong("sp_displayable", "display_" + ext.key + "_timeout", 0)
        // A current time equal to the stored time still blocks, because the check is strictly
        // greater.
        return if (System.currentTimeMillis() > timeoutAt) {
            DisplayLog.info(TAG, ext, "未命中超时时间限制")
            chain.proceed(displayable)
        } else {
            DisplayLog.warn(
                TAG,
                ext,
                "不满足时间限制，未添加，下一次可用时间:$timeoutAt"
            )
            false
        }
    }

    companion object {
        private const val TAG = "DisplayTimeoutAdd"
    }
}
