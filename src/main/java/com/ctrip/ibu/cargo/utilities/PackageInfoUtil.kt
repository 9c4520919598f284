/*
 * Reads this app's versionCode and versionName from PackageManager, falling back to defaults when
 * the lookup fails.
 */
package com.ctrip.ibu.cargo.utilities

import android.content.Context

internal fun Context.getVersionCode(): Int {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val ret = packageInfo.versionCode

        // A versionCode of 0, like any lookup exception, is reported as 1.
        if (ret == 0) 1 else ret
    } catch (e: Exception) {
        1
    }
}

internal fun Context.getVersionName(): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // A null versionName or any failure yields an empty string.
        packageInfo.versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
