/*
 * Turns the app's dotted version name into a number, caches it in a file-level variable, and
 * formats it with three decimals.
 */
package com.ctrip.ibu.cargo.utilities

import android.content.Context
import com.ctrip.ibu.cargo.logger.error
import java.util.Locale

private var VERSION_UTIL_VERSION_NAME = 0.0

internal fun versionCode(context: Context): Double {
    try {
        // The value is recomputed only while the cache is 0 or below, so a failed parse is retried
        // on the next call.
        if (VERSION_UTIL_VERSION_NAME <= 0) {
            val versionName = context.getVersionName()
            val versions = versionName.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // For "7.25.2": 7*100 + 25 + 2/1000 = 725.002; fewer than three parts throw, get
            // logged, and leave the cache unchanged.
            VERSION_UTIL_VERSION_NAME =
                    versions[0].toDouble() * 100 + versions[1].toDouble() + versions[2].toDouble() / 1000F
        }
    } catch (e: Exception) {
        error("VersionUtil", e.message ?: "", e)
    }

    return VERSION_UTIL_VERSION_NAME
}

internal fun versionCodeString(context: Context): String {
    // Locale.CHINA uses a dot as the decimal separator, giving e.g. "725.002".
    return String.format(Locale.CHINA, "%.3f", versionCode(context))
}
