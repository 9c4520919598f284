/*
 * Resolves the app's launcher component: a provider set at runtime wins when it returns non-null,
 * otherwise the fixed home activity is used.
 */
package com.ctrip.ibu.framework.common.util

import android.content.ComponentName
import com.ctrip.ibu.utility.ContextHolder

/**
 * 提供app入口信息
 */
object AppLauncherInfoProvider {

    @Volatile
    var launcherInfoProvider: (() -> ComponentName)? = null

    private const val DEFAULT_HOME_ACTIVITY =
        "com.ctrip.ibu.myctrip.main.module.home.IBUHomeActivity"

    @JvmStatic
    val launcherComponentName: ComponentName
        @Synchronized
        get() {
            val component: ComponentName? = launcherInfoProvider?.invoke()
            if (component != null) {
                return component
            }
            // Needs ContextHolder.sContext set, since the package name is taken from it.
            return ComponentName(ContextHolder.sContext, DEFAULT_HOME_ACTIVITY)
        }
}
