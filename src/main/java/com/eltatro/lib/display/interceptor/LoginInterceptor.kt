/*
 * Gates a displayable on the config's isReady() flag: when its ext sets needLogin to true or sets
 * needLogout, the chain continues only if the flag matches. On a mismatch it logs a warning and
 * throws DisplayNeedRemoveException instead of returning false.
 */
package com.eltatro.lib.display.interceptor

import app.interceptor.Interceptor2
import com.eltatro.lib.display.DisplayManager
import com.eltatro.lib.display.exception.DisplayNeedRemoveException
import util.DisplayLog

internal class LoginInterceptor : Interceptor2 {
    override suspend fun intercept(chain: Interceptor2.Chain): Boolean {
        val displayable = chain.displayable
        val ext = displayable.ext()
        if (ext.needLogin != null && ext.needLogin != false || ext.needLogout) {
            val userLogin = DisplayManager.getConfig()?.isReady()
            // A null config leaves userLogin null, which matches neither branch, so such a
            // displayable is always thrown out here.
            if (ext.needLogin == true && userLogin == true ||
                ext.needLogout && userLogin == false) {
                return chain.proceed(displayable)
            }
            DisplayLog.warn(
                "DisplayLogin", ext,
                DISPLAY_LOGIN_TIP + (if (ext.needLogin == true) "已" else "未") + "登录下显示"
            )
            throw DisplayNeedRemoveException()
        }
        return chain.proceed(displayable)
    }

    companion object {
        private const val DISPLAY_LOGIN_TIP = "当前显示器仅在"
    }
}
