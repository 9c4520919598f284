/*
 * Logs the user out and then starts the security check, packaged as a Runnable. The context passed
 * in must be an Activity, because run casts it.
 */
package com.eltatro.common.helper

import android.app.Activity
import android.content.Context
import com.eltatro.common.business.home.helper.SecurityCheckHelper
import app.login.flow.LoginHelper

class LogoutRunnable(private val context: Context) : Runnable {
    override fun run() {
        // 注销登录
        LoginHelper.logoutUser(context, null)

        // 启动安全检查
        SecurityCheckHelper.startSecurityCheck(context as Activity)
    }
}
