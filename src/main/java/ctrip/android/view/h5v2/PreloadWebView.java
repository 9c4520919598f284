package ctrip.android.view.h5v2;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;

import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.FoundationContextHolder;

/**
 * Keeps one H5WebView made ahead of time (on the application context) so that opening an H5 page
 * does not wait for WebView start-up; the page takes it and a new one is made on the next preload.
 */
public class PreloadWebView {
    private static final PreloadWebView instance = new PreloadWebView();

    private H5WebView cached;

    public static PreloadWebView getInstance() {
        return instance;
    }

    /**
     * Makes the spare WebView if there is none; only on the main thread, where WebViews live.
     */
    public void preload() {
        if (Looper.myLooper() != Looper.getMainLooper() || cached != null) {
            return;
        }
        Context app = FoundationContextHolder.getContext();
        if (app == null) {
            return;
        }
        try {
            cached = new H5WebView(new MutableContextWrapper(app));
        } catch (Throwable e) {
            cached = null;
        }
    }

    /**
     * The spare WebView moved onto the page's context, or a new one when there is none.
     */
    public H5WebView acquireWebViewInternal(Context context) {
        H5WebView webView = cached;
        cached = null;
        if (webView != null && webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            return webView;
        }
        return new H5WebView(context);
    }
}
