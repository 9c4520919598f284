/*
 * Opens the "url" query parameter in an outside app through ACTION_VIEW when externalBrowser is
 * "1". Otherwise it opens the URL in the hybrid container when useCTHybrid is "1", or else in a
 * no-title JS native activity.
 */
package com.eltatro.base.route.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.eltatro.base.helper.ActivityPalHelper
import com.eltatro.base.web.CtripH5Manager

class TPHybridModuleRouter : IModuleRouter {

    override fun goTo(context: Context, uri: Uri): Boolean {
        val externalBrowser = uri.getQueryParameter("externalBrowser")
        val useCTHybrid = uri.getQueryParameter("useCTHybrid")
        var url = uri.getQueryParameter("url")
        if ("1" == externalBrowser) {
            // Only the external branch rejects a missing url. The in-app branches pass url on even
            // when it is null, and they always return true.
            if (url == null) {
                return false
            }
            val intent = Intent(Intent.ACTION_VIEW)
            val content_uri = Uri.parse(url)
            intent.data = content_uri
            context.startActivity(intent)
        } else {
            if ("1" == useCTHybrid) {
                CtripH5Manager.openUrl(context, url, "", true)
            } else {
                ActivityPalHelper.showNoTitleJsNativeActivity(context, url)
            }
        }
        return true
    }
}
