/*
 * Turns the WebView superclass into a hybrid page container: it sets up the WebView, injects
 * JavaScript bridge plugins for permitted pages, makes sure offline packages exist before loading,
 * and reports load success or failure metrics. A load runs loadUrl → downloadPackageIgnoreError →
 * loadUrlInternal, which merges headers, records loadURL and the start time, starts a timeout
 * watch and passes the URL from formatURLIfNeed to the platform WebView. The client from
 * getWebClient handles the rest. onPageStarted resets bridge state; onPageFinished reports
 * success, stops the timeout and probes for the page's bridge; shouldInterceptRequest can route
 * GET requests through an HTTP proxy. isLegalURL, built from loadURL and the last navigated
 * locationUrl, gates plugin injection, window.name setup and callbacks into the page. Nearly every
 * method first offers its call to PatchProxy and runs its own body only when the result is not
 * isSupported.
 */
package ctrip.android.view.h5v2.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.accessibility2.FontScaleManager;
import app.tracking.UbtReporter;
import app.webcontainer.WebContainerSwitches;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.PackageDownloadListener;
import ctrip.android.pkg.PackageInstallManager;
import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.PackageModel;
import ctrip.android.pkg.util.PackageCacheUtil;
import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.interfaces.H5BusinessEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5CalendarEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.hy.H5HyAppEventListener;
import ctrip.android.view.h5.interfaces.H5HyBusinessEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.hy.H5HyGeoLocationEventListener;
import ctrip.android.view.h5.interfaces.H5HyToolEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5LocateEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5NavEventListener;
import ctrip.android.view.h5.interfaces.H5UtilEventListener;
import ctrip.android.view.h5.view.H5SourceEnum;
import ctrip.android.view.h5.view.SingletonListUtil;
import ctrip.android.view.h5.view.H5ScriptLoader;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.android.view.h5v2.util.DepercatedApiTraceUtil;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEventBase;
import ctrip.business.BusinessAppConfig;
import ctrip.business.performance.PerformanceLogger;
import ctrip.business.proxy.HttpServiceProxyClient;
import ctrip.business.proxy.IWebViewResourceRequestProxy;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import h5container.ContainerProvider;

import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import ui.loading.LoadingView;

/**
 * Instance state falls into three groups. Load bookkeeping is loadURL, loadStartTime, loadReported
 * and packageStartTime. Bridge probing is isBridgeSupport, bridgeCheckCount, mainHandler and the
 * probe runnable and listener. Host objects are activity, loadingHost and attachedWebView, set by
 * the init variants and addPlugins. teardown (clear, destroy, destroyWebViewPlugin) releases them.
 */
@Deprecated
public class H5WebView extends VideoEnabledWebView {
    /**
     * Shared hook passed to every PatchProxy.proxy call in this class; whenever such a call
     * reports isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as callback_tagname in the reload request that bridgeCheckScript sends through
     * window.Page_a, so the native reload handler can answer under this tag.
     */
    public static final String kAutoReloadWebviewCallbackTagName = "auto_x_reloadCurrentPage";
    /**
     * Defines and runs checkIsHybrid. It sets isHybrid when both window.app and
     * window.app.callback exist. If location.href is about:blank or undefined, it asks
     * window.Page_a.reloadCurrentPage to reload, at most once per page through
     * window.autoReloadCount. It returns isHybrid, so evaluateJavascript yields "true" or "false".
     * The string is built once at class load, so the test-env console lines depend on
     * Env.isTestEnv at that moment.
     */
    private static final String bridgeCheckScript = (("function checkIsHybrid() {isHybrid=(window.app!=undefined)&&(window.app.callback!=undefined);" + (Env.isTestEnv() ? "console.log(\"Check isHybrid:\"+isHybrid);" : "")) + "pxjson={callback_tagname:\"" + kAutoReloadWebviewCallbackTagName + "\"};var href=location.href;if(href == \"about:blank\" || href == undefined ){" + (Env.isTestEnv() ? "console.log(\"Found about:blank page, force reload it\");" : "")) + "if (window.autoReloadCount == 1) { console.log(\"Already auto reload, exit!\")} else {window.autoReloadCount = 1;window.Page_a.reloadCurrentPage(JSON.stringify(pxjson));}}return isHybrid;};checkIsHybrid();";
    /**
     * Static, so it is shared by every instance; addSupportedSchemes and removeSupportedSchemes
     * lock on this map itself, and any other access should do the same.
     */
    private static final HashMap<String, String> supportedSchemes = new HashMap<>();
    private H5HyBusinessEventListener hyBusinessEventListener;
    private H5HyAppEventListener hyAppEventListener;
    private H5CalendarEventListener calendarEventListener;
    /**
     * Fetched lazily from HttpServiceProxyClient on the first proxied request in
     * shouldProxyResourceRequest, then reused.
     */
    private IWebViewResourceRequestProxy webResourceRequestProxy;
    private IWebViewEventListener webViewEventListener;
    private Activity activity;
    /**
     * Host passed to addPlugins. showLoading and hideLoading use it only when it is a LoadingView,
     * and reload uses it only when it is an H5Fragment, to read the backup URL.
     */
    private Object loadingHost;
    private H5WebView attachedWebView;
    private OnJSLoadFinishCallback jsLoadFinishCallback;
    /**
     * Built lazily by getResourceHeaders with two permissive CORS headers.
     */
    private Map<String, String> resourceHeaders;
    /**
     * URL of the current top-level load. It is set by the init variants before plugins are added,
     * and again by every loadUrlInternal. isLegalURL, reload, reporting and clear all read it.
     */
    protected String loadURL;
    /**
     * Start of the current load in wall-clock milliseconds; reportLoadSuccess and reportLoadFailed
     * subtract it from the time of the report.
     */
    private long loadStartTime;
    private H5UtilEventListener utilEventListener;
    private CtripHandleDialogFragmentEventBase dialogFragmentEventHandler;
    private H5NavEventListener navEventListener;
    private H5BusinessEventListener businessEventListener;
    public H5WebViewScrollListener webViewScrollListener;
    private H5HyToolEventListener hyToolEventListener;
    private H5LocateEventListener locateEventListener;
    private H5HyGeoLocationEventListener hyGeoLocationEventListener;
    private H5SourceEnum sourceEnum = H5SourceEnum.Native;
    /**
     * Plugins injected by initPluginsIfLegal. clearPlugin empties it and then sets it to null.
     */
    protected List<H5Plugin> pluginList = new ArrayList();
    private boolean destroyed = false;
    /**
     * Number of failed bridge probes since the last resetBridgeState; bridgeCheckListener stops
     * retrying once it passes 30.
     */
    private int bridgeCheckCount = 0;
    private final int maxBridgeChecks = 30;
    public boolean isWebPageLoadFinished = false;
    public boolean isWebPageLoadFailed = false;
    public boolean isBridgeSupport = false;
    private boolean pageStateFlag = false;
    private boolean loadStateFlag = false;
    /**
     * Makes addPlugins a one-shot. It becomes true only after a permitted injection, so a rejected
     * early attempt can be retried on a later navigation.
     */
    private boolean pluginsAdded = false;
    /**
     * Ensures that only the first of reportLoadSuccess and reportLoadFailed sends metrics for a
     * load; loadUrlInternal clears it at the start of each load.
     */
    private boolean loadReported = false;
    private boolean extraStateFlag = false;
    /**
     * Last URL seen by shouldOverrideUrlLoading. It stays null until the first in-page navigation,
     * which changes how isLegalURL judges loadURL.
     */
    private String locationUrl = null;
    private String pendingUrl = "";
    /**
     * Counts reloads so that the second reload can switch to the fragment's backup URL.
     */
    private int reloadCount = 0;
    public String lastLoadUrl = "";
    public String mOriginalLoadUrl = null;
    /**
     * Bound to the main looper, so bridge-probe retries always run on the UI thread, whatever
     * thread asked for them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Retry step for the bridge probe; mainHandler reposts it from bridgeCheckListener every 500
     * ms until the bridge answers or the retry limit is reached.
     */
    private Runnable bridgeCheckRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.lang.Runnable
        public void run() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51813, new Class[0]);
            if (!proxyResult.isSupported) {
                checkBridgeIsSupported();
            }
        }
    };
    /**
     * Result handler for bridgeCheckScript. A "true" result stops retries and fires
     * jsLoadFinishCallback. Any other result, including null, increments bridgeCheckCount and
     * schedules another probe 500 ms later while the count is at most 30. Trace: the initial probe
     * fails (count 1), then retries follow; the 30th retry fails with count 31 and the chain
     * stops. That gives 31 evaluations over about 15 seconds.
     */
    private JavaScriptExecuteResultListener bridgeCheckListener = new JavaScriptExecuteResultListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // ctrip.android.view.h5.view.H5WebView.JavaScriptExecuteResultListener
        public void onResult(String result) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 51840, new Class[]{String.class});
            if (!proxyResult.isSupported) {
                LogUtil.d("js check", "End checkBridgeIsSupport: " + result);
                // evaluateJavascript returns the script's JSON value as a string, so the boolean
                // true arrives as "true"; anything else counts as unsupported.
                H5WebView.this.isBridgeSupport = "true".equalsIgnoreCase(result);
                H5WebView.this.bridgeInjectSuccess = H5WebView.this.isBridgeSupport;
                if (H5WebView.this.isBridgeSupport) {
                    H5WebView h5WebView = H5WebView.this;
                    // Clears any retry still queued, because a success can arrive while an earlier
                    // retry is pending.
                    h5WebView.mainHandler.removeCallbacks(h5WebView.bridgeCheckRunnable);
                    H5WebView.this.sendVersionInfo();
                    if (H5WebView.this.jsLoadFinishCallback != null) {
                        H5WebView.this.jsLoadFinishCallback.onJsLoadFinished();
                        return;
                    }
                    return;
                }
                H5WebView.this.bridgeCheckCount++;
                if (H5WebView.this.bridgeCheckCount <= 30) {
                    H5WebView h5WebView2 = H5WebView.this;
                    h5WebView2.mainHandler.postDelayed(h5WebView2.bridgeCheckRunnable, 500L);
                    return;
                }
                // Retry limit reached: drop any queued runnable and leave isBridgeSupport false
                // until the next page start resets the count.
                H5WebView h5WebView3 = H5WebView.this;
                h5WebView3.mainHandler.removeCallbacks(h5WebView3.bridgeCheckRunnable);
            }
        }
    };
    private int minPKGID = -1;
    /**
     * Maps script paths on the remote site to paths inside local packages. initLocalFileMap fills
     * it and clear empties it; it is a concurrent map so it can be read from non-UI threads.
     */
    private ConcurrentHashMap<String, String> urlRedirectMap = new ConcurrentHashMap<>();
    private long packageStartTime;

    /**
     * Host callbacks for the WebView client. The return value of handleReceivedSslError decides
     * whether the error is cancelled here, and the return value of overrideUrlLoading becomes the
     * result of shouldOverrideUrlLoading.
     */
    public interface IWebViewEventListener {
        boolean handleReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

        /**
         * Receives the bridge flag as it is when the page finishes, then a constant false from
         * onPageFinished.
         */
        void onPageFinished(WebView webView, String str, boolean z, boolean z2);

        void onPageStarted(WebView webView, String str, Bitmap bitmap);

        boolean overrideUrlLoading(WebView webView, String str);

        void receivedError(WebView webView, int i, String str, String str2);

        void updateVisitedHistory(WebView webView, String str, boolean z);

        void writeLog(String str);
    }

    /**
     * Fired when the bridge probe first answers "true" and also when the page calls
     * bridgeJSReadyNotifyFromJS, so a host can be notified more than once for one page.
     */
    public interface OnJSLoadFinishCallback {
        void onJsLoadFinished();
    }

    public interface H5WebViewScrollListener {
        void onScrollChanged(int i, int i2, int i3, int i4);
    }

    /**
     * downloadPackageIgnoreError calls it exactly once for any non-empty URL, whether or not
     * downloads succeed. For an empty URL it is never called.
     */
    public interface PackageCompleteCallback {
        void onComplete();
    }

    /**
     * Runs on each page start so every new page is probed afresh. It does not cancel a queued
     * retry; that retry sees isBridgeSupport false and probes the new page.
     */
    private void resetBridgeState() {
        this.isBridgeSupport = false;
        this.bridgeCheckCount = 0;
    }

    /**
     * Evaluates bridgeCheckScript on the UI thread; returns early once the bridge is known, so
     * queued retries after success, or after bridgeJSReadyNotifyFromJS, do nothing.
     */
    private void checkBridgeIsSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51790, new Class[0]);
        if (!proxyResult.isSupported && !this.isBridgeSupport) {
            String script = bridgeCheckScript;
            LogUtil.d("js check", "Start checkBridgeIsSupport: " + this.loadURL);
            asyncExcuteJS(script, this.bridgeCheckListener);
        }
    }

    /**
     * Path used when the Hybrid_Load_Opt switch is on. It runs a single check for the bridge
     * callback instead of the retrying probe, and only for pages isLegalURL permits.
     */
    private void checkBridgeAfterLoad() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51768, new Class[0]);
        if (!proxyResult.isSupported && isLegalURL()) {
            checkBridgeCallbackExists();
            sendVersionInfo();
        }
    }

    /**
     * Asks the page, through utilEventListener, whether __bridge_callback is a function. It does
     * nothing without that listener. Unlike bridgeCheckListener it neither retries nor fires
     * jsLoadFinishCallback.
     */
    private void checkBridgeCallbackExists() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51769, new Class[0]);
        if (!proxyResult.isSupported && !this.isBridgeSupport) {
            if (this.utilEventListener != null) {
                String js = "typeof __bridge_callback === \"function\"";
                this.utilEventListener.asyncExecuteJS(js, new JavaScriptExecuteResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.view.h5.view.H5WebView.JavaScriptExecuteResultListener
                    public void onResult(String result) {
                        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 51817, new Class[]{String.class});
                        if (!proxyResult2.isSupported) {
                            if ("true".equalsIgnoreCase(result)) {
                                H5WebView.this.isBridgeSupport = true;
                            } else {
                                H5WebView.this.isBridgeSupport = false;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Forwards to the host's writeLog, or does nothing when no event listener is set or after
     * destroyWebViewPlugin has cleared it.
     */
    public void writeLog(String log) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{log}, this, changeQuickRedirect, false, 51763, new Class[]{String.class});
        if (!proxyResult.isSupported && this.webViewEventListener != null) {
            this.webViewEventListener.writeLog(log);
        }
    }

    /**
     * A null map is ignored; existing keys are overwritten with the new values.
     */
    public static void addSupportedSchemes(HashMap<String, String> schemes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{schemes}, null, changeQuickRedirect, true, 51783, new Class[]{HashMap.class});
        if (!proxyResult.isSupported && schemes != null) {
            synchronized (supportedSchemes) {
                supportedSchemes.putAll(schemes);
            }
        }
    }

    /**
     * Removes only the given keys; passing null instead empties the whole shared map.
     */
    public static void removeSupportedSchemes(HashMap<String, String> schemes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{schemes}, null, changeQuickRedirect, true, 51784, new Class[]{HashMap.class});
        if (!proxyResult.isSupported) {
            synchronized (supportedSchemes) {
                if (schemes != null) {
                    for (String key : schemes.keySet()) {
                        supportedSchemes.remove(key);
                    }
                } else {
                    supportedSchemes.clear();
                }
            }
        }
    }

    /**
     * Sets window.name in the given view. The JSON object is empty, so the script assigns the
     * string "{}". The view is cast to H5WebView. A null view or one of another type throws inside
     * the try and is only printed. The assignment runs asynchronously on the UI thread.
     */
    private synchronized void setWindowName(WebView view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 51778, new Class[]{WebView.class});
        if (!proxyResult.isSupported) {
            try {
                JSONObject windowNameJSON = new JSONObject();
                String script = "window.name=JSON.stringify(" + windowNameJSON.toString() + ")";
                String windowName = "设置window.name:" + script;
                writeLog(windowName);
                sendLogMessage(windowName);
                LogUtil.d("windowName-start js execute---:" + script);
                ((H5WebView) view).asyncExcuteJS(script, new JavaScriptExecuteResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.view.h5.view.H5WebView.JavaScriptExecuteResultListener
                    public void onResult(String result) {
                        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 51832, new Class[]{String.class});
                        if (!proxyResult2.isSupported) {
                            LogUtil.d("H5WebView", "setwindowname success:" + result);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets window.name only when loadURL is empty or isLegalURL permits the page; a non-empty URL
     * that is not permitted leaves window.name untouched.
     */
    private synchronized void setWindowNameIfNeed(WebView view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 51779, new Class[]{WebView.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (!StringUtil.emptyOrNull(this.loadURL) && !isLegalURL()) {
            return;
        }
        try {
            setWindowName(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches this view to software rendering on certain devices. It reads the system property
     * ro.miui.ui.version.name through the hidden Build.getString by reflection. Any reflection
     * failure is printed and the default layer type is kept.
     */
    private void setLayerTypeForDevice() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51759, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        try {
            Class cls = Build.class;
            Method getMethod = cls.getDeclaredMethod("getString", String.class);
            getMethod.setAccessible(true);
            String miui = (String) getMethod.invoke(null, "ro.miui.ui.version.name");
            ArrayList<String> modelList = new ArrayList<>();
            modelList.add("MI 8 UD");
            modelList.add("MI 8");
            modelList.add("MI 8 SE");
            // && binds tighter than ||. Software rendering is chosen either for UI version "V6" on
            // any model, or for one of the three listed models running release "8.1.0". For
            // example, "MI 8" on "9" keeps hardware rendering.
            if ("V6".equals(miui) || modelList.contains(Build.MODEL) && "8.1.0".equals(Build.VERSION.RELEASE)) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs a "javascript:" URL through the superclass loadUrl, so it skips the package download,
     * header merge and load bookkeeping of this class's loadUrl. Any other string is ignored.
     */
    private void executeJavascriptUrl(String javascriptUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{javascriptUrl}, this, changeQuickRedirect, false, 51748, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (!StringUtil.emptyOrNull(javascriptUrl) && javascriptUrl.startsWith("javascript:")) {
            try {
                super.loadUrl(javascriptUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 100 is the WebView's default text zoom in percent; the font manager's per-URL zoom is used
     * only while its font state is enabled.
     */
    private void setTextZoomForUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51725, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        FontScaleManager fontScaleManager = FontScaleManager.INSTANCE;
        int textZoom = fontScaleManager.getFontState().getEnabled() ? fontScaleManager.getTextZoomWithUrl(getContext(), url) : 100;
        getSettings().setTextZoom(textZoom);
    }

    /**
     * No-op unless loadingHost is a LoadingView; exceptions from the view are printed, not thrown.
     */
    private void hideLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51738, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        Object obj = this.loadingHost;
        if (obj != null && (obj instanceof LoadingView)) {
            try {
                ((LoadingView) obj).hideLoadingView();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51737, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        Object obj = this.loadingHost;
        if (obj != null && (obj instanceof LoadingView)) {
            try {
                ((LoadingView) obj).showLoadingView();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * When HttpServiceProxyClient says this URL's requests must be proxied, it injects the ajax
     * hook script so the page's own XHR traffic follows the proxy. An empty script injects
     * nothing. The evaluation is posted to the view's queue, which keeps it on the UI thread.
     */
    private void hookWebRequestWhenDnsHijacked(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51758, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (HttpServiceProxyClient.getInstance().needProxyWebViewResourceRequest(url)) {
            final String ajaxHookScript = H5ScriptLoader.getAjaxHookScript();
            if (!TextUtils.isEmpty(ajaxHookScript)) {
                post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51814, new Class[0]);
                        if (!proxyResult2.isSupported) {
                            H5WebView.this.evaluateJavascript(ajaxHookScript, new ValueCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void handleResult(String jsCode) {
                                    PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{jsCode}, this, changeQuickRedirect, false, 51815, new Class[]{String.class});
                                    if (!proxyResult3.isSupported) {
                                        LogUtil.d("H5WebView", "hookWebRequestWhenDNSHijacked-evaluateJavascript:" + jsCode);
                                    }
                                }

                                @Override // android.webkit.ValueCallback
                                public void onReceiveValue(Object value) {
                                    PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51816, new Class[]{Object.class});
                                    if (!proxyResult3.isSupported) {
                                        handleResult((String) value);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Unless the Hybrid_Load_Opt config sets CloseLocalFileMap, it fills urlRedirectMap with 11
     * entries. The beta and web variants of a script share one local target; for example both
     * lizard.lite.js and lizard.lite.min.js map to .../web/lizard.lite.js.
     */
    private void initLocalFileMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51722, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        if (!isCloseLocalFileMap()) {
            this.urlRedirectMap.put("/code/lizard/2.2/web/lizard.seed.js", "/lizard/webresource/code/lizard/2.2/web/lizard.seed.js");
            this.urlRedirectMap.put("/code/lizard/2.2/beta/lizard.seed.js", "/lizard/webresource/code/lizard/2.2/web/lizard.seed.js");
            this.urlRedirectMap.put("/code/lizard/2.2/web/lizard.common.js", "/lizard/webresource/code/lizard/2.2/web/lizard.common.js");
            this.urlRedirectMap.put("/code/lizard/2.2/beta/lizard.common.js", "/lizard/webresource/code/lizard/2.2/web/lizard.common.js");
            this.urlRedirectMap.put("/code/lizard/libs/lizard.libs.js", "/lizard/webresource/code/lizard/libs/lizard.libs.js");
            this.urlRedirectMap.put("/code/lizard/2.2/web/lite/lizard.lite.js", "/lizard/webresource/code/lizard/2.2/web/lizard.lite.js");
            this.urlRedirectMap.put("/code/lizard/2.2/web/lizard.lite.js", "/lizard/webresource/code/lizard/2.2/web/lizard.lite.js");
            this.urlRedirectMap.put("/code/lizard/2.2/web/lizard.lite.min.js", "/lizard/webresource/code/lizard/2.2/web/lizard.lite.js");
            this.urlRedirectMap.put("/code/lizard/libs/bridge.js", "/bridgejs/bridge.js");
            this.urlRedirectMap.put("/code/lizard/2.2/web/3rdlibs/bridge.js", "/bridgejs/bridge.js");
            this.urlRedirectMap.put("/code/ubt/_mubt.min.js", "/ubt/_mubt.min.js");
            LogUtil.d("H5WebView", "H5Webview CloseLocalFileMap is false");
            return;
        }
        LogUtil.d("H5WebView", "H5Webview CloseLocalFileMap is true");
    }

    /**
     * Configures the WebView for hybrid pages. It allows file and content access, enables
     * JavaScript and DOM storage, and uses wide viewport with overview mode. It turns on remote
     * debugging only in test env or when debug logging is enabled. It then chooses the user agent:
     * a stored app user agent with the "TravelAppWireless_" marker is reused; otherwise the system
     * user agent is wrapped, stored and applied. Finally the fragment delegate's user agent, if
     * any, is appended after a space.
     */
    private void initWebSettings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51757, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        WebSettings webSettings = getSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        if (Env.isTestEnv() || LogUtil.xlgEnabled() || LogUtil.toastLgEnable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow.
        setOverScrollMode(2);
        DeviceUtil.isTablet();
        DeviceUtil.setUserAgentWebview(webSettings.getUserAgentString());
        if (StringUtil.emptyOrNull(AppInfoConfig.getAppUserAgent()) || !AppInfoConfig.getAppUserAgent().contains("TravelAppWireless_")) {
            String ua = DeviceUtil.wrapSystemUA(webSettings.getUserAgentString());
            AppInfoConfig.setAppUserAgent(ua);
            webSettings.setUserAgentString(ua);
        } else {
            webSettings.setUserAgentString(AppInfoConfig.getAppUserAgent());
        }
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The database directory is created under the app's private storage through getDir, using
        // mode 0 (private).
        if (getContext() != null) {
            webSettings.setDatabasePath(getContext().getApplicationContext().getDir("database", 0).getPath());
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (H5Registry.getFragmentDelegate() != null && !StringUtil.emptyOrNull(H5Registry.getFragmentDelegate().getUserAgent())) {
            webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + H5Registry.getFragmentDelegate().getUserAgent());
        }
    }

    /**
     * Lazily creates the header map on first call and returns the same instance afterwards, so
     * callers share and can modify one map.
     */
    private Map<String, String> getResourceHeaders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51752, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        if (this.resourceHeaders == null) {
            HashMap hashMap = new HashMap();
            this.resourceHeaders = hashMap;
            hashMap.put("Access-Control-Allow-Origin", "*");
            this.resourceHeaders.put("Access-Control-Allow-Headers", "*");
        }
        return this.resourceHeaders;
    }

    /**
     * Common end of every load. An empty URL returns before anything changes. Headers are merged
     * with the fragment delegate's headers first and the caller's on top, so the caller wins on
     * duplicate keys. loadURL, the start time and loadReported are reset, and a new timeout watch
     * starts, before the WebView is asked to load. With reload set, the WebView reloads its
     * current page: the merged headers and formatURLIfNeed are not used.
     */
    private void loadUrlInternal(String url, Map<String, String> headers, boolean reload) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, headers, new Byte(reload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 51742, new Class[]{String.class, Map.class, Boolean.TYPE});
        if (proxyResult.isSupported || StringUtil.emptyOrNull(url)) {
            return;
        }
        Map<String, String> allHeaders = new HashMap<String, String>();
        if (H5Registry.getFragmentDelegate() != null && H5Registry.getFragmentDelegate().getRequestHeaders(url) != null) {
            allHeaders.putAll(H5Registry.getFragmentDelegate().getRequestHeaders(url));
        }
        if (headers != null) {
            allHeaders.putAll(headers);
        }
        this.loadURL = url;
        this.loadStartTime = System.currentTimeMillis();
        this.loadReported = false;
        startLoadTimeout(url);
        if (reload) {
            super.reload();
        } else {
            super.loadUrl(formatURLIfNeed(url), allHeaders);
        }
    }

    /**
     * Reads AndroidEnable from the Hybrid_Load_Opt mobile config; a missing category or JSON
     * yields false, which selects the retrying bridge probe in onPageFinished.
     */
    private boolean isLoadOptEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51765, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isEnabled = false;
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("Hybrid_Load_Opt");
        if (configModel != null) {
            JSONObject configJSON = configModel.configJSON();
            if (configJSON != null) {
                isEnabled = configJSON.optBoolean("AndroidEnable");
            }
        }
        return isEnabled;
    }

    /**
     * Same config category as isLoadOptEnabled; CloseLocalFileMap defaults to false, so the local
     * file map is built unless the config turns it off.
     */
    private boolean isCloseLocalFileMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51766, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isClose = false;
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("Hybrid_Load_Opt");
        if (configModel != null) {
            JSONObject configJSON = configModel.configJSON();
            if (configJSON != null) {
                isClose = configJSON.optBoolean("CloseLocalFileMap", false);
            }
        }
        return isClose;
    }

    /**
     * True only in the production environment with debug logging off and a loadURL containing
     * "hapi/qunit" in any letter case. In other environments isLegalURL already returns true, so
     * the exception isn't needed there.
     */
    private boolean isQunitPage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51731, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (Env.isProductEnv() && !LogUtil.xlgEnabled() && !StringUtil.emptyOrNull(this.loadURL)) {
            return this.loadURL.toLowerCase().contains("hapi/qunit");
        }
        return false;
    }

    /**
     * Walks a file tree depth-first and records canonical path → length in bytes for every regular
     * file. A directory that cannot be listed (listFiles returns null) adds nothing. Any exception
     * ends the walk silently, leaving whatever was collected so far.
     */
    private void collectFileSizes(File file, HashMap<String, Number> fileSizes) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file, fileSizes}, this, changeQuickRedirect, false, 51771, new Class[]{File.class, HashMap.class});
        if (proxyResult.isSupported || file == null || fileSizes == null) {
            return;
        }
        try {
            if (file.isDirectory()) {
                File[] fileArray = file.listFiles();
                if (fileArray != null) {
                    for (int i = 0; i < fileArray.length; i++) {
                        File f = fileArray[i];
                        collectFileSizes(f, fileSizes);
                    }
                    return;
                }
                return;
            }
            String finalPath = file.getCanonicalPath();
            long fileSize = file.length();
            fileSizes.put(finalPath, Long.valueOf(fileSize));
        } catch (Exception e) {
        }
    }

    /**
     * Sends one failure report per load, skipped if a success or failure was already reported.
     * Times are in seconds through a float cast. For example, with loadStartTime 10000 and now
     * 12350, pageLoadTime is 2.35. error and failedUrl must be non-null, since both are
     * dereferenced.
     */
    private void reportLoadFailed(String failedUrl, ctrip.android.pkg.Error error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{failedUrl, error}, this, changeQuickRedirect, false, 51772, new Class[]{String.class, ctrip.android.pkg.Error.class});
        if (proxyResult.isSupported) {
            return;
        }
        double pkgLoadTime = 0.0d;
        double pageLoadTime = 0.0d;
        if (!this.loadReported) {
            long now = System.currentTimeMillis();
            pageLoadTime = ((float) (now - this.loadStartTime)) / 1000.0f;
            Map<String, String> metricsMap = new HashMap<>();
            int errorCode = error.code;
            metricsMap.put("errorCode", errorCode + "");
            metricsMap.put("errorReason", error.description);
            if (failedUrl.startsWith("file://")) {
                metricsMap.put("isFileURL", "true");
                if (this.packageStartTime != 0) {
                    // Time from view construction (or the last report) to load start. For example,
                    // with packageStartTime 8000 and loadStartTime 10000, this gives 2.0. Zeroing
                    // it afterwards keeps later loads from repeating it.
                    pkgLoadTime = ((float) (this.loadStartTime - this.packageStartTime)) / 1000.0f;
                    metricsMap.put("pkgLoadTime", pkgLoadTime + "");
                    this.packageStartTime = 0L;
                }
                // A missing file inside a package leads to logging the package's file sizes and
                // deleting its directory, so a later download can replace it.
                if (error.description != null && error.description.contains("ERR_FILE_NOT_FOUND")) {
                    String productName = PackageUtil.getHybridModuleNameByURL(failedUrl);
                    String pkgDirFilePath = "";
                    HashMap<String, Object> extra = new HashMap<>();
                    extra.put("errorReason", error.description);
                    extra.put("productName", productName);
                    if (!StringUtil.emptyOrNull(productName)) {
                        pkgDirFilePath = PackageUtil.getHybridModuleDirectoryPath(productName);
                        HashMap<String, Number> map = new HashMap<>();
                        collectFileSizes(new File(pkgDirFilePath), map);
                        extra.put("fileList", map);
                    }
                    UBTLogUtil.logMetric("o_hy_not_found_error", Double.valueOf(pageLoadTime), extra);
                    FileUtil.delDir(pkgDirFilePath);
                }
            }
            if (HttpServiceProxyClient.getInstance().needProxyWebViewResourceRequest(failedUrl)) {
                metricsMap.put("useProxyMode", "true");
            }
            metricsMap.put("h5_container", "v1");
            PackageLogUtil.logH5MetricsForURL(failedUrl, "o_hy_load_failed", Double.valueOf(pageLoadTime), metricsMap);
            Map<String, String> monitorDic = new HashMap<>();
            monitorDic.put("errorCode", metricsMap.get("errorCode"));
            monitorDic.put("errorReason", metricsMap.get("errorReason"));
            // The performance log gets only the error code and reason; the fuller metricsMap goes
            // to the H5 metrics log and to UbtReporter when that reporter is enabled.
            PerformanceLogger.logPerformance("PageLoad", pageLoadTime, monitorDic);
            UbtReporter ubtReporter = UbtReporter.INSTANCE;
            if (ubtReporter.isEnabled()) {
                ubtReporter.report("o_hy_load_failed", pageLoadTime, "PageLoad", Collections.emptyMap(), metricsMap);
            }
            this.loadReported = true;
        }
        // Printed on every call; when the load was already reported, both times print as 0.00.
        LogUtil.e(String.format("H5WebView-loadFailed:pkgLoadTime=%.2f, page load time==%.2f", Double.valueOf(pkgLoadTime), Double.valueOf(pageLoadTime)));
    }

    /**
     * Counterpart of reportLoadFailed for a finished page; it adds domReadyTime (equal to
     * pageLoadTime) and the device user agent. loadReported is set even when nothing was sent, so
     * a later onReceivedError for the same load is not reported.
     */
    private void reportLoadSuccess(String loadedUrl) {
        double pageLoadTime;
        double pkgLoadTime;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loadedUrl}, this, changeQuickRedirect, false, 51773, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (!this.loadReported) {
            long now = System.currentTimeMillis();
            pageLoadTime = ((float) (now - this.loadStartTime)) / 1000.0f;
            Map<String, String> metricsMap = new HashMap<>();
            pkgLoadTime = 0.0d;
            if (loadedUrl.startsWith("file://")) {
                metricsMap.put("isFileURL", "true");
                if (this.packageStartTime != 0) {
                    pkgLoadTime = ((float) (this.loadStartTime - this.packageStartTime)) / 1000.0f;
                    metricsMap.put("pkgLoadTime", pkgLoadTime + "");
                    this.packageStartTime = 0L;
                }
            }
            metricsMap.put("domReadyTime", pageLoadTime + "");
            metricsMap.put("ua", DeviceUtil.getUserAgent() + "");
            metricsMap.put("h5_container", "v1");
            if (HttpServiceProxyClient.getInstance().needProxyWebViewResourceRequest(loadedUrl)) {
                metricsMap.put("useProxyMode", "true");
            }
            PackageLogUtil.logH5MetricsForURL(loadedUrl, "o_hy_load_success", Double.valueOf(pageLoadTime), metricsMap);
            LogUtil.e(String.format("H5WebView-loadSuccess:pkgLoadTime=%.2f, page load time==%.2f", Double.valueOf(pkgLoadTime), Double.valueOf(pageLoadTime)));
        }
        this.loadReported = true;
    }

    /**
     * Sends the message over the Bus route "reactnative/print_log_message", prefixed with
     * "H5WebView , ".
     */
    private void sendLogMessage(String message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 51764, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        Bus.callData(getContext(), "reactnative/print_log_message", "H5WebView , " + message);
    }

    private void logDebugState(WebView view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 51780, new Class[]{WebView.class});
        if (proxyResult.isSupported) {
            return;
        }
        LogUtil.xlgEnabled();
    }

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public H5WebView(Context context) {
        this(context, null);
    }

    /**
     * Construction sets the background, picks the layer type, builds the local file map and starts
     * the package timer. It also installs a download listener that hands the download URL to an
     * ACTION_VIEW intent; nothing is opened until an activity is set. Plugins and settings are
     * applied only later, by one of the init methods.
     */
    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(-657931);
        setLayerTypeForDevice();
        initLocalFileMap();
        // Starts the clock used for pkgLoadTime, so package preparation between construction and
        // the first load is counted.
        this.packageStartTime = System.currentTimeMillis();
        setDownloadListener(new DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.webkit.DownloadListener
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long l) {
                Intent intent;
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, userAgent, contentDisposition, mimetype, new Long(l)}, this, changeQuickRedirect, false, 51844, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE});
                if (!proxyResult.isSupported) {
                    try {
                        // activity is null until setCurrentActivity or a fragment init sets it;
                        // until then downloads are dropped silently. A failure to start the intent
                        // is only logged.
                        if (activity != null) {
                            Uri uri = Uri.parse(url);
                            intent = new Intent("android.intent.action.VIEW", uri);
                            activity.startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtil.e("H5WebView", "H5Webview onDownloadStart exception. url:" + url);
                    }
                }
            }
        });
    }

    /**
     * The activity becomes both the plugin host and the loading host, and plugins attach to this
     * view; loadURL is left as it was.
     */
    public void init(Activity ac, IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ac, webViewEventListener}, this, changeQuickRedirect, false, 51728, new Class[]{Activity.class, IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            initWebView(ac, this, webViewEventListener);
        }
    }

    /**
     * Setting loadURL first lets setTextZoomForUrl and the plugin check in initWebView judge this
     * URL.
     */
    public void init(Activity ac, String url, IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ac, url, webViewEventListener}, this, changeQuickRedirect, false, 51729, new Class[]{Activity.class, String.class, IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            this.loadURL = url;
            initWebView(ac, this, webViewEventListener);
        }
    }

    /**
     * Plugins are injected into this view but attached to the given webView; the fragment's
     * activity is taken so downloads and dialogs can use it.
     */
    public void init(Fragment fragment, H5WebView webView, String url, IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, webView, url, webViewEventListener}, this, changeQuickRedirect, false, 51727, new Class[]{Fragment.class, H5WebView.class, String.class, IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            if (fragment != null) {
                this.activity = fragment.getActivity();
            }
            this.loadURL = url;
            initWebView(fragment, webView, webViewEventListener);
        }
    }

    /**
     * No host at all, so plugins get a null host and loading views are never shown.
     */
    public void init(IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webViewEventListener}, this, changeQuickRedirect, false, 51730, new Class[]{IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            initWebView(null, this, webViewEventListener);
        }
    }

    public void init(H5Fragment fragment, String url, IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, url, webViewEventListener}, this, changeQuickRedirect, false, 51726, new Class[]{H5Fragment.class, String.class, IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            if (fragment != null) {
                this.activity = fragment.getActivity();
            }
            this.loadURL = url;
            initWebView(fragment, this, webViewEventListener);
        }
    }

    /**
     * Order matters. The text zoom needs loadURL. addPlugins uses loadURL to decide whether
     * plugins may be injected and records the hosts. The listener is set before the settings so
     * later client callbacks can reach it. Settings are applied last.
     */
    public void initWebView(Object attachedHost, H5WebView attachedWebView, IWebViewEventListener webViewEventListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{attachedHost, attachedWebView, webViewEventListener}, this, changeQuickRedirect, false, 51756, new Class[]{Object.class, H5WebView.class, IWebViewEventListener.class});
        if (!proxyResult.isSupported) {
            setTextZoomForUrl(this.loadURL);
            addPlugins(attachedHost, attachedWebView);
            this.webViewEventListener = webViewEventListener;
            initWebSettings();
        }
    }

    /**
     * Creates plugins through the fragment delegate and exposes each to JavaScript, but only for
     * pages isLegalURL permits. Each plugin is initialised with the attached view when one is
     * given, otherwise with this view. Null plugins and a null list are skipped.
     */
    private void initPluginsIfLegal(Object attachedHost, H5WebView attachedWebView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{attachedHost, attachedWebView}, this, changeQuickRedirect, false, 51754, new Class[]{Object.class, H5WebView.class});
        if (!proxyResult.isSupported && isLegalURL() && H5Registry.getFragmentDelegate() != null) {
            List<H5Plugin> plugins = H5Registry.getFragmentDelegate().createPlugins(attachedHost, attachedWebView);
            if (plugins == null) {
                return;
            }
            for (H5Plugin plugin : plugins) {
                if (plugin == null) {
                    continue;
                }
                plugin.init(attachedWebView != null ? attachedWebView : this);
                plugin.setAttachedView(attachedHost, attachedWebView != null ? attachedWebView : this);
                String name;
                try {
                    // The JavaScript name comes from a public static TAG field; when the field is
                    // missing or not readable, the class's simple name is used instead.
                    name = String.valueOf(plugin.getClass().getField("TAG").get(plugin));
                } catch (Exception e) {
                    name = plugin.getClass().getSimpleName();
                }
                addJavascriptInterface(plugin, name);
                this.pluginList.add(plugin);
            }
        }
    }

    /**
     * Re-points every existing plugin at a new host and view without re-injecting them; pluginList
     * must not have been nulled by clearPlugin.
     */
    public void addPluginAttachedView(Object containerHost, H5WebView containerWebView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{containerHost, containerWebView}, this, changeQuickRedirect, false, 51755, new Class[]{Object.class, H5WebView.class});
        if (!proxyResult.isSupported) {
            for (H5Plugin h5Plugin : this.pluginList) {
                if (h5Plugin != null) {
                    h5Plugin.setAttachedView(containerHost, containerWebView);
                }
            }
        }
    }

    /**
     * One-shot plugin injection. The host and view are recorded even when injection is refused. A
     * non-empty loadURL that is neither permitted nor a qunit page returns without setting
     * pluginsAdded. This lets shouldOverrideUrlLoading, or onPageFinished on some devices, try
     * again once the page is permitted. An empty loadURL goes on to the legality check inside
     * initPluginsIfLegal.
     */
    @SuppressLint({"JavascriptInterface"})
    public void addPlugins(Object attachedHost, H5WebView attachedWebView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{attachedHost, attachedWebView}, this, changeQuickRedirect, false, 51753, new Class[]{Object.class, H5WebView.class});
        if (!proxyResult.isSupported && !this.pluginsAdded) {
            this.loadingHost = attachedHost;
            this.attachedWebView = attachedWebView;
            if (!StringUtil.emptyOrNull(this.loadURL) && !isLegalURL() && !isQunitPage()) {
                return;
            }
            initPluginsIfLegal(attachedHost, attachedWebView);
            this.pluginsAdded = true;
        }
    }

    /**
     * For an online HTTP URL in the overseas app whose host ends with ".travelapp.example", it
     * logs a dev trace. In test env it also shows a dialog whose button copies the URL to the
     * clipboard. For example, host "m.travelapp.example" matches, but "travelapp.example" alone
     * does not, because of the leading dot.
     */
    public void alertUsingOverSeaURLForTrip(final String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51793, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (CtripURLUtil.isOnlineHTTPURL(url) && BusinessAppConfig.getInstance().isOverseaApp()) {
            try {
                String host = new URI(url.trim()).getHost();
                if (!StringUtil.emptyOrNull(host) && host.endsWith(".travelapp.example")) {
                    // The dialog is built on the UI thread and needs activity. A null activity or
                    // a failure to build the dialog is printed and skipped, and the trace below is
                    // still logged.
                    if (Env.isTestEnv()) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // java.lang.Runnable
                            public void run() {
                                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51842, new Class[0]);
                                if (proxyResult2.isSupported) {
                                    return;
                                }
                                try {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(H5WebView.this.activity);
                                    builder.setMessage("当前url是国内地址，为了合规，请使用海外地址 \r\n" + url);
                                    builder.setPositiveButton("CopyURL", new DialogInterface.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override // android.content.DialogInterface.OnClickListener
                                        public void onClick(DialogInterface dialog, int which) {
                                            PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 51843, new Class[]{DialogInterface.class, Integer.TYPE});
                                            if (proxyResult3.isSupported) {
                                                return;
                                            }
                                            ClipboardManager clipboardManager = (ClipboardManager) FoundationContextHolder.getContext().getSystemService("clipboard");
                                            if (clipboardManager != null) {
                                                clipboardManager.setText(url);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    Map traceData = new HashMap();
                    traceData.put("url", url);
                    UBTLogUtil.logDevTrace("o_domestic_url_trip", traceData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every load first makes sure the "ubt" package is present. The actual load happens in the
     * completion callback, which can run later, after a download finishes. An empty URL never
     * reaches loadUrlInternal.
     */
    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, headers}, this, changeQuickRedirect, false, 51733, new Class[]{String.class, Map.class});
        if (!proxyResult.isSupported) {
            List<String> productNames = SingletonListUtil.asList("ubt");
            downloadPackageIgnoreError(url, productNames, new PackageCompleteCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.android.view.h5.view.H5WebView.PackageCompleteCallback
                public void onComplete() {
                    PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51845, new Class[0]);
                    if (!proxyResult2.isSupported) {
                        loadUrlInternal(url, headers, false);
                    }
                }
            });
        }
    }

    /**
     * Same path as the two-argument form with no extra headers.
     */
    @Override
    public void loadUrl(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51734, new Class[]{String.class});
        if (!proxyResult.isSupported) {
            loadUrl(url, null);
        }
    }

    /**
     * Reload with fallback. Trace: the first reload (count 0) downloads any missing packages,
     * reloads and sets count to 1. The second reload loads the H5Fragment's backup URL when one
     * exists, setting count to 2. Later reloads take the normal path again. Without a backup URL,
     * the second reload is also a normal one.
     */
    @Override
    public void reload() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51735, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        if (this.reloadCount == 1) {
            try {
                Object host = this.loadingHost;
                // The instanceof check guards the cast on the next line; a host of another type
                // yields null and falls through to the normal reload.
                if (!TextUtils.isEmpty(host instanceof H5Fragment ? ((H5Fragment) host).getBakUrl() : null)) {
                    loadUrlInternal(((H5Fragment) host).getBakUrl(), null, false);
                    this.reloadCount++;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The counter is raised in the callback, so it changes only after any package download
        // completes.
        downloadPackageIgnoreError(this.loadURL, SingletonListUtil.asList("ubt"), new PackageCompleteCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // ctrip.android.view.h5.view.H5WebView.PackageCompleteCallback
            public void onComplete() {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51846, new Class[0]);
                if (!proxyResult2.isSupported) {
                    loadUrlInternal(H5WebView.this.loadURL, null, true);
                    H5WebView.this.reloadCount++;
                }
            }
        });
    }

    /**
     * Convenience form without extra headers.
     */
    public void loadUrlWithPackageCheck(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51745, new Class[]{String.class});
        if (!proxyResult.isSupported) {
            loadUrlWithPackageCheck(url, null);
        }
    }

    /**
     * Empty URLs are dropped here; others take the same package-checked path as loadUrl.
     */
    public void loadUrlWithPackageCheck(String url, HashMap<String, String> headers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, headers}, this, changeQuickRedirect, false, 51746, new Class[]{String.class, HashMap.class});
        if (!proxyResult.isSupported && !StringUtil.emptyOrNull(url)) {
            loadUrl(url, headers);
        }
    }

    /**
     * Runs the script on the UI thread as a javascript: URL. Nothing comes back; use asyncExcuteJS
     * when the result is needed. Null or empty scripts are ignored.
     */
    public void executeJS(String javascript) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{javascript}, this, changeQuickRedirect, false, 51781, new Class[]{String.class});
        if (!proxyResult.isSupported && javascript != null && javascript.length() != 0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51835, new Class[0]);
                    if (!proxyResult2.isSupported) {
                        executeJavascriptUrl("javascript:" + javascript);
                    }
                }
            });
        }
    }

    public void setLocateEventListener(H5LocateEventListener locateEventListener) {
        this.locateEventListener = locateEventListener;
    }

    public H5LocateEventListener getLocateEventListener() {
        return this.locateEventListener;
    }

    public void setHyGeoLocationEventListener(H5HyGeoLocationEventListener hyGeoLocationEventListener) {
        this.hyGeoLocationEventListener = hyGeoLocationEventListener;
    }

    public H5HyGeoLocationEventListener getHyGeoLocationEventListener() {
        return this.hyGeoLocationEventListener;
    }

    public void setDialogFragmentEventHandler(CtripHandleDialogFragmentEventBase eventListener) {
        this.dialogFragmentEventHandler = eventListener;
    }

    public CtripHandleDialogFragmentEventBase getDialogFragmentEventHandler() {
        return this.dialogFragmentEventHandler;
    }

    public void setH5SourceEnum(H5SourceEnum sourceEnum) {
        this.sourceEnum = sourceEnum;
    }

    public int getMinPKGID() {
        return this.minPKGID;
    }

    public void setOnJSLoadFinishCallback(OnJSLoadFinishCallback callback) {
        this.jsLoadFinishCallback = callback;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    public void setHyToolEventListener(H5HyToolEventListener hyToolEventListener) {
        this.hyToolEventListener = hyToolEventListener;
    }

    public H5NavEventListener getNavEventListener() {
        return this.navEventListener;
    }

    public void setNavEventListener(H5NavEventListener navEventListener) {
        this.navEventListener = navEventListener;
    }

    public H5UtilEventListener getUtilEventListener() {
        return this.utilEventListener;
    }

    public void setUtilEventListener(H5UtilEventListener utilEventListener) {
        this.utilEventListener = utilEventListener;
    }

    public void setCalendarEventListener(H5CalendarEventListener calendarEventListener) {
        this.calendarEventListener = calendarEventListener;
    }

    public H5CalendarEventListener getCalendarEventListener() {
        return this.calendarEventListener;
    }

    public void setHyAppEventListener(H5HyAppEventListener hyAppEventListener) {
        this.hyAppEventListener = hyAppEventListener;
    }

    public H5HyAppEventListener getHyAppEventListener() {
        return this.hyAppEventListener;
    }

    public void setHyBusinessEventListener(H5HyBusinessEventListener hyBusinessEventListener) {
        this.hyBusinessEventListener = hyBusinessEventListener;
    }

    public H5HyBusinessEventListener getHyBusinessEventListener() {
        return this.hyBusinessEventListener;
    }

    public void setBusinessEventListener(H5BusinessEventListener businessEventListener) {
        this.businessEventListener = businessEventListener;
    }

    public H5BusinessEventListener getBusinessEventListener() {
        return this.businessEventListener;
    }

    public H5HyToolEventListener getHyToolEventListener() {
        return this.hyToolEventListener;
    }

    public void setWebViewEventListener(IWebViewEventListener webViewEventListener) {
        this.webViewEventListener = webViewEventListener;
    }

    /**
     * The JSONObject form is cast to Object so that it goes to the three-argument overload with no
     * error string.
     */
    public void callBackToH5(String tagName, JSONObject paramDic) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagName, paramDic}, this, changeQuickRedirect, false, 51785, new Class[]{String.class, JSONObject.class});
        if (!proxyResult.isSupported) {
            callBackToH5(tagName, (String) null, (Object) paramDic);
        }
    }

    public void callBackToH5(String tagName, Object paramDic) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagName, paramDic}, this, changeQuickRedirect, false, 51786, new Class[]{String.class, Object.class});
        if (!proxyResult.isSupported) {
            callBackToH5(tagName, (String) null, paramDic);
        }
    }

    /**
     * Builds {"tagname": tagName, "param": paramDic, "error_code": parameterString} and runs it
     * through the page's bridge callback. Nothing is sent for an empty tag, or when the page is
     * neither permitted nor has a known bridge. param is left out when null. error_code is left
     * out when empty or equal to the sentinel "from_sotp_send_http_requst".
     */
    public void callBackToH5(String tagName, String parameterString, Object paramDic) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tagName, parameterString, paramDic}, this, changeQuickRedirect, false, 51787, new Class[]{String.class, String.class, Object.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (!isLegalURL() && !this.isBridgeSupport) {
            return;
        }
        if (tagName != null && tagName.length() != 0) {
            Map param = new HashMap();
            param.put("tagname", tagName);
            if (paramDic != null) {
                param.put("param", paramDic);
            }
            // The sentinel is never sent to the page as an error code; it only selects the
            // evaluateJavascript path below.
            if (!StringUtil.emptyOrNull(parameterString) && !"from_sotp_send_http_requst".equals(parameterString)) {
                param.put("error_code", parameterString);
            }
            LogUtil.d("ZZ", "js = " + param.toString());
            JSONObject jsonParameter = new JSONObject(param);
            // The JSON text is wrapped by H5Global into a script that calls the page's bridge
            // callback.
            String js = H5Global.makeBridgeCallbackJSString(jsonParameter);
            String paramstr = jsonParameter.toString();
            LogUtil.d("ZZ", "js = " + paramstr);
            final String logMsg = "执行js try{ __bridge_callback(\"" + paramstr + "\");} catch(e){;}";
            writeLog(logMsg);
            sendLogMessage(logMsg);
            // Sentinel calls use evaluateJavascript; all other calls go through executeJS, which
            // runs the script as a javascript: URL.
            if ("from_sotp_send_http_requst".equals(parameterString)) {
                asyncExcuteJS(js, null);
                return;
            }
            executeJS(js);
        }
    }

    public String formatURLIfNeed(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51747, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (StringUtil.emptyOrNull(url)) {
            return url;
        }
        if (url.contains("../") && !CtripURLUtil.isOnlineHTTPURL(url)) {
            Map<String, String> metricsDic = new HashMap<>();
            metricsDic.put("hijackedURL", url);
            UBTLogUtil.logMetric("o_error_hijacked_url", 1, metricsDic);
            if (this.activity != null) {
                this.activity.finish();
            }
            return "";
        }
        if (url.startsWith("file://")) {
            int localPkgResDirNameIdx = url.indexOf(PackageUtil.getWebappWorkDirNameByPageUrl(url));
            if (localPkgResDirNameIdx != -1) {
                int pathEndIdx = localPkgResDirNameIdx + PackageUtil.getWebappWorkDirNameByPageUrl(url).length();
                if (pathEndIdx > url.length()) {
                    pathEndIdx = url.length();
                }
                return "file://" + PackageUtil.getHybridModuleDirectoryPath(PackageUtil.getHybridModuleNameByURL(url)) + url.substring(pathEndIdx);
            }
        }
        if (url.contains("disable_redirect_https=1")) {
            return url;
        }
        try {
            URL urlObj = new URL(url);
            String protocol = urlObj.getProtocol();
            String host = urlObj.getHost();
            if (protocol.toLowerCase().equals("http") && (host.endsWith("travelapp.example") || host.endsWith("c-travelapp.example") || host.endsWith("travelsite.example"))) {
                String url2 = url.replace("http://", "https://");
                return url2;
            }
            return url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Makes sure the named packages are installed, then always calls completeCallback. Download
     * errors are logged and never stop the load. An empty URL returns without calling back. The
     * loading view is shown only while a download runs.
     */
    public void downloadPackageIgnoreError(String url, @NonNull List<String> productNames, final PackageCompleteCallback completeCallback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, productNames, completeCallback}, this, changeQuickRedirect, false, 51736, new Class[]{String.class, List.class, PackageCompleteCallback.class});
        if (proxyResult.isSupported) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // With HTTP-scheme UBT injection switched off, only URLs inside the hybrid module folder
        // need packages; any other URL completes at once.
        if (!WebContainerSwitches.isHttpSchemeInjectUBTEnabled()) {
            String moduleFolderPath = PackageUtil.getHybridModleFolderPath(url);
            if (!url.startsWith(moduleFolderPath)) {
                completeCallback.onComplete();
                return;
            }
        }
        final List<String> noPkgProducts = new ArrayList<>();
        for (String product : productNames) {
            String productPath = PackageUtil.getHybridModuleDirectoryPath(product);
            // A product is fetched when its directory path is known but missing on disk, or when
            // the package manager has a cached response model for it; an unknown (empty) path
            // alone does not trigger a download.
            if ((StringUtil.isNotEmpty(productPath) && !FileUtil.isFileExist(productPath)) || PackageManager.hasCachedResponsePackageModelFroProductName(product)) {
                noPkgProducts.add(product);
            }
        }
        if (!noPkgProducts.isEmpty()) {
            showLoading();
            PackageManager.downloadNewestPackageForProducts(noPkgProducts, true, new PackageDownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.android.pkg.PackageDownloadListener
                public void onPackagesDownloadCallback(List<PackageModel> list, List<ctrip.android.pkg.Error> list2) {
                    PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{list, list2}, this, changeQuickRedirect, false, 51847, new Class[]{List.class, List.class});
                    if (!proxyResult2.isSupported) {
                        hideLoading();
                        Map metricsDic = null;
                        // If any errors came back, only the last one is traced and nothing is
                        // installed, even if some packages downloaded. Otherwise each downloaded
                        // package is installed and traced.
                        if (list2 != null && !list2.isEmpty()) {
                            ctrip.android.pkg.Error error = list2.get(list2.size() - 1);
                            metricsDic = new HashMap<>();
                            metricsDic.put("errorInfo", error.toString());
                            metricsDic.put("result", "failed");
                            metricsDic.put("hybridVersion", "v1");
                            UBTLogUtil.logDevTrace("o_h5_package_download_result", metricsDic);
                        } else if (list != null && !list.isEmpty()) {
                            for (PackageModel pkgModel : list) {
                                PackageInstallManager.installPackageForProduct(pkgModel.productName);
                                metricsDic = new HashMap<>();
                                metricsDic.put("packageName", pkgModel.productName);
                                metricsDic.put("result", "success");
                                metricsDic.put("hybridVersion", "v1");
                                UBTLogUtil.logDevTrace("o_h5_package_download_result", metricsDic);
                            }
                        }
                        // Runs after the trace and install steps, so the page load starts only
                        // once installation has been requested.
                        completeCallback.onComplete();
                    }
                }
            });
            return;
        }
        completeCallback.onComplete();
    }

    /**
     * Returns a new client on each call; isFirstStart and the other callbacks belong to that
     * instance, so it should be created once per view.
     */
    public WebViewClient getWebClient() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51774, new Class[0]);
        if (proxyResult.isSupported) {
            return (WebViewClient) proxyResult.result;
        }
        return new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Lets the first onPageStarted skip ending the previous page view, since there is none
            // yet.
            boolean isFirstStart = true;

            @Override // android.webkit.WebViewClient
            public void doUpdateVisitedHistory(final WebView view, final String url, final boolean isReload) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url, new Byte(isReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 51818, new Class[]{WebView.class, String.class, Boolean.TYPE});
                if (!proxyResult2.isSupported) {
                    LogUtil.d("H5WebView", "doUpdateVisitedHistory:" + url);
                    if ((url != null && (url.startsWith("file://") || StringUtil.isCtripURL(url))) || Env.isTestEnv()) {
                        final String js = H5ScriptLoader.getBridgeScript();
                        view.evaluateJavascript(js, new ValueCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void handleResult(String value) {
                                PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51829, new Class[]{String.class});
                                if (!proxyResult3.isSupported) {
                                    // The script is expected to evaluate to true. Any other result
                                    // is logged with the script length, the index of
                                    // "window.__isBridgeLoaded=0" (-1 if absent) and the last 300
                                    // characters. For example, a 1000-character script is sampled
                                    // from index 700.
                                    if (!"true".equalsIgnoreCase(value)) {
                                        Map<String, Object> ubtInfo = new HashMap<>();
                                        ubtInfo.put("result", value);
                                        ubtInfo.put("url", url);
                                        ubtInfo.put("isReload", isReload + "");
                                        int jsCodeLength = TextUtils.isEmpty(js) ? 0 : js.length();
                                        ubtInfo.put("code_length", Integer.valueOf(jsCodeLength));
                                        if (jsCodeLength > 0) {
                                            int bridge_end_index = js.indexOf("window.__isBridgeLoaded=0");
                                            ubtInfo.put("bridge_end_index", Integer.valueOf(bridge_end_index));
                                            String code_sample_last300 = jsCodeLength > 300 ? js.substring(jsCodeLength - 300) : js;
                                            ubtInfo.put("code_sample_last300", code_sample_last300);
                                        }
                                        UBTLogUtil.logMetric("o_hy_bridgejs_execute_error", 1, ubtInfo);
                                        // After a bad injection the ubt and bridgejs packages are
                                        // deleted and reinstalled, so the next page gets fresh
                                        // copies.
                                        FileUtil.delDir(PackageUtil.getHybridModuleDirectoryPath("ubt"));
                                        FileUtil.delDir(PackageUtil.getHybridModuleDirectoryPath("bridgejs"));
                                        PackageInstallManager.installPackageForProduct("ubt");
                                        PackageInstallManager.installPackageForProduct("bridgejs");
                                    }
                                    LogUtil.d("H5WebView", "doUpdateVisitedHistory-evaluateJavascript:" + value);
                                }
                            }

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51830, new Class[]{Object.class});
                                if (!proxyResult3.isSupported) {
                                    handleResult((String) value);
                                }
                            }
                        });
                        hookWebRequestWhenDnsHijacked(url);
                    }
                    // The superclass call and the host notification run for every URL, including
                    // those that got no script.
                    super.doUpdateVisitedHistory(view, url, isReload);
                    if (H5WebView.this.webViewEventListener != null) {
                        H5WebView.this.webViewEventListener.updateVisitedHistory(view, url, isReload);
                    }
                }
            }

            @Override // android.webkit.WebViewClient
            public void onLoadResource(WebView view, String url) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51819, new Class[]{WebView.class, String.class});
                if (!proxyResult2.isSupported) {
                    LogUtil.d("H5WebView", "onLoadResource---");
                }
            }

            @Override // android.webkit.WebViewClient
            public void onPageCommitVisible(WebView view, String url) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51820, new Class[]{WebView.class, String.class});
                if (!proxyResult2.isSupported) {
                    LogUtil.d("H5WebView", "onPageCommitVisible---");
                }
            }

            // Records the URL before checking legality, so isLegalURL judges the navigation
            // target. For a permitted target, plugins are added (no-op once added). Otherwise
            // window.name is reset on the attached view. The host's decision is returned; with no
            // host, false lets the WebView load the URL itself.
            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51821, new Class[]{WebView.class, String.class});
                if (proxyResult2.isSupported) {
                    return ((Boolean) proxyResult2.result).booleanValue();
                }
                LogUtil.d("H5WebView", "shouldOverrideUrlLoading:" + url);
                H5WebView.this.locationUrl = url;
                if (isLegalURL()) {
                    H5WebView h5WebView = H5WebView.this;
                    h5WebView.addPlugins(h5WebView.loadingHost, H5WebView.this.attachedWebView);
                } else {
                    H5WebView h5WebView2 = H5WebView.this;
                    h5WebView2.setWindowName(h5WebView2.attachedWebView);
                }
                String mesage = "加载URL :" + url;
                sendLogMessage(mesage);
                return H5WebView.this.webViewEventListener != null && H5WebView.this.webViewEventListener.overrideUrlLoading(view, url);
            }

            // The host decides first; when there is no host, or it returns false, the request is
            // cancelled rather than proceeding over the failed certificate.
            @Override // android.webkit.WebViewClient
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 51822, new Class[]{WebView.class, SslErrorHandler.class, SslError.class});
                if (!proxyResult2.isSupported) {
                    if (error != null && LogUtil.xlgEnabled()) {
                        LogUtil.f("SSL_ERROR", error.toString());
                    }
                    if (H5WebView.this.webViewEventListener == null || !H5WebView.this.webViewEventListener.handleReceivedSslError(view, handler, error)) {
                        handler.cancel();
                    }
                }
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, request, errorResponse}, this, changeQuickRedirect, false, 51824, new Class[]{WebView.class, WebResourceRequest.class, WebResourceResponse.class});
                if (!proxyResult2.isSupported) {
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            // The platform error code is mapped by PackageLogUtil into the package error's code
            // before the failure report; the host then receives the raw code.
            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 51825, new Class[]{WebView.class, Integer.TYPE, String.class, String.class});
                if (!proxyResult2.isSupported) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    ctrip.android.pkg.Error error = new ctrip.android.pkg.Error(PackageLogUtil.formatNetworkErrorCode(errorCode), description);
                    reportLoadFailed(failingUrl, error);
                    if (H5WebView.this.webViewEventListener != null) {
                        H5WebView.this.webViewEventListener.receivedError(view, errorCode, description, failingUrl);
                    }
                }
            }

            // Each start after the first ends the previous page view. window.name is set if
            // allowed, and bridge state is reset before the host is told.
            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 51823, new Class[]{WebView.class, String.class, Bitmap.class});
                if (!proxyResult2.isSupported) {
                    LogUtil.d("H5WebView", "onPageStarted:" + url);
                    if (this.isFirstStart) {
                        this.isFirstStart = false;
                    } else {
                        LogUtil.endPageView();
                    }
                    setWindowNameIfNeed(view);
                    resetBridgeState();
                    if (H5WebView.this.webViewEventListener != null) {
                        H5WebView.this.webViewEventListener.onPageStarted(view, url, favicon);
                    }
                }
            }

            // Runs the following in order. Plugins are retried on Nubia devices. Success is
            // reported (no-op if a failure was already reported for this load). The timeout watch
            // is stopped, the bridge is checked by one of two paths, and the host is notified.
            // Both checks are asynchronous, so the flag passed to the host is usually false after
            // the start-time reset, unless the page already called bridgeJSReadyNotifyFromJS.
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView view, String url) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51826, new Class[]{WebView.class, String.class});
                if (!proxyResult2.isSupported) {
                    LogUtil.d("H5WebView", "onPageFinished-url：" + url);
                    super.onPageFinished(view, url);
                    if (DeviceUtil.isNubia()) {
                        H5WebView h5WebView = H5WebView.this;
                        h5WebView.addPlugins(h5WebView.loadingHost, H5WebView.this.attachedWebView);
                    }
                    reportLoadSuccess(url);
                    if (H5WebView.this.h5Timeout != null) {
                        H5WebView.this.h5Timeout.stop();
                    }
                    // The Hybrid_Load_Opt switch selects a single callback check instead of the
                    // retrying probe.
                    if (H5WebView.this.isLoadOptEnabled()) {
                        checkBridgeAfterLoad();
                    } else {
                        checkBridgeIsSupported();
                    }
                    logDebugState(view);
                    if (H5WebView.this.webViewEventListener != null) {
                        H5WebView.this.webViewEventListener.onPageFinished(view, url, H5WebView.this.isBridgeSupport, false);
                    }
                }
            }

            // The string-only overload adds nothing and defers to the superclass.
            @Override // android.webkit.WebViewClient
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51828, new Class[]{WebView.class, String.class});
                return proxyResult2.isSupported ? (WebResourceResponse) proxyResult2.result : super.shouldInterceptRequest(view, url);
            }

            // Called by the WebView off the UI thread for each resource. It first gives
            // shouldInterceptResourceRequest a chance, then tags the request with two
            // personalization headers ("1" or "0"). It then lets shouldProxyResourceRequest fetch
            // it. A null result from both falls back to normal WebView loading.
            @Override // android.webkit.WebViewClient
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{view, request}, this, changeQuickRedirect, false, 51827, new Class[]{WebView.class, WebResourceRequest.class});
                if (proxyResult2.isSupported) {
                    return (WebResourceResponse) proxyResult2.result;
                }
                // A request without a URL cannot be matched or proxied, so it goes straight to the
                // default handling.
                if (request == null || request.getUrl() == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                String url = request.getUrl().toString();
                WebResourceResponse response = shouldInterceptResourceRequest(view, url);
                if (response != null) {
                    return response;
                }
                String method = request.getMethod();
                Map<String, String> headers = request.getRequestHeaders();
                if (headers == null) {
                    headers = new HashMap();
                }
                headers.put("x-ctx-personal-recommend", FoundationFacade.getConfig().isPersonalRecommendEnabled() ? "1" : "0");
                headers.put("x-ctx-personal-ads-recommend", FoundationFacade.getConfig().isPersonalAdsRecommendEnabled() ? "1" : "0");
                WebResourceResponse response2 = shouldProxyResourceRequest(url, headers, method);
                if (response2 != null) {
                    return response2;
                }
                return super.shouldInterceptRequest(view, request);
            }
        };
    }

    public IWebViewEventListener getMwebViewEventListener() {
        return this.webViewEventListener;
    }

    /**
     * Traces the resource URL against the current loadURL for deprecated-API tracking and always
     * returns null, so the request continues down the pipeline.
     */
    public WebResourceResponse shouldInterceptResourceRequest(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 51775, new Class[]{WebView.class, String.class});
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        if (!TextUtils.isEmpty(url) && view != null) {
            DepercatedApiTraceUtil.devJsTrace(url, this.loadURL);
        }
        return null;
    }

    /**
     * Fetches http(s) GET-style requests through the app's proxy; POST requests, requests with an
     * empty method and non-http URLs return null and load normally. A null proxy response is
     * returned as null, which also falls back. A response whose reason phrase is not "OK" is
     * rewritten to "OK" with the same status code before the redirect handling below.
     */
    public WebResourceResponse shouldProxyResourceRequest(String url, Map<String, String> headers, String method) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, headers, method}, this, changeQuickRedirect, false, 51776, new Class[]{String.class, Map.class, String.class});
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        if (!TextUtils.isEmpty(url) && url.startsWith("http") && !TextUtils.isEmpty(method) && !method.equalsIgnoreCase("post")) {
            if (this.webResourceRequestProxy == null) {
                this.webResourceRequestProxy = HttpServiceProxyClient.getInstance().getWebViewResourceRequestProxy();
            }
            if (headers == null) {
                headers = new HashMap<>();
            }
            // Copies the headers before the proxy call, so a redirect request gets them as they
            // were before the first fetch.
            Map<String, String> newHeaders = new HashMap<>(headers);
            WebResourceResponse webResourceResponse = this.webResourceRequestProxy.proxyWebViewResourceRequest(url, headers, "GET");
            if (webResourceResponse != null && !"OK".equals(webResourceResponse.getReasonPhrase())) {
                webResourceResponse.setStatusCodeAndReasonPhrase(webResourceResponse.getStatusCode(), "OK");
                // For a subresource, the proxy's redirect handling is tried, falling back to the
                // first response. Only the original top-level URL takes the path below.
                if (!url.equals(this.mOriginalLoadUrl)) {
                    WebResourceResponse responseRedirect = this.webResourceRequestProxy.proxyWebViewRedirectRequest(url, newHeaders, "GET");
                    return responseRedirect != null ? responseRedirect : webResourceResponse;
                }
                // For the top-level URL, the redirect Location is loaded as a new page. This
                // thread waits on the latch until the posted loadUrl has run, then returns the
                // first response's body as UTF-8 HTML. Without a Location header the response is
                // returned as it is.
                final CountDownLatch latch = new CountDownLatch(1);
                final String loadUrl = HttpServiceProxyClient.getRedirectLocationUrl(url, webResourceResponse.getResponseHeaders());
                if (TextUtils.isEmpty(loadUrl)) {
                    return webResourceResponse;
                }
                ThreadUtils.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51831, new Class[0]);
                        if (!proxyResult2.isSupported) {
                            loadUrl(loadUrl);
                            latch.countDown();
                        }
                    }
                });
                try {
                    // An interruption ends the wait early and is otherwise ignored; the response
                    // below is still returned.
                    latch.await();
                } catch (InterruptedException e) {
                }
                return new WebResourceResponse("text/html", "UTF-8", webResourceResponse.getData());
            }
            return webResourceResponse;
        }
        return null;
    }

    public boolean isLegalURL() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51732, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (LogUtil.xlgEnabled() || Env.isTestEnv()) {
            return true;
        }
        if (TextUtils.isEmpty(this.loadURL)) {
            H5SourceEnum h5SourceEnum = this.sourceEnum;
            if (h5SourceEnum != null && (h5SourceEnum == H5SourceEnum.CRN || this.sourceEnum == H5SourceEnum.Business)) {
                return true;
            }
        }
        if (StringUtil.emptyOrNull(this.loadURL)) {
            return false;
        }
        boolean isLocalFileURL = this.loadURL.startsWith("file://");
        boolean isCtripURL = StringUtil.isCtripURL(this.loadURL);
        if ((isLocalFileURL || isCtripURL) && TextUtils.isEmpty(this.locationUrl)) {
            return true;
        }
        if (!StringUtil.emptyOrNull(this.locationUrl) && StringUtil.isCtripURL(this.locationUrl)) {
            return true;
        }
        if ((isLocalFileURL || isCtripURL) && !StringUtil.emptyOrNull(this.locationUrl) && !this.locationUrl.startsWith("http")) {
            return true;
        }
        boolean isLegalURL = StringUtil.isCtripURL(this.locationUrl);
        if (isLegalURL) {
            return true;
        }
        if (WebContainerSwitches.isMarketAdUrlDisabled()) {
            LogUtil.d("load url", "marketrequireinjectmarketadjsurl disable");
        } else if (!isLegalURL && ((this.loadURL.toLowerCase() != null && this.loadURL.toLowerCase().contains("marketrequireinjectmarketadjsurl")) || (!StringUtil.emptyOrNull(this.locationUrl) && this.locationUrl.toLowerCase() != null && this.locationUrl.toLowerCase().contains("marketrequireinjectmarketadjsurl")))) {
            isLegalURL = true;
        }
        LogUtil.d("load url", "isLocalFileURL=====" + String.valueOf(isLocalFileURL) + " isCtripURL=" + isCtripURL + " locationURL=" + this.locationUrl);
        return isLegalURL;
    }

    /**
     * Evaluates the script on the UI thread and hands the JSON-encoded result string to the
     * listener, if one is given. This is the path the bridge probe and sentinel callbacks rely on.
     */
    public void asyncExcuteJS(final String js, final JavaScriptExecuteResultListener resultListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{js, resultListener}, this, changeQuickRedirect, false, 51791, new Class[]{String.class, JavaScriptExecuteResultListener.class});
        if (!proxyResult.isSupported) {
            final H5WebView webView = this;
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                @TargetApi(19)
                public void run() {
                    PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51837, new Class[0]);
                    if (!proxyResult2.isSupported) {
                        webView.evaluateJavascript(js, new ValueCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void handleResult(String value) {
                                PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51838, new Class[]{String.class});
                                if (!proxyResult3.isSupported && resultListener != null) {
                                    resultListener.onResult(value);
                                }
                            }

                            @Override // android.webkit.ValueCallback
                            public void onReceiveValue(Object value) {
                                PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51839, new Class[]{Object.class});
                                if (!proxyResult3.isSupported) {
                                    handleResult((String) value);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Delegates to utilEventListener instead of this view; it silently does nothing for an empty
     * script, a null listener or no util listener.
     */
    public void customAsyncExcuteJS(String js, JavaScriptExecuteResultListener resultListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{js, resultListener}, this, changeQuickRedirect, false, 51792, new Class[]{String.class, JavaScriptExecuteResultListener.class});
        if (!proxyResult.isSupported && !StringUtil.emptyOrNull(js) && resultListener != null && this.utilEventListener != null) {
            this.utilEventListener.asyncExecuteJS(js, resultListener);
        }
    }

    /**
     * Called by the page when its bridge is ready. Setting the flag makes any queued probe return
     * early in checkBridgeIsSupported, and the host callback fires even if the probe already fired
     * it.
     */
    public void bridgeJSReadyNotifyFromJS() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51770, new Class[0]);
        if (!proxyResult.isSupported) {
            this.isBridgeSupport = true;
            UBTLogUtil.logDevTrace("o_app_ready", null);
            if (this.jsLoadFinishCallback != null) {
                this.jsLoadFinishCallback.onJsLoadFinished();
            }
        }
    }

    private void sendVersionInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51788, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("version", H5Util.getAppVersion(getContext()));
            info.put("platform", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the scroll to the superclass first, then to webViewScrollListener when one is set.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Object[] objArr = {new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[4];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = cls;
        clsArr[3] = cls;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 51724, clsArr);
        if (!proxyResult.isSupported) {
            super.onScrollChanged(l, t, oldl, oldt);
            H5WebViewScrollListener h5WebViewScrollListener = this.webViewScrollListener;
            if (h5WebViewScrollListener != null) {
                h5WebViewScrollListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public void onResume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51750, new Class[0]);
        if (!proxyResult.isSupported) {
            super.onResume();
            LogUtil.d("ZZ", "H5WebView onResume");
        }
    }

    @Override
    public void onPause() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51751, new Class[0]);
        if (!proxyResult.isSupported) {
            super.onPause();
            LogUtil.d("ZZ", "H5WebView onPause");
        }
    }

    /**
     * Full teardown from the host. It lowers the package use count for loadURL, then
     * destroyWebViewPlugin clears plugins and destroys the view. The redirect map is emptied and
     * the activity dropped. Finally any queued bridge retry is cancelled.
     */
    public void clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51723, new Class[0]);
        if (!proxyResult.isSupported) {
            PackageCacheUtil.decreaseProductUsedCount(this.loadURL);
            destroyWebViewPlugin();
            ConcurrentHashMap<String, String> concurrentHashMap = this.urlRedirectMap;
            if (concurrentHashMap != null) {
                concurrentHashMap.clear();
            }
            this.activity = null;
            this.mainHandler.removeCallbacks(this.bridgeCheckRunnable);
        }
    }

    /**
     * Lets each plugin release its own state, then empties and nulls the list; the null check at
     * the start makes a second call a no-op.
     */
    public void clearPlugin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51761, new Class[0]);
        if (!proxyResult.isSupported && this.pluginList != null) {
            int i = 0;
            while (i < this.pluginList.size()) {
                H5Plugin h5Plugin = this.pluginList.get(i);
                if (h5Plugin != null) {
                    h5Plugin.clear();
                }
                i++;
            }
            this.pluginList.clear();
            this.pluginList = null;
        }
    }

    /**
     * Stops the timeout watch and queued bridge retries before the superclass destroy, so neither
     * runs against a destroyed WebView. The host references are then dropped and destroyed is
     * marked.
     */
    @Override
    public void destroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51762, new Class[0]);
        if (!proxyResult.isSupported) {
            if (this.h5Timeout != null) {
                this.h5Timeout.stop();
            }
            this.mainHandler.removeCallbacks(this.bridgeCheckRunnable);
            super.destroy();
            this.mOriginalLoadUrl = null;
            this.activity = null;
            this.loadingHost = null;
            this.attachedWebView = null;
            this.destroyed = true;
        }
    }

    /**
     * Resets bridge state and clears plugins before destroy, and drops the event listener first,
     * so callbacks arriving during teardown go nowhere. It ends with destroy, so the timeout and
     * retry cleanup there also run.
     */
    public void destroyWebViewPlugin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51760, new Class[0]);
        if (!proxyResult.isSupported) {
            resetBridgeState();
            clearPlugin();
            this.destroyed = true;
            this.webViewEventListener = null;
            removeAllViews();
            destroy();
            LogUtil.d("ZZ", "destroyWebViewPlugin ");
        }
    }

    /**
     * Mirrors isBridgeSupport only when the probe listener gets a result;
     * bridgeJSReadyNotifyFromJS and checkBridgeCallbackExists do not update it.
     */
    public boolean bridgeInjectSuccess = false;
    public boolean isCached = false;
    private boolean thirdH5PageSkipDialogFlag = false;
    private int progress = 0;

    /**
     * Same value as getCurrentLoadURL: the URL of the last top-level load or init, not the page's
     * current location.
     */
    public String getLoadURL() {
        return this.loadURL;
    }

    public String getCurrentLoadURL() {
        return this.loadURL;
    }

    public String getCurrentLocationURL() {
        return this.locationUrl;
    }

    public H5SourceEnum getH5SourceEnum() {
        return this.sourceEnum;
    }

    public boolean isWebPageLoadTimeout = false;
    /**
     * Replaced for each load by startLoadTimeout, and stopped by onPageFinished and destroy.
     */
    public H5LoadTimeoutController h5Timeout;
    private boolean hasProxyStrategy = false;
    private boolean enableProxyStrategy = false;

    /**
     * Watches the page load: when it takes too long, LoadTimeoutStopper stops it and hides the
     * loading view; onPageFinished ends the watch.
     */
    private void startLoadTimeout(String url) {
        // Only one watch runs at a time, so a new load never leaves the previous page's timer
        // running.
        if (this.h5Timeout != null) {
            this.h5Timeout.stop();
        }
        this.isWebPageLoadTimeout = false;
        // The watch holds this view only weakly, so it does not keep a destroyed view reachable.
        this.h5Timeout = new H5LoadTimeoutController(url, new java.lang.ref.WeakReference<>(this));
        this.h5Timeout.addCallback(new LoadTimeoutStopper());
        this.h5Timeout.start();
    }

    public boolean hasProxyStrategy() {
        return this.hasProxyStrategy;
    }

    public void setHasProxyStrategy(boolean hasProxyStrategy) {
        this.hasProxyStrategy = hasProxyStrategy;
    }

    public void setEnableProxyStrategy(boolean enableProxyStrategy) {
        this.enableProxyStrategy = enableProxyStrategy;
    }

    public boolean isEnableProxyStrategy() {
        return this.enableProxyStrategy;
    }

    /**
     * The trace fields with the page URL and the load watch's request record added.
     */
    public Map<String, String> wrapTraceInfo(HashMap<String, String> extras) {
        // The given map is filled in place and returned, so the caller's map also gains these
        // keys; null gets a fresh map. Timeout fields are added only while a watch exists.
        HashMap<String, String> info = extras != null ? extras : new HashMap<>();
        info.put("loadURL", this.loadURL == null ? "" : this.loadURL);
        if (this.h5Timeout != null) {
            info.putAll(this.h5Timeout.getTraceInfo());
            info.put("timeoutSeconds", String.valueOf(this.h5Timeout.getTimeoutSeconds()));
        }
        return info;
    }

    public void hideLoadingViewInActivity() {
        hideLoading();
    }

    /**
     * Reports what the page showed when its load timed out: its URL, title and text length.
     */
    public void uploadWebViewContent() {
        final String url = this.loadURL;
        // evaluateJavascript must be called on the UI thread, and this method does not switch
        // threads. The script's string result comes back JSON-encoded: a title "Home" with 42
        // characters of text arrives as "\"Home|42\"", quotes included.
        evaluateJavascript("(function(){return document.title+'|'+(document.body?document.body.innerText.length:0);})()", value -> {
            HashMap<String, String> data = new HashMap<>();
            data.put("url", url == null ? "" : url);
            data.put("content", value == null ? "" : value);
            UBTLogUtil.logDevTrace("o_hy_load_timeout_content", wrapTraceInfo(data));
        });
    }

    public boolean isThirdH5PageSkipDialogFlag() {
        return this.thirdH5PageSkipDialogFlag;
    }

    public void setThirdH5PageSkipDialogFlag(boolean flag) {
        this.thirdH5PageSkipDialogFlag = flag;
    }

    public void updateProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The web view runs the scripts that its host sends to the page itself.
     */
    public H5WebView getLoadJsHolder() {
        return this;
    }

    /**
     * Sends an event to the page's bridge: {"tagname": event, "param": data}.
     */
    public void eventCallBackToH5(String event, String errorCode, Object data) {
        // errorCode goes into error_code only when it is non-empty and is not the
        // "from_sotp_send_http_requst" sentinel. Like every callBackToH5, nothing is sent unless
        // the page is permitted or its bridge is known.
        callBackToH5(event, errorCode, data);
    }
}
