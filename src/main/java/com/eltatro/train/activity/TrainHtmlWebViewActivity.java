/*
 * Shows an HTML string, passed in the launching intent's extras under "html", inside a WebView,
 * with a spinning loading overlay tied to page start and finish. initViews reads the extra into
 * the html field. initListeners finds the views and starts the spinner. initEvents sets up the
 * WebView, loads the string with no base URL and attaches the WebViewClient that shows and hides
 * the overlay. The back key walks the WebView history before closing the screen. Each method first
 * offers its call to an ASMUtils handler keyed by a string and an index, and skips its own body
 * when one exists.
 */
package com.eltatro.train.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;

public class TrainHtmlWebViewActivity extends BaseActivity {

    private WebView webView;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;


    /**
     * Markup from the "html" extra. It stays null when the intent has no extras or no such key,
     * and then nothing is loaded.
     */
    private String html;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 1) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setContentView(R.layout.activity_html_webview);
        setTitle(TPI18nUtil.getString(R.string.key_train_html_web_view_activity_title));
        ServiceInfoUtil.pushPageInfo("TrainHtmlWebViewActivity");
        StatusBarUtils.setColor(TrainHtmlWebViewActivity.this, getResources().getColor(R.color.color_statusbar));
        // Reading the extras here fills html before initEvents tries to load it.
        getExtras();
    }

    /**
     * 获取数据
     */
    private void getExtras() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 2) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 2).accessFunc(2, new Object[0], this);
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null for an intent launched without extras, and html then stays null.
        if (bundle != null) {
            html = bundle.getString("html");
        }
    }

    /**
     * findView
     */
    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 3) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 3).accessFunc(3, new Object[0], this);
            return;
        }
        webView = (WebView) this.findViewById(R.id.webview);
        mLayoutLoading = (LinearLayout) this.findViewById(R.id.layout_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = this.findViewById(R.id.tv_loading);
        // Gives the WebView the app background colour instead of its default one.
        webView.setBackgroundColor(getResources().getColor(R.color.color_bg));
        // This needs mIvLoading from the lookups just above, so it must stay after them.
        initLoadingView();
    }

    /**
     * 初始化菊花
     */
    private void initLoadingView() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 4) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 4).accessFunc(4, new Object[0], this);
            return;
        }
        mIvLoading.setImageResource(R.drawable.icon_loading_2);
        //旋转动画
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        // Replaces any interpolator defined in the animation resource, so the spinner turns at a
        // constant speed instead of speeding up and slowing down.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mIvLoading.startAnimation(operatingAnim);
    }

    /**
     * 初始化布局数据
     */
    @Override
    protected void initData() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 5) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    /**
     * 添加监听
     */
    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 6) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Uses webView from initListeners and html from initViews, so both of those must have run
        // first.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 可用JS
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        //加载网页
        if (!StringUtil.emptyOrNull(html)) {
            // A null or empty html skips the load entirely, and the WebView keeps only its
            // background colour.
            try {
                // With a null base URL, the WebView resolves relative links and resources against
                // about:blank. Any exception from the call is printed and otherwise ignored.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * shouldOverrideUrlLoading: 在用户请求新的URL时会调用该方法 onPageStarted:开始加载URL的网页内容时会调用此方法
         * onPageFinished:加载完URL的网页内容时会调用此方法
         */
        webView.setWebViewClient(new WebViewClient() {
            // 处理在用户请求新的URL时控件的动作
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 1) != null) {
                    // The handler's result is cast to Boolean and unboxed as the return value.
                    return (Boolean) ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 1).accessFunc(1,
                            new Object[]{view, url}, this);
                }
                // The default WebViewClient result is false, so the WebView loads the requested
                // URL itself instead of passing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Apart from the handler check this override has no body, so resource loads cause no
            // action here.
            @Override
            // 加载资源时调用，每加载一个资源（比如图片），则调用一次
            public void onLoadResource(WebView view, String url) {
                if (ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 3) != null) {
                    ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 3).accessFunc(3,
                            new Object[]{view, url}, this);
                    return;
                }
            }

            @Override
            // 开始加载网页时要做的工作
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 2) != null) {
                    ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 2).accessFunc(2,
                            new Object[]{view, url, favicon}, this);
                    return;
                }
                // The overlay is shown on every page start, including links followed inside the
                // WebView, and only onPageFinished hides it again.
                mLayoutLoading.setVisibility(View.VISIBLE);
            }

            @Override
            // 加载完成之后调用
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 4) != null) {
                    ASMUtils.getInterface("455c90ccc4a78acc7aa92d0deedde405", 4).accessFunc(4,
                            new Object[]{view, url}, this);
                    return;
                }
                // Only the overlay's visibility changes; the spinner animation started in
                // initLoadingView is not stopped here.
                mLayoutLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Tunes the given settings for faster loading: high render priority, network images blocked,
     * app cache, DOM storage and database enabled, and file access allowed. The cache mode depends
     * on connectivity. With a network it uses LOAD_DEFAULT. Offline it uses
     * LOAD_CACHE_ELSE_NETWORK, which serves cached copies even when they have expired.
     */
    private void quickLoad(WebSettings mWebSettings) {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 7) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 7).accessFunc(7,
                    new Object[]{mWebSettings}, this);
            return;
        }
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 减少资源请求
        mWebSettings.setBlockNetworkImage(true);
        // 缓存设置
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // 缓存模式
        if (AppUtil.isNetworkAvailable(this)) {
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        mWebSettings.setAllowFileAccess(true);
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 10) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 10).accessFunc(10,
                    new Object[]{v}, this);
            return;
        }
        // Every click, whatever its view id, reaches the default branch and is ignored.
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 9) != null) {
            return (Boolean) ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 9).accessFunc(9,
                    new Object[]{keyCode, event}, this);
        }
        // When the page has history, back goes to the previous page and consumes the key, so the
        // activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        // Back with no history finishes the activity and returns false; other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 8) != null) {
            return (Boolean) ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 8).accessFunc(8,
                    new Object[]{menu}, this);
        }
        // Returns true without adding any items, so the options menu is allowed to show but has no
        // entries.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 11) != null) {
            ASMUtils.getInterface("60b2db7b8e1ffc8060134d9430cf5956", 11).accessFunc(11, new Object[0],
                    this);
            return;
        }
        // The back action is reported after the default handling has run.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainHtmlWebViewActivity", "back_press");
    }
}
