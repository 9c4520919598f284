/*
 * Describes one request for CTHTTPClient as public fields with defaults: POST, a 15000 timeout,
 * callbacks to the main thread, the common head, and a fresh random requestTag and traceIDV2 per
 * object. buildHTTPRequest sets the URL, body and answer class. The fluent setters each assign one
 * field and return this, so calls can be chained, and the getters read a few fields back. Flags
 * such as isSOA, isPCIRequest and isPreload have no setter here and are assigned directly. The
 * test-step record is the only state guarded for use from several threads.
 */
package ctrip.android.httpv2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.android.httpv2.converter.ICTHTTPConvertProvider;

/**
 * One request for CTHTTPClient: where it goes, its body, the class its answer is read into and how
 * it is sent. Built by buildHTTPRequest... and set up through the fluent setters.
 */
public class CTHTTPRequest<V> {

    public enum HTTPMethod {
        GET,
        POST
    }

    /** A name/value extra an SOA request carries in the "extension" list of its head. */
    public static class SOAExtension {
        public String name;
        public String value;

        public SOAExtension() {
        }

        public SOAExtension(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public String url;
    public Object bodyData;
    public Class<V> responseClass;
    public HTTPMethod method = HTTPMethod.POST;
    /**
     * This is only a default, replaced through timeout(); no bound is checked, so zero or a
     * negative value is stored as given.
     */
    public long timeout = 15000;
    public Map<String, String> httpHeaders;
    public Map<String, String> extInfo;
    public Map<String, String> extLogInfo;
    public CTHTTPClient.CacheConfig cacheConfig;
    public CTHTTPClient.RetryConfig retryConfig;
    public BadNetworkConfig badNetworkConfig;
    public String mediaType;
    /**
     * Each new request draws its own random UUID, so two requests built for the same URL still get
     * different tags.
     */
    public String requestTag = UUID.randomUUID().toString();
    public String traceIDV2 = UUID.randomUUID().toString();
    public boolean isSOA;
    public boolean isPCIRequest;
    public boolean disableRetry;
    public boolean disableSOTPProxy;
    public boolean sendImmediately;
    public boolean callbackToMainThread = true;
    public boolean skipAutoSetCookie;
    public boolean enableEncrypt;
    public boolean useCommonHead = true;
    public boolean isPreload;
    public List<SOAExtension> soaExtensions;
    public Object from;
    public boolean enableRoad;
    public ICTHTTPConvertProvider convertProvider;
    public String tag;
    /**
     * Read once at construction, so it marks when the object was built, not when it is sent; a
     * request built early and sent later carries the older time.
     */
    public long requestAPIStartTime = System.currentTimeMillis();
    /**
     * Private and touched only under its own lock in addTestStep and getTestStep, so steps
     * appended from several threads do not interleave.
     */
    private final StringBuilder testStep = new StringBuilder();

    /**
     * V comes from responseClass. All other fields keep their defaults until a setter or a direct
     * assignment changes them.
     */
    public static <V> CTHTTPRequest<V> buildHTTPRequest(String url, Object bodyData, Class<V> responseClass) {
        CTHTTPRequest<V> request = new CTHTTPRequest<>();
        request.url = url;
        request.bodyData = bodyData;
        request.responseClass = responseClass;
        return request;
    }

    /** A request whose answer is read as a fastjson JSONObject. */
    public static CTHTTPRequest<com.alibaba.fastjson.JSONObject> buildHTTPRequestForJson(String url, Object bodyData) {
        return buildHTTPRequest(url, bodyData, com.alibaba.fastjson.JSONObject.class);
    }

    public CTHTTPRequest<V> url(String url) {
        this.url = url;
        return this;
    }

    public CTHTTPRequest<V> method(HTTPMethod method) {
        this.method = method;
        return this;
    }

    public CTHTTPRequest<V> timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public CTHTTPRequest<V> httpHeaders(Map<String, String> headers) {
        // The map is stored by reference, not copied, so later changes the caller makes to the
        // same map show in the request. The same holds for the other map and list setters.
        this.httpHeaders = headers;
        return this;
    }

    public CTHTTPRequest<V> extLogInfo(Map<String, String> extLogInfo) {
        this.extLogInfo = extLogInfo;
        return this;
    }

    public CTHTTPRequest<V> cacheConfig(CTHTTPClient.CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        return this;
    }

    public CTHTTPRequest<V> retryConfig(CTHTTPClient.RetryConfig retryConfig) {
        this.retryConfig = retryConfig;
        return this;
    }

    public CTHTTPRequest<V> mediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public CTHTTPRequest<V> disableRetry(boolean disableRetry) {
        this.disableRetry = disableRetry;
        return this;
    }

    public CTHTTPRequest<V> disableSOTPProxy(boolean disable) {
        this.disableSOTPProxy = disable;
        return this;
    }

    public CTHTTPRequest<V> setSendImmediately(boolean sendImmediately) {
        this.sendImmediately = sendImmediately;
        return this;
    }

    public CTHTTPRequest<V> setBadNetworkConfig(BadNetworkConfig config) {
        this.badNetworkConfig = config;
        return this;
    }

    public CTHTTPRequest<V> setCallbackToMainThread(boolean callbackToMainThread) {
        this.callbackToMainThread = callbackToMainThread;
        return this;
    }

    public CTHTTPRequest<V> setSkipAutoSetCookie(boolean skip) {
        this.skipAutoSetCookie = skip;
        return this;
    }

    public CTHTTPRequest<V> enableEncrypt(boolean enable) {
        this.enableEncrypt = enable;
        return this;
    }

    public CTHTTPRequest<V> setUseCommonHead(boolean useCommonHead) {
        this.useCommonHead = useCommonHead;
        return this;
    }

    public CTHTTPRequest<V> enableRoad(boolean enableRoad) {
        this.enableRoad = enableRoad;
        return this;
    }

    public CTHTTPRequest<V> mediaType(okhttp3.MediaType mediaType) {
        // Stores the MediaType's string form; a null argument clears mediaType instead of failing.
        return mediaType(mediaType == null ? null : mediaType.toString());
    }

    public CTHTTPRequest<V> convertProvider(ICTHTTPConvertProvider convertProvider) {
        this.convertProvider = convertProvider;
        return this;
    }

    /** The page or caller the request is sent for. */
    public CTHTTPRequest<V> from(Object from) {
        this.from = from;
        return this;
    }

    public CTHTTPRequest<V> setSOAExtensions(List<SOAExtension> soaExtensions) {
        this.soaExtensions = soaExtensions;
        return this;
    }

    public CTHTTPRequest<V> tag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public HTTPMethod getMethod() {
        return method;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public boolean getIsSOA() {
        return isSOA;
    }

    public boolean getIsPCIRequest() {
        return isPCIRequest;
    }

    /** Marks how far the request got, for the health check's report. */
    public void addTestStep(String step) {
        synchronized (testStep) {
            // Steps are joined with commas and no leading separator: adding step a and then b
            // leaves a,b.
            if (testStep.length() > 0) {
                testStep.append(',');
            }
            testStep.append(step);
        }
    }

    public String getTestStep() {
        synchronized (testStep) {
            return testStep.toString();
        }
    }
}
