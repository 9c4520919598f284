/*
 * Caps how often a displayable with a positive appVersionLimit may pass for each app version. The
 * count lives in key-value storage under a key built from ext.key and the current version name. It
 * is read before the rest of the chain runs and written after it, only when the chain returns
 * true.
 */
package com.eltatro.lib.display.interceptor.add

import app.interceptor.Interceptor2
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.storage.CTKVStorage
import util.AppVersionProvider
import util.DisplayLog

/**
 * 按照当前版本限制次数
 */
internal class AppVersionLimitInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.appVersionLimit <= 0) {
            return chain.proceed(displayable)
        }
        val currentVersionName = AppVersionProvider.getAppVersionName(FoundationContextHolder.getApplication())
        // A new version name gives a new key, so counting restarts at 0 for that version.
        val version = "display_${ext.key}_${currentVersionName}_already_showcount"
        val showCount = CTKVStorage.getInstance().getInt("sp_displayable", version, 0)
        // With a limit of 3, stored counts 0 to 2 pass and 3 blocks; a negative stored count also
        // blocks.
        if (showCount < 0 || showCount >= ext.appVersionLimit) {
            DisplayLog.warn(
                "DisplayLimitAdd",
                ext,
                "不可添加，当前版本弹窗触发显示最大次数限制，最大次数为：${ext.appVersionLimit}"
            )
            return false
        }
        DisplayLog.info(
            "AppVersionLimit",
            ext,
            "可添加，当前版本显示次数限制未命中，已显示次数:$showCount,最大次数:${ext.appVersionLimit}"
        )
        val result = chain.proceed(displayable)
        // Because the count only goes up on success, a display refused by a later interceptor is
        // not counted.
        if (result) {
            CTKVStorage.getInstance().setInt("sp_displayable", version, showCount + 1)
        }
        return result
    }
}
