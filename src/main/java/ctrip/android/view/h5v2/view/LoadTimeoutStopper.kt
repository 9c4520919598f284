package ctrip.android.view.h5v2.view

/**
 * Handle H5 page load timeout
 * 1. Stop loading
 * 2. Hide loading page
 * 3. Upload webview content, ignoring any failure
 */
class LoadTimeoutStopper : H5LoadTimeoutController.LoadTimeoutCallback {
    override fun onLoadTimeout(webView: H5WebView?) {
        if (webView == null) {
            return
        }
        webView.isWebPageLoadTimeout = true
        webView.stopLoading()
        webView.hideLoadingViewInActivity()
        // Upload errors are swallowed so they cannot escape into the controller's callback loop.
        try {
            webView.uploadWebViewContent()
        } catch (e: Exception) {
        }
    }
}
