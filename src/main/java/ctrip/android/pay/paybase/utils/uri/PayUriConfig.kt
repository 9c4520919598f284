/*
 * Adds an overload that also takes a title, a page name, a navbar-hiding flag and
 * loading-indicator options.
 */
package ctrip.android.pay.paybase.utils.uri

import android.content.Context

interface PayUriConfig : IPayUriConfig{
    fun openUri(activity: Context?, url: String?, title: String?, pageName: String?, isHideNavbar: Boolean?,
                isShowLoading: Boolean?, loadingTips: String?): Boolean?
}
