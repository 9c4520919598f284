/*
 * Blocks WebView navigation to any URL that contains a non-blank configured fragment. It notifies
 * the listener, even when none is set, and returns true. Other URLs fall through to the default
 * WebViewClient handling.
 */
package trip.pay.sdk.view

import android.webkit.WebView
import android.webkit.WebViewClient

open class PririRiaWebViewClient(private vararg val interceptUrls: String) : WebViewClient() {
    var listener: UrlInterceptListener? = null

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            for (it in interceptUrls) {
                if (it.isNotBlank() && url.indexOf(it) > -1) {
                    listener?.onUrlIntercepted(url)
                    return true
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    interface UrlInterceptListener {
        fun onUrlIntercepted(url: String?)
    }

}
