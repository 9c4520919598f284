/*
 * Enforces a per-key cooldown. After a displayable with a positive timeout is shown, the time
 * until which it may not show again is persisted in key-value storage. Later requests for the same
 * key before that moment are refused without running the rest of the chain.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import util.DisplayLog
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.storage.CTKVStorage

/**
 * @Description 时间限制拦截器，对时间限制的弹窗负责
 */
class DisplayTimeoutInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        AppMethodBeat.i(12298)
        val displayable = chain.displayable

        val ext = displayable.ext()
        val timeout = ext.timeout
        if (timeout <= 0) {
            val result = chain.proceed(displayable)
            AppMethodBeat.o(12298)
            return result
        }

        val key = "display_${ext.key}_timeout"
        val lastTimeoutTime =
            CTKVStorage.getInstance().getLong(SP_NAME, key, 0)
        val curTime = System.currentTimeMillis()

        if (curTime <= lastTimeoutTime) {
            DisplayLog.logger.warn(
                LOG_TAG,
                ext,
                "不满足时间限制，显示结束于:$lastTimeoutTime"
            )
            AppMethodBeat.o(12298)
            return false
        } else {
            val result = chain.proceed(displayable)
            // 如果显示成功了，更新限制时间
            if (result) {
                // The limit is counted from when the chain finishes, not from when the request
                // arrived; for example, timeout 30 gives the current time plus 30000 ms.
                val limitTime = System.currentTimeMillis() + timeout * 1000
                CTKVStorage.getInstance().setLong(SP_NAME, key, limitTime)
                DisplayLog.logger.info(LOG_TAG, ext, "显示体已显示，下一次时间：$limitTime")
            }
            AppMethodBeat.o(12298)
            return result
        }
    }

    companion object {
        private const val LOG_TAG = "DisplayTimeout"
        private const val SP_NAME = "sp_displayable"
    }
}
