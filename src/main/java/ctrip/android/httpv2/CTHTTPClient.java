/*
 * Front door for CTHTTPRequest traffic: one eagerly created instance hands sending, cancelling,
 * cache lookups and listener registration to a single CTHTTPClientExecutor. It also holds the
 * cache policy it shares with that executor. generateRequestDetail turns a CTHTTPRequest into a
 * RequestDetail: it adds common SOA headers and the body head from HttpConfig's params policy,
 * serializes the body and chooses HTTP or SOTP. The nested classes are plain holders for retry,
 * cache and per-request settings.
 */
package ctrip.android.httpv2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ctrip.android.http.HttpConfig;
import ctrip.android.http.SOABodyHeadHelper;
import ctrip.android.httpv2.params.ICTHTTPParamsPolicy;
import ctrip.android.httpv2.cache.ICTHTTPCachePolicy;
import ctrip.android.httpv2.control.CTNetworkControlWrapper;
import ctrip.android.httpv2.converter.DefaultCTHTTPConvertProvider;
import ctrip.android.httpv2.converter.ICTHTTPConvertProvider;

/**
 * The app's HTTP client: requests go through CTHTTPClientExecutor, which sends them over the HTTP
 * pipe (or SOTP where a sender for it is set) and answers the CTHTTPCallback.
 */
public class CTHTTPClient {

    /**
     * Kept as a string; generateRequestDetail parses it with MediaType.parse when it serializes a
     * body.
     */
    public static final String MediaType_JSON = "application/json; charset=utf-8";
    public static boolean defaultBadNetworkConfig = false;

    public enum PipeType {
        HTTP,
        SOTP
    }

    public static class RetryConfig {
        public int maxRetryCount = 1;
        public long increaseTimeOut = 0;
    }

    public static class CacheConfig {
        public enum CacheLocation {
            MEMORY,
            DISK,
            MEN_DISK
        }

        public String cacheKey;
        public boolean enableCache;
        public boolean readCache = true;
        public boolean removeCacheWhenUsedOnce;
        public long cacheValidTime;
        public CacheLocation cacheLocation = CacheLocation.MEMORY;

        public CacheConfig() {
        }

        public CacheConfig(String cacheKey, boolean enableCache, long cacheValidTime) {
            this.cacheKey = cacheKey;
            this.enableCache = enableCache;
            this.cacheValidTime = cacheValidTime;
        }

        public CacheConfig(long cacheValidTime, boolean enableCache, String cacheKey, CacheLocation cacheLocation) {
            // The other constructors leave cacheLocation at MEMORY.
            this(cacheKey, enableCache, cacheValidTime);
            this.cacheLocation = cacheLocation;
        }
    }

    public static class CacheResponse {
        public byte[] data;
        public Map<String, String> headers;
        public int statusCode;
        public long saveCacheTime;
        public long cachedTime;
        public boolean fromDisk;
        public Map<String, String> replayExtras;
    }

    /** Everything the executor and the senders need for one request, filled from a CTHTTPRequest. */
    public static class RequestDetail {
        public String url;
        public String requestTag;
        public String traceIDV2;
        public String tripTraceId;
        /**
         * These defaults hold until generateRequestDetail fills the detail. method is always
         * overwritten, but mediaType is replaced only when the request sets one.
         */
        public CTHTTPRequest.HTTPMethod method = CTHTTPRequest.HTTPMethod.POST;
        public Map<String, String> httpHeaders = new HashMap<>();
        public byte[] bodyBytes;
        public String mediaType = MediaType_JSON;
        public Class responseClass;
        public ICTHTTPConvertProvider serializePolicy;
        public CacheConfig cacheConfig;
        public ICTHTTPCachePolicy cachePolicy;
        public RetryConfig retryConfig;
        public PipeType pipeType = PipeType.HTTP;
        public long timeout;
        /**
         * Starts equal to timeout in generateRequestDetail.
         */
        public long remainTimeout;
        public int requestPath;
        public boolean fromCache;
        public boolean fromDisk;
        public boolean fromOnRoad;
        public boolean ignoreOnRoadCallback;
        public boolean disableCallback;
        public boolean disableRetry;
        public boolean disableDefaultRetry;
        public boolean callbackToMainThread = true;
        public boolean skipAutoSetCookie;
        public boolean enableEncrypt;
        public boolean isPreload;
        public String from;
        public boolean needMetrics = true;
        public Map<String, String> extLogInfo;
        public CTNetworkControlWrapper controlTask;
        public long startTime;
        public long startExecuteTime;
        public long serializeStartTime;
        public long serializeEndTime;
        public long deserializeStartTime;
        public long deserializeEndTime;
    }

    /**
     * Created eagerly, so getInstance needs no locking, and the constructor has given the executor
     * its cache policy before any request.
     */
    private static final CTHTTPClient instance = new CTHTTPClient();
    private final CTHTTPClientExecutor executor = new CTHTTPClientExecutor();
    /**
     * Kept here as well as in the executor, so generateRequestDetail can put the same policy on
     * every detail.
     */
    private ICTHTTPCachePolicy cachePolicy = new ctrip.android.httpv2.cache.CTHTTPMemoryCachePolicy();

    private CTHTTPClient() {
        executor.setCachePolicy(cachePolicy);
    }

    public static CTHTTPClient getInstance() {
        return instance;
    }

    /** Sends the request; returns its tag, by which it can be cancelled. */
    public <V> String sendRequest(CTHTTPRequest<V> request, CTHTTPCallback<V> callback) {
        executor.send(request, callback);
        // The tag is read from the request after sending, so a tag set by the executor during send
        // is returned. A null request returns null.
        return request != null ? request.requestTag : null;
    }

    /** Sends now so that a later identical request waits for this one's answer. */
    public <V> String preLoadRequest(CTHTTPRequest<V> request) {
        if (request != null) {
            // Set on the caller's own request object before sending, so the executor sees it as a
            // preload.
            request.isPreload = true;
        }
        return sendRequest(request, null);
    }

    /** Preloads as above and also hands the answer to the callback. */
    public <V> String preLoadRequest(CTHTTPRequest<V> request, CTHTTPCallback<V> callback) {
        if (request != null) {
            request.isPreload = true;
        }
        return sendRequest(request, callback);
    }

    public void cancelRequest(CTHTTPRequest request) {
        executor.cancel(request);
    }

    public void cancelRequest(String requestTag) {
        executor.cancelByTag(requestTag);
    }

    public boolean isOnRoad(String cacheKey) {
        return executor.isOnLoad(cacheKey);
    }

    public boolean hasCache(String cacheKey) {
        return executor.hasCache(cacheKey);
    }

    public void removeCache(String cacheKey) {
        executor.removeCache(cacheKey);
    }

    public <V> CTHTTPResponse<V> getCache(String cacheKey, Class<V> responseClass) {
        // The cached bytes are turned into the response class by the default convert provider's
        // deserializer, with no media type or extra settings.
        return executor.getFromCache(cacheKey, DefaultCTHTTPConvertProvider.getInstance().deserializer(null, null, responseClass), responseClass);
    }

    public <V> CTHTTPResponse<V> getCache(String cacheKey, ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy deserializer, Class<V> responseClass) {
        return executor.getFromCache(cacheKey, deserializer, responseClass);
    }

    public void addEventListener(CTHTTPEventManager.CTHTTPEventListener listener) {
        executor.addEventListener(listener);
    }

    public void setHttpSender(ITripNetworkSender sender) {
        executor.setHttpSender(sender);
    }

    public void setSotpSender(ITripNetworkSender sender) {
        executor.setSotpSender(sender);
    }

    public void setCachePolicy(ICTHTTPCachePolicy policy) {
        // Both places are updated, so the executor and every detail built from now on use the same
        // policy; details built earlier keep the old one.
        cachePolicy = policy;
        executor.setCachePolicy(policy);
    }

    public void setParamsPolicy(ICTHTTPParamsPolicy policy) {
        executor.setParamsPolicy(policy);
    }

    public void setServerTimeHandler(HttpConfig.ServerTimeHandler handler) {
        executor.setServerTimeHandler(handler);
    }

    /**
     * Null or empty input gives null. Entries that are null or have no name are skipped, while a
     * null value is kept. For example, the input [(a,1), (null,2)] gives [{name=a, value=1}].
     */
    private static List<Map<String, String>> extensionList(List<CTHTTPRequest.SOAExtension> extensions) {
        if (extensions == null || extensions.isEmpty()) {
            return null;
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (CTHTTPRequest.SOAExtension extension : extensions) {
            if (extension != null && extension.name != null) {
                Map<String, String> item = new HashMap<>();
                item.put("name", extension.name);
                item.put("value", extension.value);
                list.add(item);
            }
        }
        return list;
    }

    /** Fills the detail the executor sends from the request (its url is already complete). */
    public void generateRequestDetail(CTHTTPRequest request, RequestDetail detail, boolean isSoa) throws Exception {
        // A request's own convert provider wins; otherwise the shared default serializes the body
        // and is stored on the detail for the answer.
        ICTHTTPConvertProvider convert = request.convertProvider != null ? request.convertProvider : DefaultCTHTTPConvertProvider.getInstance();
        detail.requestTag = request.requestTag;
        detail.traceIDV2 = request.traceIDV2;
        detail.method = request.method;
        // Only SOA requests get the policy's common headers and the body head.
        if (isSoa && HttpConfig.getHttpParamsPolicy() != null) {
            Map<String, String> commonHeaders = HttpConfig.getHttpParamsPolicy().getHTTPHeaders();
            if (commonHeaders != null) {
                detail.httpHeaders.putAll(commonHeaders);
            }
            // This puts the head into the caller's body map, and only when the map has no "head"
            // yet. It happens before serialization, so the head ends up in bodyBytes.
            if (request.useCommonHead && request.bodyData instanceof Map && !((Map) request.bodyData).containsKey("head")) {
                ((Map) request.bodyData).put("head", SOABodyHeadHelper.buildRequestHeadForFastjson(extensionList(request.soaExtensions)));
            }
        }
        if (request.httpHeaders != null) {
            // Request headers go in after the common ones, so the request's values replace common
            // ones with the same key.
            detail.httpHeaders.putAll(request.httpHeaders);
        }
        if (request.mediaType != null) {
            detail.mediaType = request.mediaType;
        }
        // Only a POST with a body is serialized; for other methods bodyBytes stays null.
        if (request.method == CTHTTPRequest.HTTPMethod.POST && request.bodyData != null) {
            detail.bodyBytes = convert.serializer(request.bodyData, okhttp3.MediaType.parse(detail.mediaType)).serializeRequest(request.bodyData, okhttp3.MediaType.parse(detail.mediaType));
        }
        detail.responseClass = request.responseClass;
        detail.serializePolicy = convert;
        detail.cacheConfig = request.cacheConfig;
        // The SSE client reads and writes its cache through the detail, as the executor does.
        detail.cachePolicy = cachePolicy;
        detail.retryConfig = request.retryConfig;
        detail.timeout = request.timeout;
        // Both start equal here.
        detail.remainTimeout = request.timeout;
        detail.disableRetry = request.disableRetry;
        detail.callbackToMainThread = request.callbackToMainThread;
        detail.skipAutoSetCookie = request.skipAutoSetCookie;
        detail.enableEncrypt = request.enableEncrypt;
        detail.isPreload = request.isPreload;
        // Any object is turned into its string form; a missing value stays null.
        detail.from = request.from == null ? null : String.valueOf(request.from);
        detail.disableCallback = false;
        detail.extLogInfo = request.extLogInfo;
        // SOA requests use SOTP unless the request turns the proxy off; for example a non-SOA URL
        // always gets HTTP, whatever disableSOTPProxy says.
        detail.pipeType = isSoa && !request.disableSOTPProxy ? PipeType.SOTP : PipeType.HTTP;
    }
}
