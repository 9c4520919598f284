/*
 * Shows a privacy-policy page in a WebView that loads the fixed TPEUConstants.URL_TRAINPAL, with a
 * loading overlay while pages load. The BaseActivity hooks split the setup: initViews sets the
 * title and status bar colour, initListeners looks up the WebView and starts the loading
 * animation, and initEvents configures and loads the WebView. initEvents uses the webView field,
 * so it depends on initListeners having run first. The Back key steps through WebView history
 * before closing the screen, and closing reports a back_press action.
 */
package com.eltatro.train.activity;

import android.graphics.Bitmap;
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
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_policy)
public class TrainPolicyActivity extends BaseActivity {

    @ViewInject(R.id.layout_loading)
    private LinearLayout mLayoutLoading;
    @ViewInject(R.id.tv_loading)
    private TextView mTvLoading;
    @ViewInject(R.id.iv_loading)
    private ImageView mIvLoading;
    /**
     * Not injected; it stays null until initListeners assigns it.
     */
    private WebView webView;

    @Override
    protected void initViews() {
        // If ASMUtils returns a handler for this class key and slot 1, the call is forwarded to it
        // and the local body is skipped. Slots 1 to 10 guard every method of the activity in the
        // same way.
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 1) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 1).accessFunc(1, new Object[]{}, this);
            return;
        }
        setTitle(TPI18nUtil.getString(R.string.key_train_privacy_policy_title));
        // 服务端上报日志
        ServiceInfoUtil.pushPageInfo("TrainPolicyActivity");
        // The status bar takes its colour from the color_statusbar resource.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 2) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // The webView field is assigned here, not in initViews, and initEvents reads it
        // afterwards.
        webView = (WebView) findViewById(R.id.webview);
        initLoadingView();
    }

    private void initLoadingView() {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 3) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        mIvLoading.setImageResource(R.drawable.icon_loading_2);
        // The linear interpolator makes the loading animation run at a constant rate instead of
        // easing in and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        mIvLoading.startAnimation(operatingAnim);
    }

    @Override
    protected void initData() {
        // initData does no local work; only the dispatch hook can act here.
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 4) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
    }


    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 5) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 5).accessFunc(5, new Object[]{}, this);
            return;
        }
        WebSettings webSettings = webView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true); // 设置支持文件的访问

        webSettings.setBuiltInZoomControls(true); // 增加缩放控件

        webView.loadUrl(TPEUConstants.URL_TRAINPAL);
        // The client shows the loading overlay when any page starts and hides it when that page
        // finishes, so the overlay also appears on back navigation inside the WebView.
        webView.setWebViewClient(new WebViewClient() {
            // http:// 链接被拦截，不加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The anonymous client uses its own key with slots 1 to 4. Its handler result is
                // cast to Boolean and unboxed, so the handler must return a non-null Boolean.
                if (ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 1).accessFunc(1, new Object[]{view, url}, this);
                }
                if (url.startsWith("http://")) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                if (ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 2) != null) {
                    ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 2).accessFunc(2, new Object[]{view, url, favicon}, this);
                    return;
                }
                // 页面开始加载时触发
                mLayoutLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // No local handling; resources load without a callback here.
                if (ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 3) != null) {
                    ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 3).accessFunc(3, new Object[]{view, url}, this);
                    return;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 4) != null) {
                    ASMUtils.getInterface("1cdba251e563d0f30e93e50c3c16f053", 4).accessFunc(4, new Object[]{view, url}, this);
                    return;
                }
                // 页面完成时触发
                mLayoutLoading.setVisibility(View.GONE);

            }
        });
    }


    /**
     * 快速上屏的操作
     */
    private void quickLoad(WebSettings webSettings) {//快速上屏操作
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 6) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 6).accessFunc(6, new Object[]{webSettings}, this);
            return;
        }
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setBlockNetworkImage(true);
        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // With a network connection the WebView uses its normal cache rules (LOAD_DEFAULT).
        // Offline it prefers any cached copy, even an expired one, before trying the network.
        if (AppUtil.isNetworkAvailable(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //支持文件的访问
        webSettings.setAllowFileAccess(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 8) != null) {
            return (Boolean) ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 8).accessFunc(8, new Object[]{keyCode, event}, this);
        }
        // Back with WebView history steps back one page and consumes the key. Back with no history
        // falls through to onBackPressed().
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // 只有返回键关闭页面
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Keys other than Back get the default activity handling, so this method consumes only
            // Back.
            return super.onKeyDown(keyCode, event);
        }
        // Back reaches this point only when the WebView has no history. The screen then closes
        // through onBackPressed and the key is consumed.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks have no local handling beyond the dispatch hook.
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 9) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 9).accessFunc(9, new Object[]{v}, this);
            return;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 7) != null) {
            return (Boolean) ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 7).accessFunc(7, new Object[]{menu}, this);
        }
        // Returns true without adding any menu items.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 10) != null) {
            ASMUtils.getInterface("6991dc5140d111ae7242f82ecc35459f", 10).accessFunc(10, new Object[]{}, this);
            return;
        }
        // The back_press report is sent after the default back handling starts finishing the
        // activity.
        super.onBackPressed();
        //服务端上报
        ServiceInfoUtil.pushActionControl("TrainPolicyActivity", "back_press");
    }

}
