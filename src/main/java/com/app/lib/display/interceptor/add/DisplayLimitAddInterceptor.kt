/*
 * Count limit for adding: when ext.limit is positive, reads the remaining count stored under the
 * displayable's key and refuses once that count has reached zero or below.
 */
package com.app.lib.display.interceptor.add

import com.app.lib.display.core.DisplayInterceptor
import com.app.lib.display.utils.DisplayLog
import ctrip.foundation.storage.CTKVStorage

/**
 * 弹窗次数限制拦截器
 */
internal class DisplayLimitAddInterceptor : DisplayInterceptor {

    override suspend fun intercept(chain: DisplayInterceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        // A limit of zero or below turns the check off.
        if (ext.limit <= 0) return chain.proceed(displayable)
        // 最大显示次数
        val limitCount = CTKVStorage.getInstance().getInt(
            "sp_displayable",
            "display_" + ext.key + "_limit", ext.limit
        )
        if (limitCount <= 0) {
            DisplayLog.fail(
                "DisplayLimitAdd", ext,
                "不可添加，当前弹窗触发显示最大次数限制，最大次数为：" + ext.limit
            )
            return false
        }
        DisplayLog.success(
            "DisplayLimitAdd", ext,
            "可添加，显示次数限制未命中，最大次数:" + ext.limit
        )
        return chain.proceed(displayable)
    }
}
