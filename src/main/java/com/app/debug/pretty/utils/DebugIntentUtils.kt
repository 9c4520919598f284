/*
 * Opens other apps and system settings screens. A package is launched only after a query finds an
 * ACTION_MAIN activity in it. The settings helpers set FLAG_ACTIVITY_NEW_TASK so they can start
 * from a non-Activity context. Each start is wrapped so that a missing screen is caught rather
 * than thrown.
 */
package com.app.debug.pretty.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

import com.tencent.matrix.trace.core.AppMethodBeat

object DebugIntentUtils {
    fun checkPackageInstalled(context: Context, pkg: String?): Boolean {
        AppMethodBeat.i(17103)
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.setPackage(pkg)
        val list = context.packageManager.queryIntentActivities(
                intent, 0)
        // Any activity in the package that answers ACTION_MAIN counts as installed; an empty query
        // result is reported as not installed.
        val result = !list.isEmpty()
        AppMethodBeat.o(17103)
        return result
    }

    fun launchPkgName(context: Context, pgkName: String): Boolean {
        AppMethodBeat.i(17102)
        try {
            if (checkPackageInstalled(context, pgkName)) {
                // Any exception thrown while building or starting the launch intent is caught
                // below, and the method then returns false.
                context.startActivity(context.packageManager.getLaunchIntentForPackage(pgkName))
                AppMethodBeat.o(17102)
                return true
            }
        } catch (e: Exception) {

        }
        AppMethodBeat.o(17102)
        return false
    }


    fun startDevelopmentActivity(context: Context) {
        AppMethodBeat.i(17100)
        try {
            // Tries three targets in turn, each only after the previous startActivity throws: the
            // public developer settings action, then an explicit Settings component, then a raw
            // action string. Only the last failure is printed.
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val cn = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings")
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component = cn
                intent.action = "android.intent.action.View"
                context.startActivity(intent)
            } catch (e: Exception) {
                try {
                    val intent = Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
        AppMethodBeat.o(17100)
    }

    fun startLocalActivity(context: Context) {
        AppMethodBeat.i(17101)
        try {
            // A missing locale settings screen is printed and ignored, so the caller gets no
            // signal of failure.
            val intent = Intent(Settings.ACTION_LOCALE_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(17101)
    }
}
