/*
 * Wraps a WebView in a frame layout that adds a loading overlay, an error overlay and a retry
 * action, all inflated from one layout in init. The nested FloatingWebViewClient toggles the
 * overlays as pages start, finish or fail in the main frame, and the retry text reloads the
 * current page. CustomWebView forwards each scroll change to one OnScrollChangedListener. Every
 * constructor calls init, so the web view and overlay fields are set before loadUrl or
 * setOnScrollChangedListener reaches them.
 */
package com.ctrip.ibu.framework.baseview.widget.floatingview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.SdkVersionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class IBUFloatingWebView extends FrameLayout {
    /**
     * Consulted by each PatchProxy.proxy call in this class; when the proxy reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cast from the inflated layout, so the web_view element there must be a CustomWebView or the
     * cast in init throws ClassCastException.
     */
    private CustomWebView webView;
    /**
     * Shown on page start and hidden on finish, on a main-frame error or on detach.
     */
    private View ibuLoadingView;
    /**
     * Shown only on a main-frame error on the WebResourceRequest path; hidden again when the next
     * page starts.
     */
    private View ibuErrorView;

    /**
     * All three constructors end in init, so the child views exist whether the view is built in
     * code or inflated from XML.
     */
    public IBUFloatingWebView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IBUFloatingWebView(@NonNull Context context,
                              @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IBUFloatingWebView(@NonNull final Context context,
                              @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Initializer
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7805, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Passing this as root attaches the layout's children directly to this frame, which is why
        // the findViewById calls below find them on this.
        inflate(context, R.layout.ibu_baseview_view_floating_web, this);
        webView = (CustomWebView) findViewById(R.id.web_view);
        ibuLoadingView = findViewById(R.id.ibu_loading_view);
        ibuErrorView = findViewById(R.id.ibu_web_error_view);
        // The client is set before any load so that the first onPageStarted already shows the
        // loading overlay.
        webView.setWebViewClient(new FloatingWebViewClient());
        final WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (SdkVersionUtil.highThanJellyBean16()) {
            settings.setAllowContentAccess(true);
        }
        if (ContextHolder.sDebug) {
            // setWebContentsDebuggingEnabled is static and turns on debugging for every WebView in
            // the process, not just this one, whenever ContextHolder.sDebug is set.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The action text acts as retry: reload re-requests the current page, and the resulting
        // onPageStarted hides the error overlay again.
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7809, new Class[]{View.class}).isSupported) {
                    return;
                }
                webView.reload();
            }
        });
    }

    /**
     * Delegates straight to the inner web view; it depends on init having assigned webView.
     */
    public void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 7806, new Class[]{String.class}).isSupported) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7808, new Class[0]).isSupported) {
            return;
        }
        // Hides the loading overlay on detach so a view attached again does not show a spinner
        // left over from an unfinished load; the null check covers an init that returned early.
        super.onDetachedFromWindow();
        if (ibuLoadingView != null) {
            ibuLoadingView.setVisibility(GONE);
        }
    }

    /**
     * Stores the listener on the inner web view, replacing any earlier one; passing null stops
     * forwarding.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 7807, new Class[]{OnScrollChangedListener.class}).isSupported) {
            return;
        }
        webView.setOnScrollChangedListener(listener);
    }

    /**
     * A WebView subclass whose only addition is passing scroll positions to one listener.
     */
    public static class CustomWebView extends WebView {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomWebView(Context context) {
            super(context);
        }

        public CustomWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Holds at most one listener; null means scroll changes are not forwarded.
         */
        private OnScrollChangedListener onScrollChangedListener;

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 7810, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                return;
            }
            // The framework handling runs first, then only the new positions l and t go to the
            // listener; the old positions are dropped.
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollChangedListener != null) onScrollChangedListener.onScrollChanged(l, t);
        }

        public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
            this.onScrollChangedListener = onScrollChangedListener;
        }
    }

    /**
     * Non-static so it can reach the outer overlay fields; the private constructor means only this
     * outer class creates it.
     */
    public class FloatingWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FloatingWebViewClient(){
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 7811, new Class[]{WebView.class, String.class, Bitmap.class}).isSupported) {
                return;
            }
            // Each new navigation, retries included, shows the loading overlay and clears any
            // earlier error overlay.
            super.onPageStarted(view, url, favicon);
            ibuLoadingView.setVisibility(VISIBLE);
            ibuErrorView.setVisibility(GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 7812, new Class[]{WebView.class, String.class}).isSupported) {
                return;
            }
            // Hides only the loading overlay; an error overlay shown for this load stays visible.
            super.onPageFinished(view, url);
            ibuLoadingView.setVisibility(GONE);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 7813, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}).isSupported) {
                return;
            }
            // Only a failure of the main document swaps loading for error; failed subresources
            // such as images or scripts leave the overlays unchanged.
            super.onReceivedError(view, request, error);

            if (request.isForMainFrame()) {
                ibuLoadingView.setVisibility(GONE);
                ibuErrorView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 7814, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}).isSupported) {
                return;
            }
            // Calls only the framework handling and touches neither overlay, so on this path an
            // error does not show the error overlay.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Receives the new horizontal and vertical scroll positions of the web view.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y);
    }
}
