/*
 * Limits how often a displayable with a positive timeout can be shown. It stores the earliest time
 * of its next allowed show in key-value storage, under a key built from ext.key.
 */
package com.app.lib.display.interceptor

import ctrip.foundation.storage.CTKVStorage
import intercept.Interceptor
import com.app.lib.display.utils.DisplayLog

class DisplayTimeoutInterceptor: Interceptor {

    companion object {
        private const val TAG_DISPLAY_TIMEOUT = "DisplayTimeout"
    }

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        // A zero or negative timeout skips the limit entirely.
        if (ext.timeout <= 0) {
            return chain.process(displayable)
        }
        // Stored value is the earliest time at which this displayable may be shown again
        val previousTime = CTKVStorage.getInstance().getLong("sp_displayable", "display_" + ext.key + "_timeout", 0)
        // The default of 0 means a key that was never stored always passes.
        if (System.currentTimeMillis() > previousTime) {
            val result = chain.process(displayable)
            if (result) {
                // The timeout is in seconds. For example, a timeout of 60 shown at time T stores T
                // + 60000 ms. It is written only after a successful show.
                val now = System.currentTimeMillis() + ext.timeout * 1000
                CTKVStorage.getInstance().setLong("sp_displayable", "display_" + ext.key + "_timeout", now)
                DisplayLog.logger.info(TAG_DISPLAY_TIMEOUT, ext, "显示体已显示，下一次时间：$now")
            }
            return result
        } else {
            DisplayLog.logger.warn(TAG_DISPLAY_TIMEOUT, ext, "不满足时间限制，显示结束于:$previousTime")
            return false
        }
    }
}
