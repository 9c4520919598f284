/*
 * Loads a web page into a WebView from a JsNativeBundleModel passed in the intent. initViews picks
 * the model and sets the layout, initListeners sets up the toolbar, WebView and refresh layout,
 * and initData loads the url. The later two read the bound views and bundleModel, so they must run
 * after initViews. The back key steps back through the WebView history before the default
 * handling.
 */
package com.eltatro.train.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.eltatro.base.component.web.JsNativeBundleModel;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Customer service (IM) web page: shows the url of its JsNativeBundleModel ("jsNativeBundleModel"
 * extra) under the given title. The page is loaded with the user's token as a request header
 * when one is given, and the back key goes through the page's history before closing.
 */
@Route(path = "/common/IMCommonActivity")
public class IMCommonActivity extends BaseActivity {

    @BindView(R.id.toolbar_base)
    Toolbar mToolbar;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Never null once initViews has run: an empty model is created when the intent carries none,
     * so the getters used later do not throw.
     */
    private JsNativeBundleModel bundleModel;

    @Override
    protected void initViews() {
        ServiceInfoUtil.pushPageInfo("IMCommonActivity");
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getSerializable("jsNativeBundleModel") != null) {
            bundleModel = (JsNativeBundleModel) extras.getSerializable("jsNativeBundleModel");
        } else {
            bundleModel = new JsNativeBundleModel();
        }
        if (bundleModel.getTitle() != null) {
            setTitle(bundleModel.getTitle());
        }
        // The @BindView fields used in initListeners rely on this layout holding the toolbar,
        // webview, status view and refresh layout ids.
        setContentView(R.layout.activity_js_common_app);
    }

    @Override
    protected void initListeners() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A WebViewClient of its own keeps pages the user follows inside this WebView instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Pull-to-refresh stays off, so the SmartRefreshLayout only wraps the page.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        String url = bundleModel.getUrl();
        // With no url nothing is loaded and the WebView stays empty.
        if (url == null) {
            return;
        }
        String token = bundleModel.getToken();
        // Only a non-empty token is sent: for token "abc" the request carries the header token:
        // abc, while null or "" loads the url with no extra header.
        if (token != null && token.length() > 0) {
            java.util.Map<String, String> headers = new java.util.HashMap<>();
            headers.put("token", token);
            mWebView.loadUrl(url, headers);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the page still
        // has history to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
