/*
 * Limits how often a displayable with a positive appVersionLimit passes this interceptor per app
 * version code, counting down a stored value that drops only when the rest of the chain accepts
 * it.
 */
package com.app.lib.display.interceptor.add

import com.app.lib.display.interceptor.Interceptor
import com.app.lib.display.util.AppVersion
import com.app.lib.display.utils.DisplayLog
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage

/*
* tip：
*   同一个 key 每一个版本的弹出 最多弹 appVersionLimit 次后，不再弹出
*
* */
class AppVersionLimitInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): Boolean {
        val displayable = chain.displayable()
        val ext = displayable.ext()
        if (ext.appVersionLimit <= 0) {
            //排除不做版本展示次数处理的弹窗
            return chain.proceed(displayable)
        }
        val app = FoundationContextHolder.getApplication()
        val constantVersion = AppVersion.versionCode(app)
        val limitSp = "display_${ext.key}_${constantVersion}_limit"
        // A missing key starts at appVersionLimit, and the key includes the version code so each
        // version gets a fresh count; for example, a limit of 2 allows two accepted passes.
        val count = CTKVStorage.getInstance().getInt("sp_displayable", limitSp, ext.appVersionLimit)
        if (count <= 0) {
            DisplayLog.log("DisplayLimitAdd", ext, "不可添加，当前版本弹窗触发显示最大次数限制，最大次数为：${ext.appVersionLimit}")
            return false
        }

        DisplayLog.log("AppVersionLimit", ext, "可添加，当前版本显示次数限制未命中，最大次数:${ext.appVersionLimit}")
        val result = chain.proceed(displayable)
        // Failed downstream calls leave the count unchanged.
        if (result) {
            CTKVStorage.getInstance().setInt("sp_displayable", limitSp, count - 1)
        }
        return result
    }
}
