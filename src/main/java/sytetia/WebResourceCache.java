/*
 * Prefetches a web page over HTTP before a WebView asks for it, and hands the prepared response to
 * one later reader. prefetch builds request headers and starts an asynchronous GET. Its callback
 * leads either to handleResponse, which rewrites HTML through injectScripts and stores a
 * CacheEntry, or to handleFailure, which may refetch through a resource proxy or store a
 * host-keyed placeholder. The success and failure paths count down the latch that prefetch
 * creates. takeCachedEntry waits on that latch, then removes and returns the entry for a URL or,
 * failing that, for its host. The cache and the latch are shared through the instance from
 * getInstance.
 */
package sytetia;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.view.H5ScriptLoader;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.business.proxy.HttpServiceProxyClient;
import ctrip.business.proxy.IWebViewResourceRequestProxy;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import app.webcontainer.WebContainerSwitches;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

public class WebResourceCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and shared by all callers. It holds at most two entries, so storing a third evicts
     * the least recently used one. Keys are full URLs, or bare hosts for certificate-failure
     * placeholders.
     */
    private static LruCache<String, CacheEntry> cache = new LruCache<>(2);
    /**
     * Created afresh by each prefetch, counted down by releaseLatch and awaited by
     * takeCachedEntry. It stays null until the first prefetch, so a read before any prefetch does
     * not wait.
     */
    CountDownLatch latch;
    /**
     * Obtained lazily on the first fallback request in fetchViaProxy and reused afterwards.
     */
    private IWebViewResourceRequestProxy webViewProxy;

    /**
     * Page-side script that injectScripts places right after the first <head> tag. It creates
     * window.webxPerfData once, recording the page URL. It also defines two hook functions that
     * store the current time as a string under the resource's src or href, in the onload or the
     * onerror map.
     */
    static String perfHookScript = "<script>" +
            "if(!window.webxPerfData){" +
            "window.webxPerfData={'url':window.location.href};" +
            "window.webxPerfData.onload={};" +
            "window.webxPerfData.onerror={};" +
            "window.webxHookOnLoad=function(e){var url=e.src||e.href||'';window.webxPerfData.onload[url]=new Date().getTime() + ''};" +
            "window.webxHookOnError=function(e){var url=e.src||e.href||'';window.webxPerfData.onerror[url]=new Date().getTime() + ''}}" +
            ";</script>";

    private WebResourceCache() {
    }
    /**
     * Returns the holder's instance unless PatchProxy reports the call as supported, in which case
     * PatchProxy's result is returned. Each method below starts with the same check and skips its
     * body in that case.
     */
    public static final WebResourceCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 51950, new Class[0]);
        if (result.isSupported) {
            return (WebResourceCache) result.result;
        }
        return InstanceHolder.instance;
    }

    /**
     * Called at the end of the response and failure paths, so a thread blocked in takeCachedEntry
     * wakes even when nothing was stored. Counting down a latch already at zero has no effect, so
     * a repeated call changes nothing.
     */
    private void releaseLatch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51958, new Class[0]).isSupported) {
            return;
        }
        // 异常分支下，确保takeCachedEntry方法不会永久阻塞
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Drains the response stream into a string in 1024-byte chunks. For a 2500-byte body the reads
     * return 1024, 1024 and 452 bytes, then -1.
     */
    private String readResponseBody(WebResourceResponse webResourceResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webResourceResponse}, this, changeQuickRedirect, false, 51957, new Class[]{WebResourceResponse.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        String body = "";
        if (webResourceResponse == null || webResourceResponse.getData() == null) {
            return body;
        }
        try {
            InputStream inputStream = webResourceResponse.getData();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            body = output.toString("UTF-8");
            // The stream can be read only once, so it is replaced by a fresh stream over the same
            // text. The body is decoded as UTF-8 whatever charset the response declares. Null data
            // yields "", and a read error is rethrown.
            webResourceResponse.setData(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
        return body;
    }

    /**
     * Flattens multi-valued headers into the single-value map that WebResourceResponse takes. A
     * header is kept only when it has exactly one value, so a header that arrives with two values
     * is dropped entirely. With the cookie switch on, Set-Cookie values are written into the
     * WebView's CookieManager for this url instead of being copied. With the cache-header switch
     * off, Cache-Control, Expires and Etag are dropped. Any exception is swallowed, and the
     * headers gathered so far are returned.
     */
    private HashMap<String, String> convertHeaders(String url, Map<String, List<String>> javaHeaders) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, javaHeaders}, this, changeQuickRedirect, false, 51964, new Class[]{String.class, Map.class});
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        HashMap<String, String> responseHeaders = new HashMap<>();
        try {
            if (javaHeaders != null) {
                boolean isPreloadSetCookieEnabled = WebContainerSwitches.isPreloadSetCookieEnabled();
                boolean isPreloadCacheHeaderEnabled = WebContainerSwitches.isPreloadCacheHeaderEnabled();
                for (Map.Entry<String, List<String>> entry : javaHeaders.entrySet()) {
                    if (isPreloadSetCookieEnabled && "Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                        List<String> cookieShipperStrings = entry.getValue();
                        for (String cookieShipperString : cookieShipperStrings) {
                            CookieManager.getInstance().setCookie(url, cookieShipperString);
                        }
                    } else if (!isPreloadCacheHeaderEnabled &&
                            ("Cache-Control".equalsIgnoreCase(entry.getKey()) ||
                            "Expires".equalsIgnoreCase(entry.getKey()) ||
                            "Etag".equalsIgnoreCase(entry.getKey()))) {
                        // 缓存相关头跳过
                    } else {
                        List<String> values = entry.getValue();
                        if (values != null && values.size() == 1) {
                            responseHeaders.put(entry.getKey(), values.get(0));
                        }
                    }
                }
            }
        } catch (Throwable ex) {
        }
        return responseHeaders;
    }

    private Map<String, String> splitUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51960, new Class[]{String.class});
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, String> urlMap = new HashMap<>();
        Uri uri = Uri.parse(url);
        if (uri != null) {
            urlMap.put("host", uri.getHost());
            urlMap.put("path", uri.getPath());
            urlMap.put("query", uri.getQuery());
            urlMap.put("realUrl", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        }
        return urlMap;
    }

    /**
     * Rewrites an HTML page before it is cached. Every <script and <link tag gets onload and
     * onerror attributes that call the perfHookScript hooks when they exist. The hook script goes
     * in after these replacements, so its own script tag is not rewritten. A page without a <head>
     * tag gets no script at all.
     */
    private String injectScripts(String htmlContent, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{htmlContent, url}, this, changeQuickRedirect, false, 51963, new Class[]{String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // 异常处理 需要监听js异常
        String responseBody = htmlContent
                .replaceAll("<script", "<script onload=if(window.webxHookOnLoad){window.webxHookOnLoad(this);} onerror=if(window.webxHookOnError){window.webxHookOnError(this);}")
                .replaceAll("<link", "<link onload=if(window.webxHookOnLoad){window.webxHookOnLoad(this);} onerror=if(window.webxHookOnError){window.webxHookOnError(this);}")
                .replaceFirst("<head>", "<head>\n" + WebResourceCache.perfHookScript);
        // 注入公共bridge(只对自身域名或测试环境进行bridge注入)
        if (!StringUtil.isCtripURL(url)  && !Env.isTestEnv()) {
            return responseBody;
        } else {
            // The bridge script goes in after the same first <head>, so it ends up ahead of the
            // hook script. It is added only when the url passes StringUtil's own-domain check or
            // Env reports a test environment. quoteReplacement keeps any $ or backslash in the
            // bridge text literal, so they are not read as group references.
            return responseBody.replaceFirst("<head>", Matcher.quoteReplacement("<head>\n<script type=\"text/javascript\">\n" + H5ScriptLoader.getBridgeScript() + "</script>\n"));
        }
    }

    /**
     * Treats a proxy response as HTML when its MIME type is exactly text/html. It also counts when
     * its header map holds a value under the key content-type that contains text/html, such as
     * text/html; charset=utf-8. A null response is not HTML.
     */
    private boolean isHtmlResponse(WebResourceResponse webResourceResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webResourceResponse}, this, changeQuickRedirect, false, 51962, new Class[]{WebResourceResponse.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (webResourceResponse == null) {
            return false;
        }

        String mimeType = webResourceResponse.getMimeType();
        if ("text/html".equals(mimeType)) {
            return true;
        }

        return webResourceResponse.getResponseHeaders() != null
                && webResourceResponse.getResponseHeaders().get("content-type") != null
                && webResourceResponse.getResponseHeaders().get("content-type").contains("text/html");
    }

    /**
     * html response
     */
    private boolean isHtmlCtripResponse(CtripHttpResponse response, String mimeType) {
        // Same test for a direct HTTP response. mimeType comes from the URL's file extension; when
        // that is not text/html, the response's content-type header decides.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response, mimeType}, this, changeQuickRedirect, false, 51961, new Class[]{CtripHttpResponse.class, String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if ("text/html".equals(mimeType)) {
            return true;
        }
        return response.getResponse().header("content-type") != null && response.getResponse().header("content-type").contains("text/html");
    }

    /**
     * 配置开关
     */
    private boolean isWebViewProxyEnabled() {
        // Reads the android_webview_enable flag from the SSLPinningConfig mobile config. With no
        // config model or no JSON, the result stays false.
        boolean enable = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51965, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        CtripMobileConfigManager.CtripMobileConfigModel sslPinMobileConfigModel = CtripMobileConfigManager.getMobileConfigModelByCategory("SSLPinningConfig");
        if (sslPinMobileConfigModel != null && sslPinMobileConfigModel.configJSON() != null) {
            enable = sslPinMobileConfigModel.configJSON().optBoolean("android_webview_enable", false);
        }
        return enable;
    }

    /**
     * 容灾判断,兜底域名是否无法解析
     */
    private boolean isHostUnreachable(Exception exception) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 51955, new Class[]{Exception.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // proxy switch
        if (exception == null || !WebContainerSwitches.isResourceProxyOpen()) {
            return false;
        }
        // A failure counts only while the resource-proxy switch is on, and only when its message
        // says a fixed fallback host could not be resolved or connected to. An empty message never
        // matches.
        String msg = exception.getMessage();
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        return msg.contains("Unable to resolve host \"m.travel.example\"")
                || msg.contains("Failed to connect to m.travel.example");
    }

    /**
     * Turns a successful HTTP response into a cached entry, then releases the latch. If response
     * or its inner response is null, the latch is still released and nothing is cached. An
     * IOException from reading the body passes to the caller, and onResponse then releases the
     * latch instead.
     */
    private void handleResponse(CtripHttpResponse response, String url, Long startTime) throws IOException {
        if (PatchProxy.proxy(new Object[]{response, url, startTime}, this, changeQuickRedirect, false, 51959, new Class[]{CtripHttpResponse.class, String.class, Long.class}).isSupported) {
            return;
        }
        if (response != null && response.getResponse() != null) {
            // The MIME type is guessed from the URL's extension. A URL without a known extension
            // gives null, so a non-HTML body is then stored with a null MIME type.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            WebResourceResponse webResourceResponse = null;
            String responseBody = "";
            if (isHtmlCtripResponse(response, mimeType)) {
                // 注入script
                responseBody = injectScripts(response.getResponse().body().string(), url);
                // The rewritten text is encoded with the default charset, which on Android is
                // UTF-8, matching the declared encoding.
                webResourceResponse = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(responseBody.getBytes()));
            } else {
                // Non-HTML bodies are stored byte for byte. responseBody stays empty for them, so
                // their contentLength is logged as 0.
                webResourceResponse = new WebResourceResponse(mimeType, "utf-8", new ByteArrayInputStream(response.getResponse().body().bytes()));
            }
            HashMap<String, String> responseHeaders = convertHeaders(url, response.getResponse().headers().toMultimap());
            webResourceResponse.setResponseHeaders(responseHeaders);
            // SSR判断
            boolean matched = responseBody.matches(WebContainerSwitches.getSsrRegex());
            // The elapsed time is now minus startTime, as a decimal string: a start of 1000 and a
            // finish of 1350 give 350.
            CacheEntry entry = new CacheEntry(matched, Long.toString(System.currentTimeMillis() - startTime), webResourceResponse, response.getResponse().request().url().toString(), url);
            // The entry is stored under the URL of the response's request rather than the url
            // argument, so takeCachedEntry finds it only by that URL. Any older entry under url is
            // removed first.
            cache.remove(url);
            cache.put(entry.getUrl(), entry);

            // metrics
            Map<String, String> mobileParams = new HashMap<>();
            mobileParams.put("url", response.getCall().request().url().toString());
            mobileParams.put("contentLength", responseBody.length() + "");
            JSONObject extraInfo = null;
            if (response.getCall().request() != null) {
                // Extra tracking fields attached to the request as a JSONObject tag are merged
                // into the metric.
                extraInfo = (JSONObject) response.getCall().request().tag(JSONObject.class);
            }
            if (extraInfo != null) {
                mobileParams.putAll(JsonUtils.parse(extraInfo.toString(), Map.class));
            }
            Map<String, String> wcTracks = new HashMap<>();
            Map<String, String> parts = splitUrl(response.getCall().request().url().toString());
            if (parts != null) {
                mobileParams.putAll(parts);
            }
            if (H5Registry.getFragmentDelegate() != null) {
                mobileParams.put("isOversea", H5Registry.getFragmentDelegate().isOversea() ? "1" : "0");
            }
            UBTLogUtil.logMetric("o_h5v2_cache_success", 0, mobileParams);
        }
        releaseLatch();
    }

    /**
     * Logs a failed prefetch and tries to recover. When the fallback host looks unreachable, the
     * page is fetched synchronously through the resource proxy before the latch is released, so a
     * waiting reader sees that entry. Otherwise, when the proxy config is on and the failure is a
     * certificate pinning or validation error, a host-keyed placeholder is cached. Both paths
     * release the latch.
     */
    private void handleFailure(CtripHttpFailure failure, String url, Map<String, String> requestHeader, Long startTime) {
        if (PatchProxy.proxy(new Object[]{failure, url, requestHeader, startTime}, this, changeQuickRedirect, false, 51954, new Class[]{CtripHttpFailure.class, String.class, Map.class, Long.class}).isSupported) {
            return;
        }
        Map<String, String> mobileParams = new HashMap<>();
        // Gathering the exception details is wrapped in a try, so a missing call or request only
        // costs metric fields.
        try {
            if (failure != null) {
                if (failure.getException() != null) {
                    mobileParams.put("exception", failure.getException().toString());
                    mobileParams.put("detailMessage", failure.getException().getMessage());
                    mobileParams.put("StackTraceElement", failure.getException().getStackTrace() != null ? Arrays.toString(failure.getException().getStackTrace()) : "");
                }
                mobileParams.put("url", failure.getCall().request().url().toString());
                if (H5Registry.getFragmentDelegate() != null) {
                    mobileParams.put("isOversea", H5Registry.getFragmentDelegate().isOversea() ? "1" : "0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 域名兜底
        if (isHostUnreachable(failure.getException())) {
            mobileParams.put("webResourceProxy", "1");
            // fetchViaProxy logs its own success or error metric with these parameters, so this
            // branch skips the error metric below.
            fetchViaProxy(url, requestHeader, startTime, mobileParams);
            releaseLatch();
            return;
        }
        if (isWebViewProxyEnabled()) {
            Throwable throwable = failure.getException();
            if (throwable != null && throwable instanceof SSLHandshakeException) {
                if (!TextUtils.isEmpty(throwable.getMessage()) && (throwable.getMessage().startsWith("Pin verification failed") || throwable.getMessage().startsWith("Certificate validation failed for"))) {
                    String requestUrl = Uri.parse(url).getHost();
                    // 控制demotion不预下载，放入缓存的时候不用填response这些字段
                    CacheEntry entry = new CacheEntry(true, "0", null, requestUrl, requestUrl);
                    entry.setUsed(true);
                    cache.remove(requestUrl);
                    cache.put(entry.getUrl(), entry);
                }
            }
        }
        // The latch is released before the error metric is built, so the waiting reader is not
        // held up by logging.
        releaseLatch();
        JSONObject _extra = null;
        if (failure.getCall().request() != null) {
            _extra = (JSONObject) failure.getCall().request().tag(JSONObject.class);
        }
        if (_extra != null) {
            mobileParams.putAll(JsonUtils.parse(_extra.toString(), Map.class));
        }
        Map<String, String> wcTracks = new HashMap<>();
        Map<String, String> parts = splitUrl(failure.getCall().request().url().toString());
        if (parts != null) {
            mobileParams.putAll(parts);
        }
        UBTLogUtil.logMetric("o_h5v2_cache_error", 0, mobileParams);
    }

    /**
     * Fetches url with GET through the resource proxy, on the calling thread. The caller's headers
     * are copied, so requestHeader is left unchanged, and an h5preloadproxy marker header is
     * added. HTML bodies are read, rewritten by injectScripts and put back as UTF-8 bytes. Other
     * bodies are cached unchanged, with matched false. The entry is keyed by url itself. Any
     * throwable is swallowed, so handleFailure goes on to release the latch.
     */
    private void fetchViaProxy(String url, Map<String, String> requestHeader, Long requestStartTime, Map<String, String> monitorInfo) {
        if (PatchProxy.proxy(new Object[]{url, requestHeader, requestStartTime, monitorInfo}, this, changeQuickRedirect, false, 51956, new Class[]{String.class, Map.class, Long.class, Map.class}).isSupported) {
            return;
        }
        try {
            if (webViewProxy == null) {
                webViewProxy = HttpServiceProxyClient.getInstance().getWebViewResourceRequestProxy();
            }
            Map<String, String> headers = requestHeader == null ? new HashMap<>() : requestHeader;
            Map<String, String> newHeader = new HashMap<>(headers);
            newHeader.put("h5preloadproxy", "1");
            WebResourceResponse webResourceResponse = webViewProxy.proxyWebViewResourceRequest(url, newHeader, "GET");
            if (webResourceResponse == null) {
                UBTLogUtil.logMetric("o_h5v2_cache_error", 0, monitorInfo);
                return;
            }
            boolean matched = false;
            if (isHtmlResponse(webResourceResponse)) {
                String responseBody = readResponseBody(webResourceResponse);
                // An empty body is left unrewritten but is still tested against the SSR pattern.
                if (!TextUtils.isEmpty(responseBody)) {
                    responseBody = injectScripts(responseBody, url);
                    webResourceResponse.setData(new ByteArrayInputStream(responseBody.getBytes(StandardCharsets.UTF_8)));
                }
                // SSR判断
                matched = responseBody.matches(WebContainerSwitches.getSsrRegex());
            }
            CacheEntry entry = new CacheEntry(matched, Long.toString(System.currentTimeMillis() - requestStartTime), webResourceResponse, url, url);
            cache.remove(url);
            cache.put(entry.getUrl(), entry);
            UBTLogUtil.logMetric("o_h5v2_cache_success", 0, monitorInfo);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Blocks, with no timeout, until the latest prefetch has finished, then removes and returns
     * the entry, so each stored entry is handed out at most once. It tries the full URL first,
     * then the URL's host, where certificate-failure placeholders are kept. The dev trace status
     * is success for a URL hit and fail for a host hit. It is unknown when nothing is found or the
     * wait is interrupted, and null is then returned.
     */
    public CacheEntry takeCachedEntry(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51952, new Class[]{String.class});
        if (result.isSupported) {
            return (CacheEntry) result.result;
        }
        try {
            if (latch != null) {
                latch.await();
            }
            if (cache != null) {
                CacheEntry entry = cache.get(url);
                cache.remove(url);
                if (entry != null) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("status", "success");
                    UBTLogUtil.logDevTrace("o_h5v2_get_response", param);
                    return entry;
                } else {
                    String hostKey = Uri.parse(url).getHost();
                    if (!TextUtils.isEmpty(hostKey)) {
                        entry = cache.get(hostKey);
                        cache.remove(hostKey);
                        if (entry != null) {
                            HashMap<String, String> param = new HashMap<>();
                            param.put("status", "fail");
                            UBTLogUtil.logDevTrace("o_h5v2_get_response", param);
                            return entry;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("status", "unknown");
        UBTLogUtil.logDevTrace("o_h5v2_get_response", param);
        return null;
    }

    /**
     * Checks only the full-URL key, without waiting on the latch and without removing anything, so
     * it can report false while a prefetch is still running. A hit counts as an access and moves
     * the entry up in LruCache's recency order.
     */
    public boolean hasCachedEntry(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51951, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (cache != null && cache.get(url) != null) {
            return true;
        }
        return false;
    }

    /**
     * Starts an asynchronous GET for url. It returns early if url is empty, does not start with
     * http, ends in .apk, carries disablepredownload=true or enableproxystrategy=1 in any letter
     * case, or is turned off by the switches.
     */
    public void prefetch(final String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 51953, new Class[]{String.class}).isSupported) {
            return;
        }
        // 校验url
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            return;
        }
        if (url.endsWith(".apk")) {
            // 过滤下载链接
            return;
        }
        if (url.toLowerCase().contains("disablepredownload=true")) {
            return;
        }
        if (url.toLowerCase().contains("enableproxystrategy=1")) {
            return;
        }
        // 开关控制(禁用/黑名单)
        if (WebContainerSwitches.isPreDownloadDisabled()) {
            return;
        }
        if (WebContainerSwitches.isInPreDownloadBlackList(url)) {
            return;
        }
        // Taken before the headers are built, so the recorded elapsed time includes header
        // preparation.
        final Long startTime = System.currentTimeMillis();
        H5Registry.getFragmentDelegate().checkToSetCookie();
        // A new latch replaces any earlier one, so takeCachedEntry waits only for this latest
        // prefetch.
        latch = new CountDownLatch(1);
        // 公共请求头
        final Map<String, String> headers = new HashMap<>();
        if (H5Util.isEnableCtripUA(url)) {
            String defaultUserAgent = DeviceUtil.getUserAgent();
            String localUserAgent = defaultUserAgent;
            if (H5Registry.getFragmentDelegate() != null && StringUtil.isNotEmpty(H5Registry.getFragmentDelegate().getUserAgent())) {
                localUserAgent = H5Registry.getFragmentDelegate().getUserAgent();
            }
            headers.put("User-Agent", localUserAgent);
        }
        headers.put("method", "GET");
        String cookie = CookieManager.getInstance().getCookie(url);
        if (StringUtil.isNotEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        // Delegate-supplied headers are added last, so they replace any User-Agent, method or
        // Cookie entry set above under the same key.
        Map<String, String> headersProxy = H5Registry.getFragmentDelegate().getRequestHeaders(url);
        if (headersProxy != null) {
            headers.putAll(headersProxy);
        }
        // The callback leads to handleFailure or handleResponse. headers and startTime are
        // captured so that the proxy fallback can resend the same headers and report the full
        // elapsed time.
        CtripHTTPClientV2.getInstance().asyncGetWithTimeout(url, null, new CtripHTTPCallbackV2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(CtripHttpFailure failure) {
                if (PatchProxy.proxy(new Object[]{failure}, this, changeQuickRedirect, false, 51969, new Class[]{CtripHttpFailure.class}).isSupported) {
                    return;
                }
                HashMap<String, String> param = new HashMap<>();
                UBTLogUtil.logDevTrace("o_h5v2_cache_fail_start", param);
                handleFailure(failure, url, headers, startTime);
            }

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 51970, new Class[]{CtripHttpResponse.class}).isSupported) {
                    return;
                }
                try {
                    HashMap<String, String> param = new HashMap<>();
                    UBTLogUtil.logDevTrace("o_h5v2_cache_success_start", param);
                    handleResponse(response, url, startTime);
                } catch (Exception e) {
                    releaseLatch();
                    Map<String, String> errorParams = new HashMap<>();
                    errorParams.put("message", e.getMessage());
                    UBTLogUtil.logDevTrace("o_h5v2_cache_success_error", errorParams);
                }
            }
        }, CtripHTTPClientV2.kDefaultTimeout, headers, "", true, false, true, 4, true);
    }

    /**
     * Holder idiom: the instance is created when InstanceHolder is first initialized, on the first
     * getInstance call. JVM class initialization runs that creation once, even across threads.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final WebResourceCache instance = new WebResourceCache();
    }
}
