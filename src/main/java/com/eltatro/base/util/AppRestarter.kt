/*
 * Relaunches the app's launcher activity in a new, cleared task, then ends the current process.
 */
package com.eltatro.base.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import kotlin.system.exitProcess

object AppRestarter {
    fun restartApp(context: Context) {
        val packageManager: PackageManager = context.packageManager
        val intent: Intent? = packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(it)
        }
        // Runs even when no launch intent was found, so the process ends regardless.
        exitProcess(0) // 退出当前进程
    }
}
