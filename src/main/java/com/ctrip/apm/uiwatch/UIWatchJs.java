package com.ctrip.apm.uiwatch;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Supplies the check script that H5 pages run in their web view. */
public class UIWatchJs {

    private static final UIWatchJs instance = new UIWatchJs();

    /** True once a web view is attached, so the check runs in the page's own web core. */
    public boolean isWebCore;

    private UIWatchJsProvider provider;
    private WeakReference<WebView> webViewRef;
    private WeakReference<Activity> activityRef;

    public interface UIWatchJsProvider {
        String getUIWatchJs();
    }

    public static UIWatchJs getInstance() {
        return instance;
    }

    void setProvider(UIWatchJsProvider provider) {
        this.provider = provider;
    }

    public void attachWebView(Activity activity, WebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.isWebCore = webView != null;
    }

    /** The provider's script with the options it reads set before it. */
    public String buildCheckScript(String options) {
        String js = provider == null ? null : provider.getUIWatchJs();
        return "var uiWatchOptions = " + (options == null ? "{}" : options) + ";" + (js == null ? "" : js);
    }
}
