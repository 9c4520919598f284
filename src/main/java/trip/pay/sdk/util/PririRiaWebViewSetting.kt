/*
 * Sets up a WebView for script-running, zoomable, scrollbar-free single-column pages, and reads
 * the platform's default user agent string.
 */
package trip.pay.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

import com.tencent.matrix.trace.core.AppMethodBeat

@SuppressLint("SetJavaScriptEnabled")
internal fun pririRiaInitWebViewSetting(webView: WebView?) {
    AppMethodBeat.i(133037)
    // A null WebView skips all setup, though the trace calls still run.
    webView?.let { wv ->
        // 设置WebView属性，能够执行JavaScript脚本
        with(wv.settings) {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom stays on while the on-screen zoom buttons stay hidden.
            displayZoomControls = false
            domStorageEnabled = true
            setAppCacheMaxSize(10506250L)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
        }
        wv.isHorizontalScrollBarEnabled=false
        wv.isVerticalScrollBarEnabled=false
        // 此方法可以在图片无法加载的时候提高网页的兼容性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
    AppMethodBeat.o(133037)
}

internal fun getOriginUserAgent(context: Context?): String {
    AppMethodBeat.i(133038)
    var originUserAgent = ""
    // Any exception from getDefaultUserAgent is swallowed, so callers get the empty string
    // instead.
    try {
        originUserAgent = WebSettings.getDefaultUserAgent(context)
    } catch (e: Exception) {
    }
    AppMethodBeat.o(133038)
    return originUserAgent
}
