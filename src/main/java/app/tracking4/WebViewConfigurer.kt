/*
 * Gives the platform's default user agent, or an empty string on any exception, and applies one
 * fixed WebView setup: JavaScript and DOM storage on, pinch zoom without on-screen controls,
 * single-column layout in overview mode, images loaded automatically, both scrollbars hidden and
 * mixed content in compatibility mode.
 */
package app.tracking4

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewConfigurer {
    @JvmStatic
    fun getUserAgent(context: Context?): String {
        return try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun configureWebView(webView: WebView?) {
        // A null WebView is ignored with no error.
        if (webView == null) return
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.setAppCacheMaxSize(10506250L)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.loadsImagesAutomatically = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
