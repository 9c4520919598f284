package com.eltatro.lib.webdialog

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import ctrip.android.view.h5v2.PreloadWebView
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener
import ctrip.android.view.h5v2.view.H5Fragment
import ctrip.android.view.h5v2.view.H5WebView

/**
 * The H5 page that a web dialog shows. Before the dialog is shown, [preload] loads the page once
 * in a WebView of its own, so the dialog opens only on a page that loads, and opens it warm.
 */
class TTWebMarketFragment : H5Fragment {

    constructor() : super()

    constructor(bundle: Bundle) : super(bundle)

    /** The WebView that ran the last preload; dropped with the fragment. */
    private var preloadView: H5WebView? = null

    /**
     * Loads url and reports once: true when the page finished without an error, false on an
     * error. The listener may be called from the WebView's thread (the main thread).
     */
    fun preload(context: Context, url: String, listener: PreloadListener?) {
        releasePreloadView()
        val webView = PreloadWebView.getInstance().acquireWebViewInternal(context)
        preloadView = webView
        var reported = false
        webView.init(object : H5WebViewClientListener() {
            override fun onPageFinished(view: WebView, pageUrl: String, bridgeSupported: Boolean, failed: Boolean) {
                if (reported) {
                    return
                }
                reported = true
                listener?.onPreloadResult(!failed, webView)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                if (reported) {
                    return
                }
                reported = true
                listener?.onPreloadResult(false, webView)
            }
        })
        webView.loadUrl(url)
    }

    private fun releasePreloadView() {
        preloadView?.let {
            it.stopLoading()
            it.clear()
            it.destroy()
        }
        preloadView = null
    }

    override fun onDestroy() {
        releasePreloadView()
        super.onDestroy()
    }
}
