/*
 * Reports whether the system is in night mode by reading the application's current configuration.
 * On devices below Android Q it always returns false.
 */
package com.ctrip.ibu.framework.util

import android.content.res.Configuration
import android.os.Build
import com.ctrip.ibu.utility.ContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * @return whether the android sdk is at least q
 */
fun isAtLeastQ(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

fun isSystemDarkMode(): Boolean {
    val result = PatchProxy.proxy(
        arrayOf<Any>(),
        null as Any?,
        changeQuickRedirect,
        true,
        15373,
        arrayOf<Class<*>>()
    )
    if (result.isSupported) {
        return result.result as Boolean
    }
    // Any Throwable raised while reading the application's configuration gives false instead of
    // propagating.
    return try {
        // The && skips reading resources below Q. Masking with UI_MODE_NIGHT_MASK keeps only the
        // night bits for the comparison.
        isAtLeastQ()
                && Configuration.UI_MODE_NIGHT_YES == (ContextHolder.sApplication.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK)
    } catch (ignored: Throwable) {
        false
    }
}
