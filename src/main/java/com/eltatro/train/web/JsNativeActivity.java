/*
 * Shows the model's url in a WebView. initViews reads the JsNativeBundleModel from the intent and
 * applies its page id, title and toolbar visibility. initListeners configures the WebView from the
 * same model, and initData loads the url, so both depend on initViews running first. Back steps
 * through page history, and finish picks the closing animation from the model.
 */
package com.eltatro.train.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;

/**
 * Plain web page of the older screens: shows the url of its JsNativeBundleModel ("jsNativeBundleModel"
 * extra) in a WebView, with or without the title bar (hasTitle), and goes back through the page's
 * history before closing.
 */
public class JsNativeActivity extends BaseActivity {

    private WebView mWebView;
    private JsNativeBundleModel bundleModel;

    @Override
    protected void initViews() {
        ServiceInfoUtil.pushPageInfo("JsNativeActivity");
        // The layout is set before the findViewById calls below, which would otherwise find no
        // views.
        setContentView(R.layout.activity_js_common);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("jsNativeBundleModel") != null) {
            bundleModel = (JsNativeBundleModel) extras.getSerializable("jsNativeBundleModel");
        } else {
            bundleModel = new JsNativeBundleModel();
        }
        if (bundleModel.getPageID() != null) {
            PageID = bundleModel.getPageID();
        }
        if (bundleModel.getTitle() != null) {
            setTitle(bundleModel.getTitle());
        }
        mWebView = findViewById(R.id.webview);
        View toolbar = findViewById(R.id.toolbar_base);
        // A layout without toolbar_base is tolerated; the visibility step is then skipped.
        if (toolbar != null) {
            toolbar.setVisibility(bundleModel.isHasTitle() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With useCache true, a cached copy is served whenever one exists, even a stale one, and
        // the network is used otherwise; false always fetches from the network.
        settings.setCacheMode(bundleModel.isUseCache() ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_NO_CACHE);
        // Page scripts can call the @JavascriptInterface methods of this object through a global
        // named JsNativeInterface.
        mWebView.addJavascriptInterface(new JsNativeInterface(), "JsNativeInterface");
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        if (bundleModel.getUrl() != null) {
            mWebView.loadUrl(bundleModel.getUrl());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // A page opened floating (from the bottom) closes back down.
        if (bundleModel != null && bundleModel.isFloat()) {
            // overridePendingTransition only changes this close when it is called right after
            // finish, hence its place after super.finish(); the null check covers a finish before
            // initViews has set the model.
            overridePendingTransition(R.anim.activity_stay, R.anim.activity_close_bottom);
        }
    }
}
