package ctrip.android.view.h5v2.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;

/**
 * Base of the objects that the web view exposes to the page's bridge script. Each subclass names
 * its script object in a public TAG field; its @JavascriptInterface methods take the call's JSON
 * (read through H5URLCommand) and answer through callBackToH5.
 */
public class H5Plugin {
    protected H5WebView mWebView;
    public Context mContext;
    public Activity h5Activity;
    public H5Fragment h5Fragment;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public H5Plugin() {
    }

    public void init(H5WebView webView) {
        mWebView = webView;
        if (webView != null) {
            mContext = webView.getContext();
            if (mContext instanceof Activity) {
                h5Activity = (Activity) mContext;
            }
        }
    }

    /**
     * The page's host: an H5Fragment, or the Activity that holds the web view.
     */
    public void setAttachedView(Object host, H5WebView webView) {
        if (host instanceof H5Fragment) {
            h5Fragment = (H5Fragment) host;
            if (h5Fragment.getActivity() != null) {
                h5Activity = h5Fragment.getActivity();
            }
        } else if (host instanceof Activity) {
            h5Activity = (Activity) host;
        }
        // Subclasses override init(H5WebView) as a hook without calling super, so the web view is
        // kept here; init is not called again (H5WebView has just called it).
        if (webView != null && webView != mWebView) {
            mWebView = webView;
            mContext = webView.getContext();
        }
        if (mContext == null && h5Activity != null) {
            mContext = h5Activity;
        }
    }

    public String getCurrentLoadUrl() {
        return mWebView != null ? mWebView.getUrl() : null;
    }

    public void writeLog(String log) {
        if (mWebView != null) {
            mWebView.writeLog(log);
        }
    }

    public void callBackToH5(String tagName, Object paramDic) {
        if (mWebView != null) {
            mWebView.callBackToH5(tagName, paramDic);
        }
    }

    public void callBackToH5(String tagName, String errorCode, Object paramDic) {
        if (mWebView != null) {
            mWebView.callBackToH5(tagName, errorCode, paramDic);
        }
    }

    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
        mWebView = null;
        h5Fragment = null;
        h5Activity = null;
    }
}
