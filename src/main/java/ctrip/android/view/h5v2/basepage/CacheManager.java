/*
 * Prefetches an H5 page over HTTP before a WebView asks for it, and hands the result over once.
 * preLoadBasePageHTMLResource builds request headers, opens preloadLatch and starts an async GET.
 * The success callback wraps the body in a WebResourceResponse and stores it in a two-entry
 * LruCache; for HTML it first adds load/error hooks and injected scripts. The failure callback may
 * instead retry through a resource proxy, or store an SSL-pinning failure marker. After their
 * cache writes the callbacks count the latch down, and getBasePageHTMLResource waits on it before
 * removing and returning the entry by URL or host.
 */
package ctrip.android.view.h5v2.basepage;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.view.H5LizardSupport;
import ctrip.android.view.h5v2.HybridConfigV2;
import ctrip.android.view.h5v2.config.H5MobileConfig;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.business.proxy.HttpServiceProxyClient;
import ctrip.business.proxy.IWebViewResourceRequestProxy;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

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

public class CacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String FAT_COOKIE_DOMAIN = ".travelsite-corp.example";
    /**
     * Holds preloaded pages keyed by the resource's URL, and pinning-failure markers keyed by
     * host. Reads through getBasePageHTMLResource remove the entry, so each preload is served at
     * most once.
     */
    private static LruCache<String, WebResource> weakReferenceLruCache;
    private static final String PRO_COOKIE_DOMAIN = ".travelsite.example";
    // Script injected into the page head that records load/error times of scripts and links
    static String webxPerfHookScript;
    /**
     * Replaced by every preload call, so a reader waits only for the most recent request; stays
     * null until the first preload.
     */
    CountDownLatch preloadLatch;
    /**
     * Fetched from HttpServiceProxyClient on the first proxy retry, then reused.
     */
    private IWebViewResourceRequestProxy mWebResourceRequestProxy;

    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built by JVM class initialisation of the holder, which first happens when getInstance
         * reads this field.
         */
        private static final CacheManager INSTANCE;

        static {
            AppMethodBeat.i(92403);
            INSTANCE = new CacheManager();
            AppMethodBeat.o(92403);
        }

        private SingletonHolder() {
        }
    }

    private CacheManager() {
    }

    public static final CacheManager getInstance() {
        // Every method starts this way: PatchProxy is asked whether a replacement is registered
        // for this method id, and if so its result is returned instead of running the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27421, new Class[]{}, CacheManager.class);
        if (proxy.isSupported) {
            return (CacheManager) proxy.result;
        }
        return SingletonHolder.INSTANCE;
    }

    private String getCookieDomain() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27420, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (Env.isProductEnv()) {
            return PRO_COOKIE_DOMAIN;
        }
        return FAT_COOKIE_DOMAIN;
    }

    public boolean hasHTMLCache(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27422, new Class[]{String.class}, Boolean.TYPE);
        // Neither waits on preloadLatch nor removes the entry, so it can answer false while a
        // preload is still in flight; LruCache.get still marks the entry as recently used.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : (weakReferenceLruCache == null || weakReferenceLruCache.get(str) == null) ? false : true;
    }

    public WebResource getBasePageHTMLResource(String str) {
        WebResource webResource;
        String host;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27423, new Class[]{String.class}, WebResource.class);
        if (proxy.isSupported) {
            return (WebResource) proxy.result;
        }
        try {
            // await() has no timeout, so this blocks the calling thread until the latest preload's
            // callback counts down; with no preload ever started it returns at once.
            if (this.preloadLatch != null) {
                this.preloadLatch.await();
            }
            if (weakReferenceLruCache != null) {
                WebResource webResource2 = weakReferenceLruCache.get(str);
                // The entry is removed right after reading, making the cached page single-use.
                weakReferenceLruCache.remove(str);
                if (webResource2 != null) {
                    return webResource2;
                }
                host = Uri.parse(str).getHost();
                if (TextUtils.isEmpty(host)) {
                    return null;
                }
                webResource = weakReferenceLruCache.get(host);
                weakReferenceLruCache.remove(host);
                return webResource;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void preLoadBasePageHTMLResource(final String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27424, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Preloading is skipped for empty URLs, non-http(s) schemes, .apk downloads, and URLs
        // carrying disablepredownload=true in any letter case, e.g. "...?DisablePreDownload=TRUE".
        if (TextUtils.isEmpty(str)) {
            return;
        } else if (!str.startsWith("http")) {
            return;
        } else if (str.endsWith(".apk")) {
            return;
        } else if (str.toLowerCase().contains("disablepredownload=true")) {
            return;
        } else {
            // Start time captured by both callbacks; the cached WebResource and the metrics report
            // elapsed milliseconds from here.
            final Long valueOf = Long.valueOf(System.currentTimeMillis());
            HybridConfigV2.getHybridBusinessConfig().checkToSetCookie();
            // Created before the request goes out so a reader arriving during the fetch has
            // something to wait on.
            this.preloadLatch = new CountDownLatch(1);
            final Map hashMap = new HashMap();
            // The User-Agent header is sent only for URLs H5Util accepts; a non-empty UA from the
            // business config overrides the device UA.
            boolean isEnableCtripUA = H5Util.isEnableCtripUA(str);
            if (isEnableCtripUA) {
                String userAgent = DeviceUtil.getUserAgent();
                if (HybridConfigV2.getHybridBusinessConfig() != null && StringUtil.isNotEmpty(HybridConfigV2.getHybridBusinessConfig().getUserAgent())) {
                    userAgent = HybridConfigV2.getHybridBusinessConfig().getUserAgent();
                }
                hashMap.put("User-Agent", userAgent);
            }
            hashMap.put("method", "GET");
            String cookie = CookieManager.getInstance().getCookie(str);
            if (StringUtil.isNotEmpty(cookie)) {
                hashMap.put("Cookie", cookie);
            }
            // Additional headers are merged last, so they override User-Agent, method or Cookie
            // set above.
            Map additionalHttpHeaders = HybridConfigV2.getHybridBusinessConfig().getAdditionalHttpHeaders(str);
            if (additionalHttpHeaders != null) {
                hashMap.putAll(additionalHttpHeaders);
            }
            // 15000 is passed as the timeout. Both callbacks capture the URL and start time; the
            // header map is also passed on failure so a proxy retry sends the same headers.
            CtripHTTPClientV2.getInstance().asyncGetWithTimeout(str, null, new CtripHTTPCallbackV2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // ctrip.android.http.CtripHTTPCallbackV2
                public void onFailure(CtripHttpFailure ctripHttpFailure) {
                    if (PatchProxy.proxy(new Object[]{ctripHttpFailure}, this, changeQuickRedirect, false, 27439, new Class[]{CtripHttpFailure.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CacheManager.this.onResponseFail(ctripHttpFailure, str, hashMap, valueOf);
                }

                @Override // ctrip.android.http.CtripHTTPCallbackV2
                public void onResponse(CtripHttpResponse ctripHttpResponse) throws IOException {
                    if (PatchProxy.proxy(new Object[]{ctripHttpResponse}, this, changeQuickRedirect, false, 27440, new Class[]{CtripHttpResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CacheManager.this.onResponeSuccess(ctripHttpResponse, str, valueOf);
                }
            }, 15000, hashMap, "", true, false, true, 0, false);
        }
    }

    private void onResponeSuccess(CtripHttpResponse ctripHttpResponse, String str, Long l) throws IOException {
        if (PatchProxy.proxy(new Object[]{ctripHttpResponse, str, l}, this, changeQuickRedirect, false, 27430, new Class[]{CtripHttpResponse.class, String.class, Long.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing response caches nothing but still reaches countDown, so a waiting reader wakes
        // and gets null.
        if (ctripHttpResponse != null && ctripHttpResponse.getResponse() != null) {
            WebResourceResponse webResourceResponse = null;
            // The MIME type comes from the URL's extension, e.g. ".html" gives "text/html"; with
            // no recognised extension it is null and the content-type header decides.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(str));
            String str2 = "";
            if (isHtml(ctripHttpResponse, mimeTypeFromExtension)) {
                // The body is read once as a string so the HTML can be rewritten before caching.
                String invokeResponseContent = invokeResponseContent(ctripHttpResponse.getResponse().body().string(), str);
                str2 = invokeResponseContent;
                // String.getBytes() uses the platform default charset, which on Android is UTF-8
                // and matches the declared encoding.
                webResourceResponse = new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(invokeResponseContent.getBytes()));
            } else {
                // Non-HTML bodies are cached byte for byte, with the extension-derived MIME type,
                // which may be null.
                WebResourceResponse webResourceResponse2 = new WebResourceResponse(mimeTypeFromExtension, "utf-8", new ByteArrayInputStream(ctripHttpResponse.getResponse().body().bytes()));
                webResourceResponse = webResourceResponse2;
            }
            webResourceResponse.setResponseHeaders(getFilteredHeaders(ctripHttpResponse.getResponse().headers().toMultimap()));
            // The SSR flag comes from matches(), which needs the whole rewritten body to fit the
            // configured pattern. The load time is stored as a string, e.g. a start of 1000 and an
            // end of 1350 give "350". Both the final request URL and the requested URL are passed
            // in.
            WebResource webResource = new WebResource(str2.matches(H5MobileConfig.getSSRReg()), String.valueOf(System.currentTimeMillis() - l.longValue()), webResourceResponse, ctripHttpResponse.getResponse().request().url().toString(), str);
            // The old entry under the requested URL is dropped before storing under getResUrl(),
            // which may differ from it.
            weakReferenceLruCache.remove(str);
            weakReferenceLruCache.put(webResource.getResUrl(), webResource);
            Map hashMap = new HashMap();
            // The metric combines the request URL, any JSONObject tag attached to the request, the
            // URL split from getRealUrlInfo, and the oversea flag.
            hashMap.put("url", ctripHttpResponse.getCall().request().url().toString());
            JSONObject jSONObject = null;
            if (ctripHttpResponse.getCall().request() != null) {
                jSONObject = (JSONObject) ctripHttpResponse.getCall().request().tag(JSONObject.class);
            }
            if (jSONObject != null) {
                hashMap.putAll(JsonUtils.parse(jSONObject.toString(), Map.class));
            }
            new HashMap();
            Map<String, String> realUrlInfo = getRealUrlInfo(ctripHttpResponse.getCall().request().url().toString());
            if (realUrlInfo != null) {
                hashMap.putAll(realUrlInfo);
            }
            if (HybridConfigV2.getHybridBusinessConfig() != null) {
                hashMap.put("isOversea", HybridConfigV2.getHybridBusinessConfig().isOversea() ? "1" : "0");
            }
            UBTLogUtil.logMetric("o_h5v2_cache_success", 0, hashMap);
        }
        // Counted down only after the cache write, so a reader released by the latch sees the new
        // entry.
        countDown();
    }

    private void countDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27429, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Read once into a local so the null check and countDown act on the same latch.
        CountDownLatch countDownLatch = this.preloadLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * True when the URL extension maps to text/html, or when the content-type header contains
     * "text/html", e.g. "text/html; charset=utf-8".
     */
    private boolean isHtml(CtripHttpResponse ctripHttpResponse, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ctripHttpResponse, str}, this, changeQuickRedirect, false, 27432, new Class[]{CtripHttpResponse.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ("text/html".equals(str)) {
            return true;
        }
        return (ctripHttpResponse.getResponse().header("content-type") == null || !ctripHttpResponse.getResponse().header("content-type").contains("text/html")) ? false : true;
    }

    private void onResponseFail(CtripHttpFailure ctripHttpFailure, String str, Map<String, String> map, Long l) {
        boolean z = false;
        if (PatchProxy.proxy(new Object[]{ctripHttpFailure, str, map, l}, this, changeQuickRedirect, false, 27425, new Class[]{CtripHttpFailure.class, String.class, Map.class, Long.class}, Void.TYPE).isSupported) {
            return;
        }
        Map hashMap = new HashMap();
        // Collecting details is wrapped so a failure while building the map still lets the method
        // go on to the retry and latch logic.
        if (ctripHttpFailure != null) {
            try {
                if (ctripHttpFailure.getException() != null) {
                    hashMap.put("exception", ctripHttpFailure.getException().toString());
                    hashMap.put("detailMessage", ctripHttpFailure.getException().getMessage());
                    hashMap.put("StackTraceElement", ctripHttpFailure.getException().getStackTrace() == null ? "" : Arrays.toString(ctripHttpFailure.getException().getStackTrace()));
                }
                hashMap.put("url", ctripHttpFailure.getCall().request().url().toString());
                if (HybridConfigV2.getHybridBusinessConfig() != null) {
                    hashMap.put("isOversea", HybridConfigV2.getHybridBusinessConfig().isOversea() ? "1" : "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For the configured host-resolution or connect errors the proxy request runs
        // synchronously on this callback thread, and the latch is released only after it has
        // cached or given up.
        if (needGoWebResourceProxy(ctripHttpFailure.getException())) {
            hashMap.put("webResourceProxy", "1");
            webResourceProxy(str, map, l, hashMap);
            countDown();
            return;
        }
        // Outside the proxy path the latch is released after the pinning marker is stored and
        // before the metric logging below.
        if (ctripHttpFailure != null) {
            // Pinning failures are recognised only when remote config enables WebView pinning, and
            // only for SSLHandshakeException messages with one of the two prefixes checked below.
            if (isWebviewSSLPinOpen()) {
                Exception exception = ctripHttpFailure.getException();
                if (exception != null && (exception instanceof SSLHandshakeException) && !TextUtils.isEmpty(exception.getMessage()) && (exception.getMessage().startsWith("Pin verification failed") || exception.getMessage().startsWith("Certificate validation failed for"))) {
                    z = true;
                }
                if (z) {
                    String host = Uri.parse(str).getHost();
                    // Both URL arguments are the host, matching the host fallback in
                    // getBasePageHTMLResource. The load time is "0" and there is no response, so
                    // the entry serves only as a failure flag.
                    WebResource webResource = new WebResource(true, "0", null, host, host);
                    webResource.setSslPinVerifyFail(true);
                    weakReferenceLruCache.remove(host);
                    weakReferenceLruCache.put(webResource.getResUrl(), webResource);
                }
            }
            countDown();
            JSONObject jSONObject = null;
            if (ctripHttpFailure.getCall().request() != null) {
                jSONObject = (JSONObject) ctripHttpFailure.getCall().request().tag(JSONObject.class);
            }
            if (jSONObject != null) {
                hashMap.putAll(JsonUtils.parse(jSONObject.toString(), Map.class));
            }
            new HashMap();
            Map<String, String> realUrlInfo = getRealUrlInfo(ctripHttpFailure.getCall().request().url().toString());
            if (realUrlInfo != null) {
                hashMap.putAll(realUrlInfo);
            }
            UBTLogUtil.logMetric("o_h5v2_cache_error", 0, hashMap);
        }
    }

    /**
     * Builds single-valued headers for the cached response. Set-Cookie, Cache-Control, Expires and
     * Etag are dropped in any letter case. Any error stops the copy and returns what was gathered
     * so far.
     */
    private HashMap<String, String> getFilteredHeaders(Map<String, List<String>> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27435, new Class[]{Map.class}, HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (map != null) {
            try {
                for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                    if (!"Set-Cookie".equalsIgnoreCase(entry.getKey()) && !"Cache-Control".equalsIgnoreCase(entry.getKey()) && !"Expires".equalsIgnoreCase(entry.getKey()) && !"Etag".equalsIgnoreCase(entry.getKey())) {
                        List<String> value = entry.getValue();
                        // Only headers with exactly one value are kept, e.g. two Vary lines drop
                        // Vary entirely, since the result holds one string per name.
                        if (value != null && 1 == value.size()) {
                            hashMap.put(entry.getKey(), value.get(0));
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    private void webResourceProxy(String str, Map<String, String> map, Long l, Map<String, String> map2) {
        if (PatchProxy.proxy(new Object[]{str, map, l, map2}, this, changeQuickRedirect, false, 27427, new Class[]{String.class, Map.class, Long.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.mWebResourceRequestProxy == null) {
                this.mWebResourceRequestProxy = HttpServiceProxyClient.getInstance().getWebViewResourceRequestProxy();
            }
            if (map == null) {
                map = new HashMap();
            }
            // Copies the headers so adding h5preloadproxy=1 leaves the caller's map unchanged.
            HashMap hashMap = new HashMap(map);
            hashMap.put("h5preloadproxy", "1");
            WebResourceResponse proxyWebViewResourceRequest = this.mWebResourceRequestProxy.proxyWebViewResourceRequest(str, hashMap, "GET");
            if (proxyWebViewResourceRequest == null) {
                // A null proxy response is logged with the failure details gathered by
                // onResponseFail.
                UBTLogUtil.logMetric("o_h5v2_cache_error", 0, map2);
                return;
            }
            boolean z = false;
            // HTML is read out of the proxy stream, rewritten like a direct response, and put back
            // as a new UTF-8 stream; an empty body is left as is.
            if (isHtml(proxyWebViewResourceRequest)) {
                String contentFromWebResourceResponse = getContentFromWebResourceResponse(proxyWebViewResourceRequest);
                if (!TextUtils.isEmpty(contentFromWebResourceResponse)) {
                    contentFromWebResourceResponse = invokeResponseContent(contentFromWebResourceResponse, str);
                    proxyWebViewResourceRequest.setData(new ByteArrayInputStream(contentFromWebResourceResponse.getBytes(StandardCharsets.UTF_8)));
                }
                z = contentFromWebResourceResponse.matches(H5MobileConfig.getSSRReg());
            }
            // The requested URL is used for both URL fields, since the proxy response exposes no
            // final request URL.
            WebResource webResource = new WebResource(z, String.valueOf(System.currentTimeMillis() - l.longValue()), proxyWebViewResourceRequest, str, str);
            weakReferenceLruCache.remove(str);
            weakReferenceLruCache.put(webResource.getResUrl(), webResource);
            UBTLogUtil.logMetric("o_h5v2_cache_success", 0, map2);
        } catch (Throwable th) {
        }
    }

    /**
     * Drains the response stream in 1024-byte chunks and returns it as a string; a null response
     * or stream gives an empty string.
     */
    private String getContentFromWebResourceResponse(WebResourceResponse webResourceResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webResourceResponse}, this, changeQuickRedirect, false, 27428, new Class[]{WebResourceResponse.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String str = "";
        if (webResourceResponse != null) {
            if (webResourceResponse.getData() == null) {
                return "";
            }
            try {
                InputStream data = webResourceResponse.getData();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = data.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                // The body is decoded as UTF-8 whatever charset the response declares. A read
                // error is rethrown.
                str = byteArrayOutputStream.toString("UTF-8");
                // The stream was consumed, so hand the response a fresh copy
                webResourceResponse.setData(new ByteArrayInputStream(str.getBytes(StandardCharsets.UTF_8)));
            } catch (Throwable th) {
                throw new RuntimeException(th);
            }
        }
        return str;
    }

    private boolean isHtml(WebResourceResponse webResourceResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{webResourceResponse}, this, changeQuickRedirect, false, 27433, new Class[]{WebResourceResponse.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (webResourceResponse == null) {
            return false;
        }
        if ("text/html".equals(webResourceResponse.getMimeType())) {
            return true;
        }
        // The header map is queried with the lowercase key "content-type" only, and the value must
        // contain "text/html".
        return (webResourceResponse.getResponseHeaders() == null || webResourceResponse.getResponseHeaders().get("content-type") == null || !webResourceResponse.getResponseHeaders().get("content-type").contains("text/html")) ? false : true;
    }

    private Map<String, String> getRealUrlInfo(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 27431, new Class[]{String.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        HashMap hashMap = new HashMap();
        Uri parse = Uri.parse(str);
        if (parse != null) {
            hashMap.put("host", parse.getHost());
            hashMap.put("path", parse.getPath());
            hashMap.put("query", parse.getQuery());
            hashMap.put("realUrl", parse.getScheme() + "://" + parse.getHost() + parse.getPath());
        }
        return hashMap;
    }

    private String invokeResponseContent(String str, String str2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 27434, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Adds onload/onerror hook attributes to every "<script" and "<link" tag, then puts the
        // perf script right after the first literal "<head>". The hooks are added before the
        // script is inserted, so the inserted script gets none, and a tag such as "<head lang=en>"
        // gets no injection.
        String replaceFirst = str.replaceAll("<script", "<script onload=if(window.webxHookOnLoad){window.webxHookOnLoad(this);} onerror=if(window.webxHookOnError){window.webxHookOnError(this);}").replaceAll("<link", "<link onload=if(window.webxHookOnLoad){window.webxHookOnLoad(this);} onerror=if(window.webxHookOnError){window.webxHookOnError(this);}").replaceFirst("<head>", "<head>\n" + webxPerfHookScript);
        // The bridge script is added for URLs StringUtil accepts, or in the test environment.
        // Replacing "<head>" again places it before the perf script: "<head>\n<script
        // type=...>BRIDGE</script>\n\n<script>perf...".
        if (StringUtil.isCtripURL(str2) || Env.isTestEnv()) {
            // quoteReplacement keeps any "$" or "\" in the bridge code from being read as group
            // references by replaceFirst.
            replaceFirst = replaceFirst.replaceFirst("<head>", Matcher.quoteReplacement("<head>\n<script type=\"text/javascript\">\n" + H5LizardSupport.getBridgeJsCode() + "</script>\n"));
        }
        return replaceFirst;
    }

    private boolean isWebviewSSLPinOpen() {
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27436, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Pinning markers are enabled by the "android_webview_enable" flag in the SSLPinningConfig
        // category, which defaults to false when the config or its JSON is absent.
        CtripMobileConfigManager.CtripMobileConfigModel mobileConfigModelByCategory = CtripMobileConfigManager.getMobileConfigModelByCategory("SSLPinningConfig");
        if (mobileConfigModelByCategory != null && mobileConfigModelByCategory.configJSON() != null) {
            z = mobileConfigModelByCategory.configJSON().optBoolean("android_webview_enable", false);
        }
        return z;
    }

    private boolean needGoWebResourceProxy(Exception exc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{exc}, this, changeQuickRedirect, false, 27426, new Class[]{Exception.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A proxy retry needs a non-null exception, the H5 preload proxy switch turned on, and a
        // message naming the resolve or connect failure for m.travelsite.example.
        if (exc == null || !H5MobileConfig.openResourceProxyForH5PreLoad()) {
            return false;
        }
        String message = exc.getMessage();
        return (TextUtils.isEmpty(message) || (!message.contains("Unable to resolve host \"m.travelsite.example\"") && !message.contains("Failed to connect to m.travelsite.example"))) ? false : true;
    }

    static {
        AppMethodBeat.i(92423);
        // The script sets up window.webxPerfData only if it is absent, so a second injection keeps
        // the collected data; each hook records the element's src or href with the current time in
        // milliseconds as a string.
        webxPerfHookScript = "<script>if(!window.webxPerfData){window.webxPerfData={'url':window.location.href};window.webxPerfData.onload={};window.webxPerfData.onerror={};window.webxHookOnLoad=function(e){var url=e.src||e.href||'';window.webxPerfData.onload[url]=new Date().getTime() + ''};window.webxHookOnError=function(e){var url=e.src||e.href||'';window.webxPerfData.onerror[url]=new Date().getTime() + ''}};</script>";
        // LruCache counts entries here since sizeOf is not overridden, so storing a third entry
        // evicts the least recently used one.
        weakReferenceLruCache = new LruCache<>(2);
        AppMethodBeat.o(92423);
    }
}
