/*
 * Routes H5 navigation requests: browser and plain-URL opens go to H5Launcher, while canHandleUrl
 * decides whether a URL is launched natively through UrlRouter2 from the current activity.
 */
package app.h5.hybrid

import android.content.Context
import android.net.Uri
import app.h5.H5Launcher
import app.router.UrlRouter2
import ctrip.android.view.h5v2.H5Registry
import ctrip.foundation.FoundationContextHolder

class WebUrlHandler : H5Registry.H5Navigator {

    override fun openInBrowser(context: Context?, url: String?, title: String?) {
        H5Launcher.openWebPage(context, url, title)
    }

    override fun openUrl(context: Context?, url: String?, title: String?) {
        H5Launcher.tryOpenUrl(context, url, title)
    }

    // Launches internal and app-scheme URLs natively; returns whether the URL was handled
    override fun canHandleUrl(url: String?): Boolean {
        // Set only after a launch returns, so a launch that throws leaves it false.
        var isOnLine = false
        val activity = FoundationContextHolder.getCurrentActivity()
        if (url != null) {
            try {
                val uri = Uri.parse(url)
                // Internal URLs are checked first, and the app-scheme test runs only for URLs that
                // are not internal.
                if (UrlRouter2.isInternalUrl(url)) {
                    UrlRouter2.newBuilder(activity!!).setPage(url).launch()
                    isOnLine = true
                } else if (UrlRouter2.isTrainpalGlobalScheme(uri!!)) {
                    UrlRouter2.newBuilder(activity!!).setPage(url).launch()
                    isOnLine = true
                }
            } catch (e: Exception) {
                isOnLine = false
            }
        }
        return isOnLine
    }
}
