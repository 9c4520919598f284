/*
 * Opens a URL in the given context through the router module from SharedHolder, which is fetched
 * on first use and must not be null.
 */
package com.ctrip.basecomponents.utils

import android.content.Context
import common.util.UrlOpener
import flutter.SharedHolder
import kotlin.jvm.JvmStatic

object BaseCompRouter {
    private val routerModule: UrlOpener by lazy { SharedHolder.getInstance().routerModule ?: throw NullPointerException() }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        routerModule.openUrl(context, url)
    }
}
