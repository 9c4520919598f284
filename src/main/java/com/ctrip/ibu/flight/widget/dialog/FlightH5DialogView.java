/*
 * A FrameLayout that inflates a FlightCommonPopWebView and sets it up to show an H5 page inside a
 * popup dialog. The constructor runs initView once, which binds the web view field and sets its
 * client and settings. loadUrl, getTitle and the two setters only forward to that web view, so
 * they depend on initView having run. loadUrl starts the page load and attaches the click listener
 * in one call, while click-to-dismiss and the scroll-top listener are set separately.
 */
package com.ctrip.ibu.flight.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightCommonPopWebView;
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightPopViewContentClick;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class FlightH5DialogView extends FrameLayout {
    /**
     * Shared by all instances. When PatchProxy finds a patch through it for a method's id, that
     * method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightCommonPopWebView wvContent;

    public FlightH5DialogView(Context context) {
        super(context);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5228, new Class[0]).isSupported) {
            return;
        }
        // Inflating with this view as the root attaches the layout to the FrameLayout itself, so
        // rootView is this view and the lookup below searches its new children.
        View rootView = View.inflate(getContext(), R.layout.view_flight_webview_dialog, this);
        wvContent = (FlightCommonPopWebView) rootView.findViewById(R.id.wv_content);
        wvContent.clearHistory();
        wvContent.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load each navigated URL itself rather than
                // passing it to another handler.
                return false;
            }
        });
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//是否允许执行js，默认为false
        webSettings.setLoadsImagesAutomatically(true); //是否自动加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //是否允许js自动打开窗口
        webSettings.setGeolocationEnabled(true);
    }

    public String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5232, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The title is read from the web view on each call, so it reflects whichever page last
        // loaded rather than a stored value.
        return wvContent.getTitle();
    }

    public void loadUrl(String url, FlightPopViewContentClick clickListener) {
        if (PatchProxy.proxy(new Object[]{url, clickListener}, this, changeQuickRedirect, false, 5229, new Class[]{String.class, FlightPopViewContentClick.class}).isSupported) {
            return;
        }
        // The click listener is attached right after the load starts, so it applies to this page's
        // content.
        wvContent.loadUrl(url);
        wvContent.setClickListener(clickListener);
    }

    /**
     * 设置WebView，点击是否dismiss
     */
    public void setWebViewClickDismiss(boolean clickDismiss) {
        // The boolean is passed in the argument array as a Byte, 1 for true and 0 for false, while
        // the declared parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(clickDismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5230, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        wvContent.setClickDismiss(clickDismiss);
    }

    public void setWebViewIsTopListener(FlightCommonPopWebView.IWebViewIsTop isTopListener) {
        if (PatchProxy.proxy(new Object[]{isTopListener}, this, changeQuickRedirect, false, 5231, new Class[]{FlightCommonPopWebView.IWebViewIsTop.class}).isSupported) {
            return;
        }
        wvContent.setIsTopListener(isTopListener);
    }

}
