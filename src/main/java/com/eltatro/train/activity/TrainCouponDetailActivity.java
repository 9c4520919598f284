/*
 * Shows one coupon's details as a web page inside a WebView, with pull-to-refresh and loading,
 * content, empty and error states. initViews sets the layout, title and status bar. initListeners
 * styles the toolbar and configures the WebView client and settings. initEvents sets up refresh
 * and loads the page for the coupon_id extra, relying on the @BindView fields being bound. The
 * PageStatusListener callbacks switch the MultipleStatusView between states. Each method first
 * offers its call to an ASMUtils handler under the class key and its own index, and skips its own
 * body when one exists.
 */
package com.eltatro.train.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/app/TrainCouponDetailActivity")
public class TrainCouponDetailActivity extends BaseActivity implements PageStatusListener{

    /**
     * initEvents builds the page URL as this base, then PubFun.getWebUrlLanguage(), then "&id="
     * and the coupon id, so id 42 ends in "&id=42".
     */
    private static final String BASE_URL = "https://www.app.example/web-pages/hybrid/promotion-detail.html";
    /**
     * These three fields are filled and later nulled by TrainCouponDetailActivity_ViewBinding.
     */
    @BindView(R.id.wv_details)
    WebView webView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 1) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 1).accessFunc(1, new Object[]{}, this);
            return;
        }

        setContentView(R.layout.activity_train_coupon_detail);
        // Clears the title text, so the toolbar shows only its navigation icon.
        setTitle("");
        ServiceInfoUtil.pushPageInfo("TrainCouponDetailActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 2) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        StatusBarFontUtils.statusBarLightMode(this);

        // The toolbar returned by BaseActivity is used directly, so this screen needs one.
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);

        // setElevation exists only from API 21, so older devices skip it; zero elevation drops the
        // toolbar shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                if (ASMUtils.getInterface("f80ea8d864a948715a5bc609d9a5abc0", 1) != null) {
                    ASMUtils.getInterface("f80ea8d864a948715a5bc609d9a5abc0", 1).accessFunc(1, new Object[]{view, handler, error}, this);
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(TrainCouponDetailActivity.this);
                builder.setMessage(getString(R.string.ssl_certificate_validation_problems));
                // This button also calls cancel(), just like the negative one.
                builder.setPositiveButton(getString(R.string.continue_low_case), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ASMUtils.getInterface("7d1c69038e86e6e29ceac2e2fa1fc86b", 1) != null) {
                            // The which value is boxed into an Integer so it can travel in the
                            // Object array.
                            ASMUtils.getInterface("7d1c69038e86e6e29ceac2e2fa1fc86b", 1).accessFunc(1, new Object[]{dialog, new Integer(which)}, this);
                            return;
                        }

                        handler.cancel();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancel_low_case), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ASMUtils.getInterface("57ff7e544778a576e74761e502d878ac", 1) != null) {
                            ASMUtils.getInterface("57ff7e544778a576e74761e502d878ac", 1).accessFunc(1, new Object[]{dialog, new Integer(which)}, this);
                            return;
                        }

                        handler.cancel();
                    }
                });
                builder.create().show();
            }
        });

        // JavaScript and DOM storage are on for the loaded page, file access and the app cache are
        // on, and the built-in zoom controls are off.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    protected void initData() {
        // Without a handler, this step does nothing for this screen.
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 3) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 3).accessFunc(3, new Object[]{}, this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 4) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 4).accessFunc(4, new Object[]{}, this);
            return;
        }

        setRefresh();

        // getExtras() is used without a check, so the activity must be started with an extras
        // bundle; if coupon_id is absent, getLong returns 0 and the URL ends in "&id=0".
        long coupon_id = this.getIntent().getExtras().getLong("coupon_id");
        webView.loadUrl(BASE_URL + PubFun.getWebUrlLanguage() + "&id=" + coupon_id);
    }

    @Override
    public void onClick(View v) {
        // Without a handler, clicks reaching this listener are ignored.
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 5) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 5).accessFunc(5, new Object[]{v}, this);
            return;
        }

    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 6) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 6).accessFunc(6, new Object[]{}, this);
            return;
        }

        // super.finish() runs first. The transition then uses no enter animation (0) for the
        // screen below and activity_close_bottom as this screen's exit.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close_bottom);
    }

    //下拉刷新
    private void setRefresh() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 7) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 7).accessFunc(7, new Object[]{}, this);
            return;
        }

        // Applies the shared refresh styling from MaterialRefreshHelper to the refresh layout.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onPageLoading(String msg) {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 8) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 8).accessFunc(8, new Object[]{msg}, this);
            return;
        }

        // The message is passed on unchanged to the status view's loading state.
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 9) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 9).accessFunc(9, new Object[]{}, this);
            return;
        }

        // Switches back to the content, which here contains the WebView.
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String emptyText) {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 10) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 10).accessFunc(10, new Object[]{emptyText}, this);
            return;
        }

        // The empty and error callbacks differ only in which MultipleStatusViewUtils state they
        // choose.
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, emptyText);

    }

    @Override
    public void onPageLoadError(String errorMsg) {
        if (ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 11) != null) {
            ASMUtils.getInterface("2e6b5fbfe1f52363ee98dacc2015a880", 11).accessFunc(11, new Object[]{errorMsg}, this);
            return;
        }

        MultipleStatusViewUtils.showError(mMultipleStatusView, errorMsg);

    }
}
