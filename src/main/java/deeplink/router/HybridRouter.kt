/*
 * Opens the url query parameter of a hybrid deeplink in an external app, the H5 launcher or
 * PageRouter, chosen by query flags.
 */
package deeplink.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bridge.PageRouter
import app.h5.H5Launcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

@Deprecated("Use TPRouter instead")
class HybridRouter {
    /**
     * Handle hybrid deep link.
     */
    fun handleHybrid(context: Context, uri: Uri): Boolean {
        AppMethodBeat.i(4719)
        val rp = PatchProxy.proxy(
            arrayOf(context, uri),
            this,
            changeQuickRedirect,
            false,
            23955,
            arrayOf(Context::class.java, Uri::class.java)
        )
        if (rp.isSupported) {
            val result = rp.result as Boolean
            AppMethodBeat.o(4719)
            return result
        }
        // externalBrowser is checked before useCTHybrid, so ?externalBrowser=1&useCTHybrid=1&url=X
        // opens X through an ACTION_VIEW intent; each flag counts only when it is exactly "1".
        val externalBrowser = uri.getQueryParameter("externalBrowser")
        val useCTHybrid = uri.getQueryParameter("useCTHybrid")
        val url = uri.getQueryParameter("url")
        if ("1" == externalBrowser) {
            // Only the external path requires a url; the other two paths pass a null url on and
            // still return true.
            if (url == null) {
                AppMethodBeat.o(4719)
                return false
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } else if ("1" == useCTHybrid) {
            H5Launcher.tryOpenUrlAnimated(context, url, "", true)
        } else {
            PageRouter.openUrl(context, url)
        }
        AppMethodBeat.o(4719)
        return true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
