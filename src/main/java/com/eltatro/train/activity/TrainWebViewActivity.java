/*
 * Shows a web page in a WebView with a spinning loading overlay, reading its URL, title, link
 * prefix and action code from a serialized WebViewBundleModel in the launching intent. The
 * BaseActivity hooks share this state: initViews sets the layout and fills the fields through
 * getExtras, initListeners binds the views and starts the spinner, and initEvents configures the
 * WebView and loads the URL. initEvents relies on both earlier hooks, since it uses webView and
 * Url. Links that start with the prefix are not loaded; they trigger the help page or an email
 * chooser instead. Each method first asks ASMUtils for an interface under a fixed key and its own
 * index, and when one is returned the call is handed to it and the rest of the body is skipped.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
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
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

/**
 * Description:     通用 webview 页面
 */
public class TrainWebViewActivity extends BaseActivity {

    /**
     * The overlay views are shown when a page starts and hidden when it finishes, so they stay
     * visible across a whole load.
     */
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private WebView webView;
    /**
     * Url is loaded in initEvents, and Prex is the link prefix that shouldOverrideUrlLoading
     * matches against.
     */
    private String Url;
    private String Prex;
    private WebViewBundleModel webViewBundleModel;
    /**
     * Selects the reaction to a matching link: 1 opens the help page, 2 opens an email chooser,
     * and any other value only blocks the load.
     */
    private int Action;
    private String title;

    @Override
    protected void initViews() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 1) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Records this page with ServiceInfoUtil before the layout is built.
        ServiceInfoUtil.pushPageInfo("TrainWebViewActivity");
        setContentView(R.layout.activity_webview);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Must run before setTitle, because it is what assigns title.
        getExtras();
        setTitle(title);
    }

    private void getExtras() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 2) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The model is read from the extras under the key "WebViewBundleModel" and supplies every
        // value this activity needs.
        webViewBundleModel = (WebViewBundleModel) getIntent().getExtras().getSerializable("WebViewBundleModel");
        Url = webViewBundleModel.getUrl();
        Action = webViewBundleModel.getAction();
        Prex = webViewBundleModel.getPrex();
        // Prex goes through CommonUtils.getNotNullString here, before the prefix check later calls
        // isEmpty on it.
        Prex = CommonUtils.getNotNullString(Prex);
        title = webViewBundleModel.getTitle();
        Log.e("2222222222222222", Url);
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 3) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The views are looked up before initLoadingView, which uses mIvLoading, and before
        // initEvents, which uses webView.
        webView = (WebView) findViewById(R.id.webview);
        webView = (WebView) findViewById(R.id.webview);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mTvLoading = (TextView) findViewById(R.id.tv_loading);
        initLoadingView();
    }

    /**
     * 显示加载时的旋转动画
     */
    private void initLoadingView() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 4) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 4).accessFunc(4, new Object[0], this);
            return;
        }
        int id = R.drawable.icon_loading_2;
        mIvLoading.setImageResource(id);
        // The linear interpolator keeps the spinner turning at a steady rate through each cycle,
        // without speeding up or slowing down.
        Animation loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(interpolator);
        mIvLoading.startAnimation(loadingAnimation);
    }

    @Override
    protected void initData() {
        // No data needs loading here, so the body is only the delegation check.
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 5) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 5).accessFunc(5, new Object[0], this);
            return;
        }
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 6) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // JavaScript is on and every file-URL access path is off, so pages run scripts but cannot
        // read local files. Built-in zoom controls are enabled.
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBuiltInZoomControls(true);
        webView.loadUrl(Url);
        // The client routes prefix matches to native actions and toggles the loading overlay
        // around each page load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 1).accessFunc(1, new Object[]{view, url}, this);
                }
                // This only matches when the requested url begins with a non-empty Prex. For
                // example, Prex "ab" matches url "abc" but not "a".
                if (!Prex.isEmpty() && url.startsWith(Prex)) {
                    // For example, with Prex "help:" and Action 2, the link "help:x" opens the
                    // email chooser. Returning true means the WebView never loads that link. With
                    // Action 3, nothing opens, but the link is still blocked.
                    switch (Action) {
                        case 1:
                            openHelpActivity();
                            break;
                        case 2:
                            openEmailApp();
                            break;
                    }
                    return true;
                } else {
                    // The default client does not take over the link, so the WebView loads it
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 2) != null) {
                    ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 2).accessFunc(2, new Object[]{view, url, favicon}, this);
                    return;
                }
                mLayoutLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 4) != null) {
                    ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 4).accessFunc(4, new Object[]{view, url}, this);
                    return;
                }
                //页面加载完成
                mLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Loading sub-resources needs no handling beyond the delegation check.
                if (ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 3) != null) {
                    ASMUtils.getInterface("02e2261be5e2b11fd0c1162ef20cd880", 3).accessFunc(3, new Object[]{view, url}, this);
                    return;
                }
            }

        });
    }

    /**
     * Tunes the given settings for speed and offline use. Images are blocked from network loading,
     * and the app cache, DOM storage and database storage are turned on.
     */
    private void quickLoad(WebSettings settings) {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 7) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 7).accessFunc(7, new Object[]{settings}, this);
            return;
        }
        // 提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 把图片加载放在最后来加载渲染
        settings.setBlockNetworkImage(true);
        // 开启缓存机制
        settings.setAppCacheEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        // Online, LOAD_DEFAULT follows cache-control headers. Offline, LOAD_CACHE_ELSE_NETWORK
        // serves any cached copy even if it is stale, which lets pages load without a connection.
        if (AppUtil.isNetworkAvailable(this)) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 根据cache-control决定是否从网络上取数据
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 没网，则从本地获取，即离线加载
        }
        settings.setAllowFileAccess(false); // 不允许访问文件
    }

    @Override
    public void onClick(View v) {
        // No views register clicks with a body here, so only the delegation check runs.
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 10) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 8) != null) {
            return (Boolean) ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 8).accessFunc(8, new Object[]{menu}, this);
        }
        // Returning true lets the options menu display, though no items are added to it here.
        return true;
    }

    //手机回退监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 9) != null) {
            // The key code is boxed into an Integer so it fits the Object array passed to the
            // delegate.
            return (Boolean) ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 9).accessFunc(9, new Object[]{new Integer(keyCode), event}, this);
        }
        // Back steps through the WebView history first. Back with no history left finishes the
        // activity and returns false. Any other key gets the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            //网页返回上一页
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Reached only after finish() on Back with no WebView history left.
        return false;

    }

    private void openEmailApp() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 11) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 11).accessFunc(11, new Object[0], this);
            return;
        }
        Uri uri = Uri.parse("mailto:support@contact.example");
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The subject and body
        // are left empty.
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_SUBJECT, ""); // 主题
        it.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser's title comes from TPI18nUtil, so it follows the app's localized strings.
        startActivity(Intent.createChooser(it,
                TPI18nUtil.getString(R.string.key_train_please_select_a_mail_application)));

    }

    private void openHelpActivity() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 12) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Reached for Action 1, through TrainCRNRouter's contact-us page.
        TrainCRNRouter.gotoCRNContactUsPage();
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 13) != null) {
            ASMUtils.getInterface("881a47b6a43483fe3976bcd7801c5828", 13).accessFunc(13, new Object[0], this);
            return;
        }
        super.onBackPressed();
        // The back press is recorded only after the default handling has run.
        ServiceInfoUtil.pushActionControl("TrainWebViewActivity", "back_press");
    }
}
