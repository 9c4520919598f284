/*
 * Hosts a web page in a JsBridge WebView and gives the page a small native bridge. At creation the
 * activity takes its URL and display flags from a serialized JsNativeBundleModel extra or, for
 * ACTION_VIEW links, from a Base64 url query parameter, then styles the status bar and toolbar
 * from isHasTitle and isFloat. initEvents applies the WebView settings, loads the URL and
 * registers the jsCallAndroid handler, which replies with JSON app and device details and then
 * passes the page's data to JsActionHelper. A MultipleStatusView shows the loading state, and
 * String events on EventBus can make the page reload. Each method first asks ASMUtils for a
 * routine keyed by a class string and a method index, and hands the call to it when one exists.
 */
package com.eltatro.train.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.Base64Utils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.web.js_entity.AndroidRequestEntity;
import com.eltatro.train.web.js_entity.JsNativeEntity;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PageStatusListener, so the refresh flow and the web client callbacks switch the
 * MultipleStatusView between loading, content, empty and error through one set of methods.
 */
public class JsCommonActivity extends BaseActivity implements PageStatusListener {

    /**
     * These views are injected by ButterKnife from the ids of activity_js_common_app and stay null
     * until binding runs, which is why onResume and onPause null-check mWebView.
     */
    @BindView(R.id.webview)
    BridgeWebView mWebView;

    @BindView(R.id.toolbar_base)
    Toolbar mToolbar;

    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;

    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * getExtras copies these from JsNativeBundleModel; on the deep-link path only Url is assigned
     * and the others keep their declared defaults.
     */
    private String Schema;
    private String Title;
    private String Url;
    private String Action;
    /**
     * isHasTitle and isFloat together pick the chrome. With no title the toolbar is hidden and the
     * status bar is translucent. With a title and float, the toolbar is white with black title
     * text, a close icon and a slide-down exit. With a title and no float, the status-bar color is
     * used and the title text is white.
     */
    private boolean isHasTitle = true;
    private boolean isFloat = false;
    /**
     * Chooses the WebView cache mode in completionWebViewSettings.
     */
    private boolean isUseCache = false;
    /**
     * Set to true only when Url came from an ACTION_VIEW link; the bridge then replies with an
     * empty JsNativeEntity instead of device and login details.
     */
    private boolean isFromLink = false;

    @Override
    protected void initViews() {
        // When ASMUtils returns a routine for this class key and index 1, the call goes to
        // accessFunc with no arguments and the rest of the method is skipped; every method below
        // opens with the same check under its own index, and arguments are packed into the Object
        // array.
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 1) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 1).accessFunc(1, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushPageInfo("JsCommonActivity");
        setContentView(R.layout.activity_js_common_app);
        // Sets the default page constant here; getExtras may then replace it with the bundle's
        // page id.
        PageID = PageInfo.TP_JS_ACTIVITY_PAGE;
        getExtras();
        // Must run after getExtras, because it reads isHasTitle and isFloat, which getExtras fills
        // in.
        setFullScreen();
        // Paired with the unregister in onDestroy; without this registration onSearchDetailError
        // would receive no events.
        EventBus.getDefault().register(this);
    }


    private void getExtras() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 2) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 2).accessFunc(2, new Object[0], this);
            return;
        }
        Bundle extras = getIntent().getExtras();
        // The bundle path is used whenever the extra is present, and the intent is only read as a
        // link when the extra is absent.
        if (extras != null && extras.getSerializable("jsNativeBundleModel") != null) {
            JsNativeBundleModel model = (JsNativeBundleModel) extras.getSerializable("jsNativeBundleModel");
            Schema = model.getSchema();
            Title = model.getTitle();
            Url = model.getUrl();
            Action = model.getAction();
            isHasTitle = model.isHasTitle();
            isFloat = model.isFloat();
            isUseCache = model.isUseCache();
            PageID = model.getPageID();
        } else {
            getSchemaExtras();
        }

    }

    private void getSchemaExtras() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 3) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 3).accessFunc(3, new Object[0], this);
            return;
        }
        String action = getIntent().getAction();
        // The action is compared with equalsIgnoreCase on the constant, so a null action just
        // fails the test and nothing is assigned.
        if (Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
            Uri data = getIntent().getData();
            if (data != null) {
                // Example: an intent with data ending in ?url=<encoded> sets Url to the
                // Base64-decoded value of that parameter and marks the page as opened from a link.
                String data1 = data.getQueryParameter("url");
                Url = Base64Utils.decodeData(data1);
                isFromLink = true;
            }
        }
    }

    /**
     * Receives every String posted to the default EventBus on the main thread. Login, Register or
     * Channel, in any letter case, reload the current page; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDetailError(String model) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 4) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 4).accessFunc(4, new Object[]{model}, this);
            return;
        }
        if ("Login".equalsIgnoreCase(model)) {
            mWebView.reload();
        } else if ("Register".equalsIgnoreCase(model)) {
            mWebView.reload();
        } else if ("Channel".equalsIgnoreCase(model)) {
            mWebView.reload();
        }
    }

    private void setFullScreen() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 5) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The bar height returned here is not stored.
        StatusBarUtils.getStatusBarHeight(mContext);

        // Without a title the content draws under a translucent status bar, and the toolbar is
        // removed from layout with GONE rather than just hidden.
        if (!isHasTitle) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarUtils.setStatusBarDismiss(this);
            getToolbar().setVisibility(View.GONE);
        } else {
            getToolbar().setVisibility(View.VISIBLE);
            // A floating titled page gets a white status bar to match the white toolbar that
            // initToolbarView applies.
            if (isFloat) {
                StatusBarUtils.setColor(this, getResources().getColor(R.color.color_white));
            } else {
                StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
            }
        }

    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 6) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 6).accessFunc(6, new Object[0], this);
            return;
        }
        initToolbarView();
    }

    private void initToolbarView() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 7) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Only the titled floating layout is restyled; the other combinations keep the toolbar as
        // setFullScreen left it.
        if (!isHasTitle || !isFloat) {
            return;
        }
        StatusBarFontUtils.statusBarLightMode(this);
        Toolbar toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
        // View.setElevation exists from API 21, so the guard keeps older devices from reaching a
        // missing method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 8) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // The toolbar's back or close icon logs a navigation click and leaves through onWebFinish,
        // the same exit that Back uses.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("946fc6bbfe3bf19ff1b926e8d923f195", 1) != null) {
                    ASMUtils.getInterface("946fc6bbfe3bf19ff1b926e8d923f195", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("JsCommonActivity", "click navigation");
                onWebFinish();
            }
        });
    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 9) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 9).accessFunc(9, new Object[0], this);
            return;
        }
        initVideoAd();
        // refreshPage shows the loading state before the WebView starts, and onPageFinished later
        // swaps it for the content.
        refreshPage();
    }

    private void refreshPage() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 10) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 10).accessFunc(10, new Object[0], this);
            return;
        }
        setRefresh();
        // Passes an empty message, so the loading view shows without custom text.
        onPageLoading("");
        initBridgeWebView();
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 15) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 15).accessFunc(15, new Object[0], this);
            return;
        }
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
        // Over-scroll dragging is turned off so the web content does not bounce the refresh
        // layout.
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void completionWebViewSettings() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 16) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 16).accessFunc(16, new Object[0], this);
            return;
        }
        mWebView.getSettings().setSavePassword(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Example: when isUseCache is true, a cached copy is used even if stale and the network is
        // used only on a miss; when it is false, every load goes to the network.
        mWebView.getSettings().setCacheMode(isUseCache ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_NO_CACHE);
        // With wide viewport off, the layout width follows the WebView's own width in dp, whatever
        // viewport meta tag the page declares.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app, not just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        mWebView.getSettings().setGeolocationEnabled(true);
    }

    private void initBridgeWebView() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 17) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 17).accessFunc(17, new Object[0], this);
            return;
        }
        // Settings are applied before loadUrl so the first request already uses the chosen cache
        // mode and storage options.
        completionWebViewSettings();
        mWebView.loadUrl(Url);
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 1).accessFunc(1, new Object[]{view, url}, this);
                }
                // Delegates to BridgeWebViewClient, which handles the bridge's own message URLs;
                // returning a value without calling super would stop JS-to-native calls.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 2) != null) {
                    ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 2).accessFunc(2, new Object[]{view, url, favicon}, this);
                    return;
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 3) != null) {
                    ASMUtils.getInterface("739d9ff3a7118b0c95edae332d5efc11", 3).accessFunc(3, new Object[]{view, url}, this);
                    return;
                }
                // Keeping the super call first preserves the bridge library's handling of a
                // finished page before the status view changes.
                super.onPageFinished(view, url);
                onPageLoadSuccess();
                if (mToolbar != null) {
                    // The title comes from the current history item, so after in-page navigation
                    // the toolbar shows the new page's title; with no current item the old title
                    // stays.
                    WebBackForwardList copyBackForwardList = mWebView.copyBackForwardList();
                    WebHistoryItem currentItem = copyBackForwardList.getCurrentItem();
                    if (currentItem != null) {
                        mToolbar.setTitle(currentItem.getTitle());
                    }
                    if (isHasTitle && isFloat)
                        mToolbar.setTitleTextColor(Color.BLACK);//字体变为黑色
                    else
                        mToolbar.setTitleTextColor(Color.WHITE);
                }
            }
        });

        // The page calls jsCallAndroid with a data string. The native side replies at once through
        // the callback, then runs that data as an action, so the reply reaches the page even if
        // the action then fails.
        mWebView.registerHandler("jsCallAndroid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (ASMUtils.getInterface("2b72d25afab7177955a1c0bad7beba8b", 1) != null) {
                    ASMUtils.getInterface("2b72d25afab7177955a1c0bad7beba8b", 1).accessFunc(1, new Object[]{data, function}, this);
                    return;
                }
                Gson gson = new Gson();
                // A linked page gets an empty JsNativeEntity serialized by Gson; other pages get
                // the full entity from setJsInteractionMode.
                JsNativeEntity entity = isFromLink ? new JsNativeEntity() : setJsInteractionMode();
                function.onCallBack(gson.toJson(entity));
                doAction(data);
            }
        });
    }

    /**
     * Sends one bridge message built by setCallWebFunction through the bridge's default send, with
     * no native callback for a reply.
     */
    private void sendToWeb(String mAction, String data) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 18) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 18).accessFunc(18, new Object[]{mAction, data}, this);
            return;
        }
        String callWebFunction = setCallWebFunction(mAction, data);
        mWebView.send(callWebFunction);
    }

    /**
     * Wraps an action name and its data in an AndroidRequestEntity and serializes it with a new
     * Gson, giving a single JSON object that carries both values.
     */
    private String setCallWebFunction(String action, String data) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 19) != null) {
            return (String) ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 19).accessFunc(19, new Object[]{action, data}, this);
        }
        AndroidRequestEntity androidRequestEntity = new AndroidRequestEntity();
        androidRequestEntity.setAction(action);
        androidRequestEntity.setData(data);
        Gson gson = new Gson();
        String jsonMsg = gson.toJson(androidRequestEntity);
        return jsonMsg;
    }


    /**
     * Any exception from JsActionHelper is caught and logged under the tag doAction, so a
     * malformed message from the page cannot crash the bridge callback.
     */
    private void doAction(String mAction) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 20) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 20).accessFunc(20, new Object[]{mAction}, this);
            return;
        }
        try {
            JsActionHelper.doAction(mAction, this);
        } catch (Exception e) {
            Log.e("doAction", e.toString());
        }
    }

    /**
     * Builds a new header model, lets CoreUtil fill it, then copies the app version and device
     * details from it. The version name, stored auth value and registered email come from their
     * own utilities.
     */
    @NonNull
    private JsNativeEntity setJsInteractionMode() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 21) != null) {
            return (JsNativeEntity) ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 21).accessFunc(21, new Object[0], this);
        }
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        JsNativeEntity jsNativeEntity = new JsNativeEntity();
        jsNativeEntity.setAppVersion(trainPalHeaderModel.getAppVersion());
        jsNativeEntity.setAppVersionName(AppUtil.getVersionName(this));
        jsNativeEntity.setAuth(SharePreUtils.newInstance().getAuth());
        jsNativeEntity.setDeviceID(trainPalHeaderModel.getDeviceID());
        // getDeviceInfo is dereferenced with no null check, so CoreUtil must have filled device
        // info for every one of these lines.
        jsNativeEntity.setAndID(trainPalHeaderModel.getDeviceInfo().getAndID());
        jsNativeEntity.setClientID(trainPalHeaderModel.getDeviceInfo().getClientID());
        jsNativeEntity.setDevDeviceName(trainPalHeaderModel.getDeviceInfo().getDevDeviceName());
        jsNativeEntity.setDevLanguage(trainPalHeaderModel.getDeviceInfo().getDevLanguage());
        jsNativeEntity.setDevNetwork(trainPalHeaderModel.getDeviceInfo().getDevNetwork());
        jsNativeEntity.setDevOS(trainPalHeaderModel.getDeviceInfo().getDevOS());
        jsNativeEntity.setDevScreen(trainPalHeaderModel.getDeviceInfo().getDevScreen());
        jsNativeEntity.setDevTimezone(trainPalHeaderModel.getDeviceInfo().getDevTimezone());
        // Build.VERSION.RELEASE is the Android release string, not an API level number.
        jsNativeEntity.setMobileSystemModel(Build.VERSION.RELEASE);//os version
        jsNativeEntity.setLoginEmail(Login.getRegisterEmail(this));
        // Reports a fixed dimension resource as the status bar height, not the height measured at
        // runtime.
        jsNativeEntity.setStatusBarHeight(getResources().getDimensionPixelOffset(R.dimen.common_24));
        return jsNativeEntity;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 22) != null) {
            return (Boolean) ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 22).accessFunc(22, new Object[]{keyCode, event}, this);
        }
        // Example: with history, Back steps the WebView back one page and is consumed. With no
        // history, Back goes through onWebFinish. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        onWebFinish();
        return false;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 23) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 23).accessFunc(23, new Object[]{v}, this);
            return;
        }

    }


    @Override
    public void onPageLoading(String message) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 24) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 24).accessFunc(24, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showLoading(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadSuccess() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 25) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 25).accessFunc(25, new Object[0], this);
            return;
        }
        MultipleStatusViewUtils.showContent(mMultipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String message) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 26) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 26).accessFunc(26, new Object[]{message}, this);
            return;
        }
        MultipleStatusViewUtils.showEmpty(mMultipleStatusView, message);
    }

    @Override
    public void onPageLoadError(String message) {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 27) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 27).accessFunc(27, new Object[]{message}, this);
            return;
        }
        // When the activity is finishing, no error view is shown for a page that is closing.
        if (isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(mMultipleStatusView, message);
    }

    /**
     * This is the shared exit for the toolbar icon, the Back key and onBackPressed. It checks
     * whether ApplicationValue still tracks MainActivity.instance before closing.
     */
    private void onWebFinish() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 28) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 28).accessFunc(28, new Object[0], this);
            return;
        }
        // Reopen the main screen if it is no longer running
        if (!ApplicationValue.getInstance().containsActivity(MainActivity.instance)) {
            ActivityPalHelper.showMainActivity(this);
        }
        finish();
    }

    @Override
    public void finish() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 29) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 29).accessFunc(29, new Object[0], this);
            return;
        }
        // The transition is overridden after super.finish; a titled floating page leaves with
        // activity_close_bottom and no enter animation for the screen beneath.
        super.finish();
        if (isHasTitle && isFloat) {
            overridePendingTransition(0, R.anim.activity_close_bottom);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 30) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 30).accessFunc(30, new Object[0], this);
            return;
        }
        super.onBackPressed();
        // Logs the back press, then closes through onWebFinish so the main-screen check also runs
        // for this exit.
        ServiceInfoUtil.pushActionControl("JsCommonActivity", "back_press");
        onWebFinish();

    }

    @Override
    protected void onDestroy() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 31) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 31).accessFunc(31, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Paired with the register in initViews, so this activity stops receiving reload events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 32) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 32).accessFunc(32, new Object[0], this);
            return;
        }
        super.onResume();
        // Forwards the lifecycle to the WebView so it resumes the processing that onPause
        // suspended.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 33) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 33).accessFunc(33, new Object[0], this);
            return;
        }
        super.onPause();
        // Lets the WebView pause its processing while the activity is not in the foreground.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }






    private boolean isClickLoaded = false;
    private void initVideoAd() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 11) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 11).accessFunc(11, new Object[0], this);
            return;
        }
    }

    private void setVideoListener() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 12) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 12).accessFunc(12, new Object[0], this);
            return;
        }
    }

    private void loadRewardedVideoAd() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 13) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 13).accessFunc(13, new Object[0], this);
            return;
        }
    }

    private void showRewardedVideo() {
        if (ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 14) != null) {
            ASMUtils.getInterface("ea824bf92e8de1d5ec2d1484967c7282", 14).accessFunc(14, new Object[0], this);
            return;
        }
    }

}
