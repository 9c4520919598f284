/*
 * Reads the installed app's version code from PackageManager and caches it.
 */
package com.app.lib.display.utils

import android.content.Context

object Utils {
    var versionCode: Int = 0

    fun getVersionCode(context: Context): Int {

        // Zero means not yet loaded; if the lookup throws, the value stays zero and the next call
        // tries again.
        if (versionCode != 0) {
            return versionCode
        }

        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (ex: Exception) {
        }

        return versionCode
    }


}
