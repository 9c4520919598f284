/*
 * Opens a URL through PayUtilsProxy's URI config, passing empty strings for two further arguments;
 * returns false when no config is available.
 */
package ctrip.android.pay.base.util

import android.content.Context

/**
 * <p>
 * web打开
 */
object PayWebNavigator {

    fun openWebPage(
        activity: Context?,
        urlPath: String?,
        title: String? = "",
        showLoading: Boolean = true,
        isHideNavbar: Boolean = false
    ): Boolean {
        return PayUtilsProxy.getPayUriConfig()
            ?.openUri(activity, urlPath, title, "", isHideNavbar, showLoading, "") ?: false
    }
}
