package ctrip.android.view.h5v2.view.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ctrip.apm.uiwatch.UIWatchManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.h5.view.H5SourceEnum;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.debug.H5ConsoleUtils;
import ctrip.android.view.h5v2.debug.H5DebugUtils;
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener;
import ctrip.android.view.h5v2.invoke.H5JsInvoke;
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener;
import ctrip.android.view.h5v2.util.DepercatedApiTraceUtil;
import ctrip.android.view.h5v2.util.H5PdfUtil;
import ctrip.android.view.h5v2.util.H5Tools;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.foundation.sp.SharedPreferenceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import app.webcontainer.WebContainerSwitches;
import monitor.H5ResourceTimingRecorder;
import sytetia.CacheEntry;
import sytetia.WebResourceCache;

public class H5FragmentWebViewClient extends H5WebViewClientListener {
    /**
     * The Robust library sets this when a patch is installed. Each method first passes its
     * arguments to PatchProxy.proxy with it, and when the result isSupported, the method returns
     * the patched result or returns early without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<Activity> activityRef = null;
    private WeakReference<H5Fragment> fragmentRef = null;
    /**
     * False from onPageStarted until onPageFinished. shouldOverrideUrlLoading reads it to decide
     * whether an exit URL may finish the activity.
     */
    protected boolean pageFinished = false;
    /**
     * Holds the code from the last onReceivedError. onPageStarted and onPageFinished reset it to
     * 0, and getErrorCode exposes it.
     */
    private int errorCode = 0;
    /**
     * Held strongly, unlike the activity and fragment. It may be null, so the injection,
     * local-resource and override paths check it before use, though the main-frame cache path
     * reads isCached from it directly.
     */
    private H5WebView webView;
    private List<String> loadedUrls =  new ArrayList<>();
    /**
     * Holds the last URL seen by doUpdateVisitedHistory. It stays null until the first history
     * update, which is how that first update is told apart from later ones.
     */
    private String currentUrl;

    /**
     * Only the activity and fragment are weakly referenced, so this client does not keep them
     * alive after the page closes.
     */
    public H5FragmentWebViewClient(Activity activity, H5Fragment fragment,H5WebView webView) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
        this.webView = webView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, new Byte(isReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 52723, new Class[]{WebView.class, String.class, boolean.class});
        if (proxyResult.isSupported) {
            return;
        }
        H5Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The first history entry starts a UI watch check. Later entries refresh it only when the
        // URL differs, so a repeat of the same URL, such as a reload, triggers nothing.
        if (currentUrl == null) {
            fragment.doUIWatchCheck(url);
            currentUrl = url;
        } else if (!currentUrl.equals(url)) {
            fragment.refreshUIWatchCheck(url);
            currentUrl = url;
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 52730, new Class[]{WebView.class, String.class});
        if (proxyResult.isSupported) {
            return;
        }
        LogUtil.d("ZZ", "onPageFinished");
        H5Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The performance trace and the subclass hook run before any state change, so they still
        // see pageFinished as false for this page.
        H5JsInvoke.invokePerforManceTrace(webView, fragmentRef, 1);
        fragment.onPageFinishedForSubClass(view, url);

        // Starts an asynchronous check for window.Lizard in the page. Its result arrives later
        // through a listener.
        checkLizardIsSupported();
        // A finished load clears any earlier error code and marks the page done. After this,
        // shouldOverrideUrlLoading no longer finishes the activity on exit URLs.
        errorCode = 0;
        pageFinished = true;
        H5JsInvoke.isNeedinjectJSFile(webView, url, fragmentRef);
        H5DebugUtils.injectCqPointScript(webView);
        H5PdfUtil.alertPDFPageError(webView, url,fragmentRef);
    }

    /**
     * 准备开始加载
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, 52726, new Class[]{WebView.class, String.class, Bitmap.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Resetting here makes errorCode and pageFinished describe only the page that is now
        // loading.
        errorCode = 0;
        pageFinished = false;
        LogUtil.d("WW", "onPageStarteiew");
    }

    /**
     * 此方法功能：如果加载不成功（即没有网络时），该显示什么，该怎么做？
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 52727, new Class[]{WebView.class, int.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return;
        }
        LogUtil.d("ZZ", "onReceivedError" + " url = " + failingUrl);

        H5ConsoleUtils.logDebug("加载失败 :"+failingUrl+"\n" +"原因 :"+description);

        // The code is stored before the fragment check, so getErrorCode reports the failure even
        // when the fragment is already gone.
        this.errorCode = errorCode;
        H5Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // The loading view is hidden first so that the fail view, chosen by the error code, is not
        // covered.
        fragment.hideLoadingView();
        fragment.showLoadFailViewWithCode(errorCode);
    }

    @Override
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 52725, new Class[]{WebView.class, SslErrorHandler.class, SslError.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // All handling depends on LogUtil.xlgEnabled(). When it is off, or the URL is not https,
        // the host is empty, or the activity or fragment is gone, the method returns false without
        // calling the handler.
        if (LogUtil.xlgEnabled()) {
            final String url = error.getUrl();
            if (!StringUtil.isEmpty(url) && url.startsWith("https://")) {
                String host;
                try {
                    // A URI parse failure gives an empty host, which the check below turns into a
                    // false return.
                    host = new URI(url).getHost();
                } catch (Exception e) {
                    LogUtil.d(H5Fragment.TAG, "uri get host error");
                    host = "";
                }
                LogUtil.d(H5Fragment.TAG, "host=" + host);
                if (StringUtil.isEmpty(host)) {
                    return false;
                }
                Activity activity = activityRef.get();
                if (activity == null) {
                    return false;
                }
                H5Fragment h5Fragment = fragmentRef.get();
                if (h5Fragment == null) {
                    return false;
                }
                // A shared-preference boolean keyed by the host name itself marks hosts already
                // trusted. A true value lets the load proceed without any dialog.
                boolean sharedPreferForSSLDialog = SharedPreferenceUtil.getBoolean(host, false);
                if (!sharedPreferForSSLDialog) {
                    // Hosts containing this marker get the debug SSL dialog and fall through to
                    // return false. All other hosts get a confirmation dialog through the
                    // H5Registry delegate and return true.
                    if (host.contains(("corp.example"))) {
                        H5DebugUtils.showSslDialog(host, h5Fragment, activity);
                    } else {
                        H5Registry.getDelegate().showDialog(h5Fragment, "SSLDialog", "当前网站的证书来自不可信任的授权中心，是否信任并继续访问？",
                                "继续访问", "取消",
                                new H5Registry.DialogCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                });
                        return true;
                    }
                } else {
                    // For a previously trusted host, the handler continues the load and true
                    // reports the error as handled.
                    handler.proceed();
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 实现H5允许加载本地文件
     * <p>
     * 原理
     * 拦截以webx://local_resource开头的资源请求
     * 获取"webx://local_resource"后面的本地文件绝对路径
     * 根据文件的扩展名确定MIME类型
     * 返回该文件的InputStream
     */
    @Nullable
    private WebResourceResponse loadLocalResource(WebResourceRequest webResourceRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{webResourceRequest}, this, changeQuickRedirect, false, 52729, new Class[]{WebResourceRequest.class});
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        if (webResourceRequest != null
                && !TextUtils.isEmpty(webResourceRequest.getUrl().toString())
                && webResourceRequest.getUrl().toString().startsWith("webx://local_resource")) {
            // These defaults apply when webView is null: empty URLs and the Native source, which
            // are then passed to isLegalURL.
            String currentLoadUrl = "";
            String currentLocationUrl = "";
            H5SourceEnum currentSource = H5SourceEnum.Native;
            if (webView != null) {
                currentLoadUrl = webView.getCurrentLoadURL();
                currentLocationUrl = webView.getCurrentLocationURL();
                currentSource = webView.getH5SourceEnum();
            }
            Map<String, String> tagMap = new HashMap<>();
            tagMap.put("currentLoadUrl", currentLoadUrl);
            tagMap.put("currentLocationUrl", currentLocationUrl);
            tagMap.put("path", webResourceRequest.getUrl().toString());
            tagMap.put("type", "webx://local_resource");
            // Every local-resource visit is logged with both page URLs before the access check, so
            // denied requests are reported too.
            UBTLogUtil.logDevTrace("o_h5_sdcard_visit", tagMap);
            // Access is allowed when H5Util.isLegalURL accepts the page, or when either the load
            // URL or the location URL is in the sdcard white list.
            boolean legalH5 = H5Util.isLegalURL(currentLoadUrl, currentLocationUrl, currentSource);
            if (WebContainerSwitches.isInSdcardWhiteList(currentLoadUrl) || WebContainerSwitches.isInSdcardWhiteList(currentLocationUrl)) {
                legalH5 = true;
            }
            String path = webResourceRequest.getUrl().toString().replaceFirst("webx://local_resource", "");
            File file = new File(path);
            // A missing file or a disallowed page returns null, which leaves the request to the
            // WebView's normal loading.
            if (!file.exists() || !legalH5) {
                return null;
            }
            try {
                // The MIME type comes from the file extension, so png maps to image/png, and an
                // unknown extension gives a null type. The open stream is handed to the response
                // for the WebView to read.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
                FileInputStream in = new FileInputStream(file);
                return new WebResourceResponse(mimeType, "utf-8", in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, webResourceRequest}, this, changeQuickRedirect, false, 52728, new Class[]{WebView.class, WebResourceRequest.class});
        if (proxyResult.isSupported) {
            return (WebResourceResponse) proxyResult.result;
        }
        // 主文档命中缓存时：校验Pin，并上报SSR等扩展参数
        if (webResourceRequest.isForMainFrame() && !TextUtils.isEmpty(webResourceRequest.getUrl().toString())) {
            // Looks up the cache entry stored for this exact main-frame URL.
            CacheEntry cacheEntry = WebResourceCache.getInstance().takeCachedEntry(webResourceRequest.getUrl().toString());
            // An entry already marked as used is answered with an empty HTML response carrying
            // status 400 and "Pin verification failed", instead of serving the cached response
            // again.
            if (cacheEntry!= null && cacheEntry.isUsed()) {
                WebResourceResponse pinErrorResponse = new WebResourceResponse(
                        "text/html",
                        "utf-8",
                        null
                );
                pinErrorResponse.setStatusCodeAndReasonPhrase(400, "Pin verification failed");
                return pinErrorResponse;
            }
            // Serving from the cache needs a live activity and fragment. The activity's hashCode
            // selects the UI watch entry that receives the SSR, cachedInstance and TTFB values.
            if (cacheEntry!= null && cacheEntry.getResponse() != null) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return null;
                }
                H5Fragment h5Fragment = fragmentRef.get();
                if (h5Fragment == null) {
                    return null;
                }
                Map<String, String> extParam = new HashMap<>();
                extParam.put("SSR", cacheEntry.isMatched() ? "true" : "false");
                extParam.put("cachedInstance", webView.isCached ? "true" : "false");
                extParam.put("TTFB", cacheEntry.getElapsedMillis());
                UIWatchManager.getInstance().getWatchEntry(activity.hashCode()).setExtParams(extParam);
                // The cached response is returned only when the request URL exactly equals the
                // entry's URL; otherwise the main frame is left to the network. Main-frame
                // requests never reach the timing or local-resource code below.
                if (webResourceRequest.getUrl().toString().equals(cacheEntry.getUrl())) {
                    return cacheEntry.getResponse();
                }
            }
            return null;
        }
        // Matching is by suffix only, so a.js is timed but a.js?v=1 is not.
        if (webResourceRequest.getUrl().toString().endsWith(".css") ||
                webResourceRequest.getUrl().toString().endsWith(".js")) {
            H5ResourceTimingRecorder.getInstance().recordRequestStart(webResourceRequest.getUrl().toString(), System.currentTimeMillis());
        }
        if (!TextUtils.isEmpty(webResourceRequest.getUrl().toString()) && webView != null) {
            H5Fragment h5Fragment = fragmentRef.get();
            if (h5Fragment != null){
                // Each subresource URL is traced against the fragment's load URL.
                DepercatedApiTraceUtil.devJsTrace(webResourceRequest.getUrl().toString(), h5Fragment.getLoadURL());
            }
        }
        WebResourceResponse response = loadLocalResource(webResourceRequest);
        if (response == null) {
            return null;
        }
        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 52724, new Class[]{WebView.class, String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        LogUtil.d("ZZ", "shouldOverrideUrlLoading");
        Uri uri = Uri.parse(url);
        if (!StringUtil.emptyOrNull(url) && url.toLowerCase().startsWith("http")) {
            if (!StringUtil.emptyOrNull(uri.getPath()) && uri.getPath().endsWith(".pdf")) {
                view.loadUrl(H5PdfUtil.genPDFRequestUrl(url));
                return true;
            } else if (url.startsWith("http") && WebResourceCache.getInstance().hasCachedEntry(url)) {
                // The cached URL is loaded in this same WebView, where shouldInterceptRequest
                // looks it up again as a main-frame request.
                view.loadUrl(url);
                return true;
            }
        }
        // Exit URLs are always consumed by returning true. The activity is finished only when the
        // hit-test type is 0 (WebView.HitTestResult.UNKNOWN_TYPE) and the page has not finished
        // loading.
        if (H5Registry.getNavigator().isExitUrl(url)) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            if(hitTestResult != null && hitTestResult.getType() == 0) {
                Activity activity = activityRef.get();
                if (activity != null && !pageFinished) {
                    activity.finish();
                }
            }
            return true;
        }
        // Without a fragment or activity, returning false lets the WebView load the URL itself.
        H5Fragment h5Fragment = fragmentRef.get();
        if (h5Fragment == null) {
            return false;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        // H5Tools decides the remaining URLs. It receives the web view's third-party skip-dialog
        // flag, or false when no web view is held.
        return H5Tools.shouldOverrideUrlLoadingForSubClass(url, activity, webView != null ? webView.isThirdH5PageSkipDialogFlag() : false);
    }

    /**
     * 检查当前的H5页面对Lizard的支持情况
     */
    private void checkLizardIsSupported() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 52731, new Class[]{});
        if (proxyResult.isSupported) {
            return;
        }
        if (webView == null) {
            return;
        }
        // The listener runs when the script result arrives. It re-reads both weak references and
        // moves to the UI thread before acting.
        JavaScriptExecuteResultListener listener = new JavaScriptExecuteResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResult(final String value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52734, new Class[]{String.class});
                if (proxyResult.isSupported) {
                    return;
                }
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                final H5Fragment fragment = fragmentRef.get();
                if (fragment == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 52735, new Class[]{});
                        if (proxyResult.isSupported) {
                            return;
                        }
                        // parseBoolean is true only for the string "true" in any case. Any other
                        // value, including null, counts as unsupported and schedules the forced
                        // hide.
                        final boolean isSupported = Boolean.parseBoolean(value);
                        if (!isSupported) {
                            // This is a delay in milliseconds, so 3000 is three seconds.
                            int timeOut = 3000;
                            // 如果不支持，则等3秒后强制隐藏加载视图
                            ThreadUtils.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                                @Override
                                public void run() {
                                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 52736, new Class[]{});
                                    if (proxyResult.isSupported) {
                                        return;
                                    }
                                    // The fragment is read again when the delayed task runs,
                                    // because it may have been released during the wait.
                                    H5Fragment fragment = fragmentRef.get();
                                    if (fragment == null) {
                                        return;
                                    }
                                    fragment.hideLoadingView();
                                    // Records a forced hide as a metric with value 0 and no tags.
                                    UBTLogUtil.logMetric(
                                            "o_force_hide_loading_view",
                                            0, null);
                                }
                            }, timeOut);
                        }
                        LogUtil.d("js check", "end checkLizardIsSupported: " + value);
                    }
                });
            }
        };
        // The load URL is read only for the log line below.
        String url = fragmentRef.get().getLoadURL();
        LogUtil.d("js check","Start checkLizardIsSupported: "+url);
        // The page evaluates (window.Lizard!=undefined), and the listener receives the result as a
        // string.
        webView.getLoadJsHolder().asyncExcuteJS("(window.Lizard!=undefined)", listener);
    }

    /**
     * Returns 0 after onPageStarted or onPageFinished. After onReceivedError it returns the
     * received code until the next start or finish.
     */
    public int getErrorCode() {
        return errorCode;
    }

}
