/*
 * Adapts the web view's IWebViewEventListener callbacks to WebViewClient-style hooks. Each
 * override at the bottom forwards to the matching public method, which does nothing by default, so
 * a subclass only overrides the hooks it needs. onPageFinished drops the bridgeSupported and
 * failed flags, and writeLog discards its text.
 */
package ctrip.android.view.h5v2.interfaces;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ctrip.android.view.h5v2.view.H5WebView;

/**
 * A host's view of the page's loading, in WebViewClient's terms: the web view reports through
 * IWebViewEventListener and this class hands each event on. Override what is needed.
 */
public abstract class H5WebViewClientListener implements H5WebView.IWebViewEventListener {

    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    public void onPageCommitVisible(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /**
     * @return true when the error was handled (the load goes on or was cancelled here)
     */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Returning false by default means an SSL error counts as not handled here, and
        // handleReceivedSslError passes that answer back unchanged.
        return false;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Null, as in WebViewClient, means no substitute response is given.
        return null;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean handleReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        return onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * A subclass that needs to know whether the bridge was available or the load failed must
     * override this four-argument form, since the two-argument hook never sees those flags.
     */
    @Override
    public void onPageFinished(WebView webView, String url, boolean bridgeSupported, boolean failed) {
        onPageFinished(webView, url);
    }

    @Override
    public boolean overrideUrlLoading(WebView webView, String url) {
        return shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void receivedError(WebView webView, int errorCode, String description, String failingUrl) {
        onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void updateVisitedHistory(WebView webView, String url, boolean isReload) {
        doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void writeLog(String log) {
    }
}
