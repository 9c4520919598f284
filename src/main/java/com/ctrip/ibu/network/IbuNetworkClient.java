/*
 * Routes each IbuRequest to one of two HTTP stacks and returns the outcome as an RxJava Observable
 * or as a callback on the main thread. isSupportCTClient decides for each request: when it returns
 * true, the request is rebuilt as a CTHttpRequestForIBU and sent through the CTHTTPClient
 * singleton, with its URL, cookies, cache, retry, timeout, headers and converters copied over.
 * Otherwise it is wrapped in an IbuNetworkTaskImpl and run by the shared dispatcher against the
 * shared IbuNetworkCache. Cache queries, cache removal and cancellation consult both stacks. A
 * single instance is created lazily through InstanceHolder and holds the state that every request
 * shares.
 */
package com.ctrip.ibu.network;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.cache.IbuNetworkCache;
import com.ctrip.ibu.network.cache.IbuNetworkCacheImpl;
import com.ctrip.ibu.network.cn.CTHttpRequestForIBU;
import com.ctrip.ibu.network.collector.IbuNetworkPerformanceCollector;
import com.ctrip.ibu.network.collector.NetworkPerformanceReporter;
import com.ctrip.ibu.network.config.IbuNetworkGlobalConfig;
import com.ctrip.ibu.network.converter.IBUDeserializePolicy;
import com.ctrip.ibu.network.converter.IBUSerializePolicy;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.converter.IbuGsonConverterFactory;
import com.ctrip.ibu.network.cookie.IbuAntiBotCookieManager;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.exception.IbuNetworkExpectError;
import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.tag.IbuRequestTags;
import com.ctrip.ibu.network.task.IbuNetworkDispatcher;
import com.ctrip.ibu.network.task.IbuNetworkTask;
import com.ctrip.ibu.network.task.IbuNetworkTaskCallback;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.network.task.IbuTaskFilter;
import com.ctrip.ibu.network.task.snippets.TaskDeserializeExecutor;
import com.ctrip.ibu.network.task.snippets.TaskReadCacheExecutor;
import com.ctrip.ibu.network.toolkits.IbuNetworkProxy;
import com.ctrip.ibu.network.url.IbuUrlGenerator;
import com.ctrip.ibu.network.util.ThreadUtil;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.IBUStorageEnvironment;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.facebook.infer.annotation.SuppressLint;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.MessageLite;

import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.converter.ICTHTTPConvertProvider;
import ctrip.android.httpv2.converter.ICTHTTPRequestSerializePolicy;
import ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;

/**
 * Ibu网络库对外提供的使用入口
 */
public class IbuNetworkClient {

    /**
     * Created once in the private constructor and shared by every request the singleton sends; the
     * dispatcher also owns the callback manager that the deprecated registration methods use.
     */
    private final IbuNetworkDispatcher mIbuNetworkDispatcher;
    private final IbuNetworkCache mIbuNetworkCache;
    private final IbuNetworkGlobalConfig mIbuNetworkGlobalConfig;

    /**
     * Passes only status 431 or 432 errors on, calling CMPC with "tripUIKit"/"antiBot" and a map
     * holding the error and the current top activity; any other status, or no usable top activity,
     * returns with no effect.
     */
    private void antiBot(IbuNetworkError error) {
        if (431 != error.getStatusCode() && 432 != error.getStatusCode()) {
            return;
        }

        Activity activity;

        // The activity is handed on as the "context" entry, so one that is finishing or destroyed
        // is rejected here rather than passed along.
        if (((activity = ActivityStack.getTopActivity()) == null)
                || activity.isFinishing()
                || activity.isDestroyed()) {
            return;
        }

        // The call is posted to the UI thread; the error and activity are captured by the
        // Runnable, so they are read when it runs, not when antiBot is called.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> loadParam = new HashMap<>();
                loadParam.put("error", error);
                loadParam.put("context", activity);
                CMPC.call("tripUIKit", "antiBot", loadParam);
            }
        });
    }

    /**
     * Holder idiom: sInstance is built when InstanceHolder is first initialised, which happens on
     * the first get(), and JVM class initialisation guarantees it is built only once, even across
     * threads.
     */
    public static class InstanceHolder {
        private static final IbuNetworkClient sInstance = new IbuNetworkClient();

        private InstanceHolder() {
        }
    }

    public static IbuNetworkClient get() {
        return InstanceHolder.sInstance;
    }

    public IbuNetworkGlobalConfig globalConfig() {
        return mIbuNetworkGlobalConfig;
    }

    private IbuNetworkClient() {
        mIbuNetworkDispatcher = new IbuNetworkDispatcher();
        mIbuNetworkCache = new IbuNetworkCacheImpl();
        mIbuNetworkGlobalConfig = new IbuNetworkGlobalConfig();
    }

    // region send request

    public <T> IbuNetworkResult<T> sendRequestSync(IbuRequest request) throws IbuNetworkExpectError {
        // Builds the same non-preload Observable as sendRequestObservable, so the route chosen by
        // isSupportCTClient applies here as well.
        Observable<IbuNetworkResult<T>> observable = sendRequestObservable(request);
        try {
            // blockingSingle blocks the calling thread until exactly one item arrives; completing
            // with no item (for example when the CT callback sees a disposed emitter), an error,
            // or more than one item throws, and that is rewrapped as IbuNetworkExpectError.
            return observable.blockingSingle();
        } catch (Throwable e) {
            throw new IbuNetworkExpectError(request + " : " +  e
                    + ", is this request cancelled or ignored?");
        }
    }

    /**
     * Non-preload send whose result is delivered on the main thread; a null callback still sends
     * the request and drops the result.
     */
    public <T> void sendRequest(IbuRequest request, @Nullable final IbuNetworkCallback<T> callback) {
        sendRequestInner(request, callback, false);
    }

    public <T> Observable<IbuNetworkResult<T>> sendRequestObservable(IbuRequest request) {
        return sendRequestObservableInner(request, false);
    }

    /**
     * isPreload only affects the CTHTTPClient route, where it is copied to
     * ctHttpRequest.isPreload; the dispatcher route ignores it.
     */
    private <T> Observable<IbuNetworkResult<T>> sendRequestObservableInner(IbuRequest request, boolean isPreload) {
        final Pair<Boolean, String> result = isSupportCTClient(request);
        final String serviceCode = request.real().getServiceCode();
        final String businessKey0 = request.real().getBusinessKey();
        // Lowercased with Locale.US so the URL and traces do not vary with the device locale; a
        // null or empty key passes through unchanged, e.g. "GetList" becomes "getlist".
        final String businessKey = !TextUtils.isEmpty(businessKey0) ? businessKey0.toLowerCase(Locale.US) : businessKey0;
        if (result.first) {
            Map<String, Object> tags = new HashMap<>();
            tags.put("client", "Ctrip");
            tags.put("message", result.second);
            Trace4Network.trace("ibu.network.client", tags);
            Log4Network.d("[NetworkClient] " + serviceCode + "/"
                    + businessKey + "send by Ctrip Client.");

            // Start time is taken from elapsedRealtime, which is monotonic, before URL generation,
            // so the durations traced in both callbacks include request setup.
            final long start = SystemClock.elapsedRealtime();
            final IbuUrlGenerator ibuUrlGenerator = request.real().getIbuUrlGenerator();
            final String url = ibuUrlGenerator.generate(serviceCode, businessKey);
            // The URL trace is built and sent only when this trace point cannot be discarded; the
            // same map goes to both Trace4Network and the UBT dev trace.
            if (!IBUStorageEnvironment.canDiscardTracePoint("ibu.network.url.info")) {
                Map<String, Object> trace = new HashMap<>();
                trace.put("url", url);
                trace.put("ibuUrlGenerator", ibuUrlGenerator.toString());
                trace.put("serviceCode", serviceCode);
                trace.put("businessKey", businessKey);
                Trace4Network.trace("ibu.network.url.info", trace);
                UBTLogUtil.logDevTrace("ibu.network.url.info", trace);
            }

            final CTHttpRequestForIBU ctHttpRequest = new CTHttpRequestForIBU(request.real().getRequestId(),
                    url, request.real().getPayload(), (Class) request.real().getResponseClass());

            // Copies the anti-bot cookie into the WebView CookieManager for this URL; any failure
            // is reported through IbuExceptionHelper.boom and the request still goes ahead.
            try {
                String cookies = IbuAntiBotCookieManager.get().getCookie();
                CookieManager.getInstance().setCookie(url, cookies);
            } catch (Throwable e) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.cthttp.cookie")
                        .addException(e).get());
            }

            final IbuCachePolicy ibuCachePolicy = request.real().getCachePolicy();
            // Caching is switched on only when the policy has a non-empty cache key, and the key
            // and valid time come from the same policy; whether the cache may be read is set
            // separately from isCanRead.
            final CTHTTPClient.CacheConfig cacheConfig = new CTHTTPClient.CacheConfig
                    (ibuCachePolicy.getCacheValidTimeMillis(),
                            !TextUtils.isEmpty(ibuCachePolicy.getCacheKey()),
                            ibuCachePolicy.getCacheKey(),
                            CTHTTPClient.CacheConfig.CacheLocation.MEN_DISK);
            cacheConfig.readCache = ibuCachePolicy.isCanRead();
            ctHttpRequest.cacheConfig(cacheConfig);
            ctHttpRequest.isPreload = isPreload;
            // Road mode is enabled for every CT request; hasPreloadingRequest later asks
            // CTHTTPClient.isOnRoad by cache key.
            ctHttpRequest.enableRoad(true);

            // Retry count, timeout increase and base timeout are all copied from the request's
            // IbuRetryPolicy.
            CTHTTPClient.RetryConfig retryConfig = new CTHTTPClient.RetryConfig();
            retryConfig.maxRetryCount = request.real().getIbuRetryPolicy().getMaxRetryCount();
            retryConfig.increaseTimeOut = request.real().getIbuRetryPolicy().getIncreaseTimeOutMillis();
            ctHttpRequest.retryConfig(retryConfig);
            ctHttpRequest.extLogInfo((Map) IbuRequestTags.getRequestExtraTraceData(request));
            ctHttpRequest.setUseCommonHead(false);

            ctHttpRequest.timeout(request.real().getIbuRetryPolicy().getTimeOutMs());

            // V2 custom headers are always merged first; an exception from the getter is printed
            // and ignored, leaving the map as it was.
            final Map<String, String> headers = new HashMap<>();
            try {
                Map<String, String> hs = request.real().getCustomHttpHeadersV2();
                if (hs != null && !hs.isEmpty()) {
                    headers.putAll(hs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Protobuf payloads get application/x-protobuf both as media type and as an explicit
            // Content-Type header; because put comes after putAll, it overrides any Content-Type
            // supplied in the V2 headers.
            if (request.real().getPayload() instanceof MessageLite) {
                /**
                 * protobuf 请求设置 mediaType
                 */
                ctHttpRequest.mediaType(MediaType.parse("application/x-protobuf"));
                headers.put("Content-Type", "application/x-protobuf");
            } else {
                // Other payloads are sent as UTF-8 JSON, and the older custom headers are merged
                // only in debug builds, overwriting V2 entries with the same names.
                try {
                    //设置mediaType
                    ctHttpRequest.mediaType(MediaType.parse("application/json; charset=utf-8"));
                    //custom header 只在 debug 时设置
                    Map<String, String> hs = request.real().getCustomHttpHeaders();
                    if (hs != null && ContextHolder.isDebug()) {
                        headers.putAll(hs);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Headers are attached only when at least one was collected, so an empty map is never
            // passed to the request.
            if (!headers.isEmpty()) {
                ctHttpRequest.httpHeaders(headers);
            }

            /**
             * 使用 ibu network 自定义的 converter factory 进行序列化和反序列化
             */
            ctHttpRequest.convertProvider(new ICTHTTPConvertProvider() {
                @Override
                public ICTHTTPRequestSerializePolicy serializer(Object body, MediaType mediaType) {
                    // The body and mediaType arguments are ignored; each call builds a new policy
                    // from the request's own converter factory.
                    return new IBUSerializePolicy(request.real().getConverterFactory().requestBodyConverter());
                }

                @Override
                public ICTHTTPResponseDeserializePolicy deserializer(byte[] data, Map<String, String> headers, Class clz) {
                    // Uses the class passed in by CTHTTPClient to choose the response converter,
                    // so the payload is deserialized to the request's response class.
                    return new IBUDeserializePolicy(request.real().getConverterFactory().responseBodyConverter(clz));
                }
            });

            // Observable.create sends the request only when the Observable is subscribed, and
            // again for each further subscription; both callbacks drop the result if the
            // subscriber has already disposed, so nothing is emitted in that case.
            return Observable.<IbuNetworkResult<T>>create(emitter -> CTHTTPClient.getInstance().sendRequest(ctHttpRequest,
                    new CTHTTPCallback() {
                        @Override
                        public void onResponse(CTHTTPResponse response) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            // The response source is labelled "cache" or "network" from fromCache,
                            // and the deserialized bean becomes the response body.
                            IbuResponse ibuResponse = new IbuResponse(response.fromCache ? "cache" : "network",
                                    response.responseBean);
                            IbuNetworkResult<T> result = new IbuNetworkResult<>(request.real(), ibuResponse);
                            // Success is always recorded as "200"/"OK"; traceForCn logs a success
                            // line only for that code.
                            traceForCn(serviceCode, businessKey, SystemClock.elapsedRealtime() - start,
                                    "200", "OK");

                            emitter.onNext(result);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(CTHTTPError cthttpError) {
                            if (emitter.isDisposed()) {
                                return;
                            }
                            // Error code and message are taken from the wrapped exception, and the
                            // HTTP status code is kept so antiBot can test for 431 or 432.
                            IbuNetworkError error = new IbuNetworkError(String.valueOf(cthttpError.exception.errorCode),
                                    String.valueOf(cthttpError.exception), cthttpError.statusCode);
                            antiBot(error);
                            final IbuNetworkResult<T> result = new IbuNetworkResult<>(request.real(), error);
                            traceForCn(serviceCode, businessKey, SystemClock.elapsedRealtime() - start,
                                    String.valueOf(cthttpError.exception.errorCode),
                                    String.valueOf(cthttpError.exception));
                            // Failures are emitted as a normal onNext result carrying the error
                            // rather than through onError, so subscribers and blockingSingle
                            // receive a result object instead of a throwable.
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    })
            );

        } else {
            Map<String, Object> tags = new HashMap<>();
            tags.put("client", "Trip");
            tags.put("message", result.second);
            Trace4Network.trace("ibu.network.client", tags);
            Log4Network.d("[NetworkClient] " + serviceCode + "/"
                    + businessKey + "send by Trip Client.");

            // Dispatcher route: the task reads and writes the shared IbuNetworkCache, and map
            // performs an unchecked cast to the caller's generic type.
            return mIbuNetworkDispatcher
                    .execute(new IbuNetworkTaskImpl(request, mIbuNetworkCache))
                    .map(r -> (IbuNetworkResult<T>) r);
        }
    }

    /**
     * Builds the monitoring map on a background thread and tracks it as "ibu_network_task", with
     * totalTimeMillis as the metric value.
     */
    private void traceForCn(final String serviceCode, final String businessKey, final long totalTimeMillis,
                            final String resultCode, final String resultMessage) {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();

                map.put("reqServiceCode", serviceCode);
                if (!TextUtils.isEmpty(businessKey)) {
                    map.put("reqBusinessKey", businessKey.toLowerCase(Locale.US));
                }
                map.put("totalMillis", totalTimeMillis);
                map.put("resultCode", resultCode);
                map.put("resultMessage", resultMessage);
                map.put("client", "CN");
                map.put("android.network.2", true);
                // Both the env getter and its current map are null-checked; the env entries are
                // merged last, so any keys they share overwrite the fields set above.
                if (IbuNetworkProxy.get().getIbuEnvGetter() != null
                        && IbuNetworkProxy.get().getIbuEnvGetter().getCurrentEnv() != null) {
                    map.putAll(IbuNetworkProxy.get().getIbuEnvGetter().getCurrentEnv());
                }
                UBTMobileAgent.getInstance().trackMonitor("ibu_network_task", totalTimeMillis, map);

                if ("200".equalsIgnoreCase(resultCode)) {
                    Log4Network.d("[CNNetworkClient][SUCCESS] request:" + serviceCode + "/" + businessKey);
                } else {
                    Log4Network.d("[CNNetworkClient][ERROR] request:" + serviceCode + "/" + businessKey
                            + ", error:<" + resultCode + ", " + resultMessage + ">");
                }
            }
        });
    }

    /**
     * Deprecated; delegates to the dispatcher's callback manager, keyed by request id.
     */
    @Deprecated
    public void registerSingleRequestCallback(String requestId, IbuNetworkTaskCallback callback) {
        mIbuNetworkDispatcher.getIbuNetworkTaskCallbackManager().registerSingle(requestId, callback);
    }

    @Deprecated
    public void unregisterSingleRequestCallback(String requestId, IbuNetworkTaskCallback callback) {
        mIbuNetworkDispatcher.getIbuNetworkTaskCallbackManager().unregisterSingle(requestId, callback);
    }

    @Deprecated
    public void setNetworkPerformanceReporter(NetworkPerformanceReporter reporter) {
        mIbuNetworkDispatcher.getIbuNetworkTaskCallbackManager().setNetworkPerformanceReporter(reporter);
    }

    // endregion

    // region preQuery

    @SuppressLint("infer")
    public <T> void preLoadRequest(IbuRequest request) {
        preLoadRequest(request, null);
    }

    /**
     * Preloading requires a non-empty cache key, otherwise it throws IbuNetworkUnexpectError; the
     * request's policy is replaced by a new one that keeps the key and valid time, then it is sent
     * with isPreload true.
     */
    @SuppressLint("infer")
    public <T> void preLoadRequest(IbuRequest request, @Nullable final IbuNetworkCallback<T> callback) {
        Log4Network.d("%s send preload request", String.format("[%s][%s][%s]", request.real().getServiceCode(),
                request.real().getBusinessKey(), request.real().getRequestId()));
        final IbuCachePolicy ibuCachePolicy = request.real().getCachePolicy();
        if (TextUtils.isEmpty(ibuCachePolicy.getCacheKey())) {
            throw new IbuNetworkUnexpectError("ibuRequest for preload must have cache key.");
        }
        request.setCachePolicy(new IbuCachePolicy(false, true, ibuCachePolicy.getCacheKey(),
                ibuCachePolicy.getCacheValidTimeMillis()));
        // The wrapper callback allows a null caller callback, so the preloaded response can still
        // fill the cache without anyone observing it.
        sendRequestInner(request, new IbuNetworkCallback<T>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<T> result) {
                if (callback != null) {
                    callback.onNetworkResult(result);
                }
            }
        }, true);
    }

    /**
     * Only CTHTTPClient is asked, so a request running on the dispatcher route is not reported.
     */
    public boolean hasPreloadingRequest(String cacheKey) {
        return CTHTTPClient.getInstance().isOnRoad(cacheKey);
    }

    private <T> void sendRequestInner(IbuRequest request, @Nullable final IbuNetworkCallback<T> callback, boolean isPreload) {
        final String requestTag = String.format("[%s][%s][%s]", request.real().getServiceCode(),
                request.real().getBusinessKey(), request.real().getRequestId());

        // Results are moved to the main thread before the callback runs, and only onNext is
        // subscribed.
        this.<T>sendRequestObservableInner(request, isPreload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IbuNetworkResult<T>>() {
                    @Override
                    public void accept(final IbuNetworkResult<T> result) throws Exception {
                        ThreadUtil.checkCurrentThread(true);
                        if (callback != null) {
                            callback.onNetworkResult(result);
                        }
                    }
                });
    }

    /**
     * An empty key returns true without touching either cache; otherwise the key is removed from
     * both the IBU cache and CTHTTPClient's cache, and the method still returns true.
     */
    public boolean removeCache(String cacheKey) {
        if (StringUtil.stringIsEmpty(cacheKey)) {
            return true;
        }
        mIbuNetworkCache.remove(cacheKey);
        CTHTTPClient.getInstance().removeCache(cacheKey);
        Log4Network.d("[%s] deleting cache is successful", cacheKey);
        return true;
    }
    // endregion

    // region query cache

    public <T> Observable<IbuCacheResult<T>> getCache(final String cacheKey, final Class<T> clz) {
        // Convenience overload that deserializes cached bodies with the Gson converter for clz.
        return getCacheWithConverter(cacheKey, (IbuConverter) IbuGsonConverterFactory.gsonResponseBodyConverter(clz), clz);
    }

    /**
     * Returns 0 for an empty key and 3 when CTHTTPClient holds a cache entry; otherwise it returns
     * the code read from the IBU cache, which uses the same codes that getCacheWithConverter logs
     * (0 none, 1 expired, 2 exception node, 3 valid).
     */
    public synchronized int getCacheResult(String cacheKey) {
        if (StringUtil.stringIsEmpty(cacheKey)) {
            return 0;
        }
        if (CTHTTPClient.getInstance().hasCache(cacheKey)) {

            /**
             * 命中了CN网络库的缓存，按可用缓存返回
             */
            return 3;

        } else {
            return TaskReadCacheExecutor.readCacheToNetworkResponse(mIbuNetworkCache, cacheKey).result;
        }
    }

    public<T> Observable<IbuCacheResult<T>> getCacheWithConverter(final String cacheKey,
                                                                  final IbuConverter<IbuResponseBodyReal, T> converter,
                                                                  final Class clazz) {
        // fromCallable defers the whole lookup until subscription and runs it on the dispatcher's
        // network scheduler.
        return Observable.fromCallable(new Callable<IbuCacheResult<T>>() {
            @Override
            public IbuCacheResult<T> call() throws Exception {
                ThreadUtil.checkCurrentThread(false);

                // The CTHTTPClient cache is checked first; a hit returns code 3 with its bean and
                // its save timestamp, and the IBU cache is not read.
                final CTHTTPResponse response = CTHTTPClient.getInstance().getCache(cacheKey,
                        new IBUDeserializePolicy((IbuConverter) converter), clazz);

                if (response != null) {
                    Log4Network.d("[%s] hit cn network library cache", cacheKey);
                    return new IbuCacheResult<>(3,
                            (T) response.responseBean, response.saveCacheTimestamp);
                } else {
                    Log4Network.d("[%s] cache is valid，return cache", cacheKey);
                    final TaskReadCacheExecutor.CacheReadResult cacheReadResult = TaskReadCacheExecutor
                            .readCacheToNetworkResponse(mIbuNetworkCache, cacheKey);
                    // Codes 0 to 2 return with null data and timestamp 0; only code 3 falls
                    // through to deserialization, and an unknown code is reported and treated as
                    // 2.
                    switch (cacheReadResult.result) {
                        case 0:
                            Log4Network.d("[%s] no cache find", cacheKey);
                            return new IbuCacheResult<>(0,
                                    null, 0L);
                        case 1:
                            Log4Network.d("[%s] find expired cache", cacheKey);
                            return new IbuCacheResult<>(1,
                                    null, 0L);
                        case 2:
                            Log4Network.d("[%s] find exception cache node", cacheKey);
                            return new IbuCacheResult<>(2,
                                    null, 0L);
                        case 3:
                            break;
                        default:
                            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.cache")
                                    .addErrorMsg("no such CacheUsability2").get());
                            return new IbuCacheResult<>(2,
                                    null, 0L);
                    }

                    // A cached entry that fails to deserialize is downgraded to code 2 with null
                    // data, not thrown to the subscriber.
                    try {
                        Log4Network.d("[%s] cache is valid，return cache", cacheKey);
                        return new IbuCacheResult<>(3,
                                TaskDeserializeExecutor.deserializeForIbuServerNetworkResponse(
                                        cacheReadResult.entry.response, converter),
                                cacheReadResult.entry.updateTimeMillis);
                    } catch (IbuNetworkError ibuNetworkError) {
                        Log4Network.d("[%s] deserialize cache is failed", cacheKey);
                        return new IbuCacheResult<>(2,
                                null, 0L);
                    }
                }
            }
        }).subscribeOn(mIbuNetworkDispatcher.networkScheduler());
    }

    // endregion

    // region other

    public void cancel(String requestId) {
        // An empty id returns early; otherwise the first dispatcher task whose real request id
        // matches is cancelled, and CTHTTPClient.cancelRequest is called either way, since this
        // method does not know which stack carried the request.
        Log4Network.d("cancel [%s]", requestId);
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        final IbuNetworkTask task = mIbuNetworkDispatcher.findNetworkTask(new IbuTaskFilter() {
            @Override
            public boolean isThisTask(IbuNetworkTask task) {
                return requestId.equals(task.realRequest().getRequestId());
            }
        });

        if (task != null) {
            task.cancel();
        } else {
            Log4Network.d("no task to cancel was found [%s]", requestId);
        }
        CTHTTPClient.getInstance().cancelRequest(requestId);
    }

    @Nullable
    public IbuNetworkPerformanceCollector getNetworkPerformanceCollector(String requestId) {
        return mIbuNetworkDispatcher.getIbuNetworkTaskCallbackManager().getNetworkPerformanceCollector(requestId);
    }

    /**
     * Debug builds always use CTHTTPClient. Otherwise, when KEY_NAME_CN_CLIENT_ALL is true (the
     * default), a match in the list stored under the black-list key sends the request via the
     * dispatcher; when that flag is false, only a match in the white-list key's list uses
     * CTHTTPClient. A match is either "service/businesskey" or the service code alone, both
     * lowercase, e.g. "Order"/"GetList" matches "order/getlist" or "order". A missing list means
     * CTHTTPClient in the first mode and the dispatcher in the second; the String part becomes the
     * trace message.
     */
    private Pair<Boolean, String> isSupportCTClient(IbuRequest request) {
        final String name = request.real().getServiceCode() + "/" + request.real().getBusinessKey();
        final String nameLowcase = name.toLowerCase(Locale.US);
        if (ContextHolder.sDebug) {
            return new Pair<>(true, nameLowcase + " Ok");
        }

        final String serviceCodeLowcase = String.valueOf(request.real().getServiceCode()).toLowerCase(Locale.US);
        if (SesistentFactory.obtain(ContextHolder.sContext, "MODULE_NAME_NETWORK")
                .getBoolean("KEY_NAME_CN_CLIENT_ALL", true)) {
            final List<String> whiteList = (List<String>) SesistentFactory.obtain(ContextHolder.sContext,
                    "MODULE_NAME_NETWORK")
                    .getObject("KEY_NAME_CN_CLIENT_BLACK_LIST",
                            new TypeToken<List<String>>() {
                            }.getType());

            if (whiteList != null
                    && (whiteList.contains(nameLowcase) || whiteList.contains(serviceCodeLowcase))) {
                return new Pair<>(false, nameLowcase + " in black list.");
            } else {
                return new Pair<>(true, nameLowcase + " Ok");
            }

        } else {
            final List<String> whiteList = (List<String>) SesistentFactory.obtain(ContextHolder.sContext,
                    "MODULE_NAME_NETWORK")
                    .getObject("KEY_NAME_CN_CLIENT_WHITE_LIST",
                            new TypeToken<List<String>>() {
                            }.getType());

            if (whiteList != null
                    && (whiteList.contains(nameLowcase) || whiteList.contains(serviceCodeLowcase))) {
                return new Pair<>(true, nameLowcase + " Ok");
            } else {
                return new Pair<>(false, nameLowcase + " not in white list");
            }

        }
    }

    /**
     * Returns a copy made by newInstance of the performance data stored in the result's tags,
     * setting responseOrigin only on success; returns null when no such tag exists.
     */
    @Nullable
    private IbuNetworkPerformanceCollector.IbuNetworkPerformance getIbuNetworkPerformanceData(IbuNetworkResult<?> ibuNetworkResult) {
        final Object tag = ibuNetworkResult.getTags().get("ibu.network.performance.trace.datas");
        if (tag != null) {
            IbuNetworkPerformanceCollector.IbuNetworkPerformance origin = (IbuNetworkPerformanceCollector.IbuNetworkPerformance) tag;
            IbuNetworkPerformanceCollector.IbuNetworkPerformance copy = origin.newInstance();
            if (ibuNetworkResult.isSuccessful()) {
                copy.responseOrigin = ibuNetworkResult.getResponse().getIbuResponseFrom();
            }
            return copy;
        }

        return null;
    }

    // endregion

}
