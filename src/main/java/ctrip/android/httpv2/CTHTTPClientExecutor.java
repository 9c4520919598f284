/*
 * Runs each HTTP request on a pool thread instead of the caller's thread. The pool thread builds
 * the full request detail and may let a debugging proxy rule rewrite or intercept it. It then
 * answers from cache when allowed, joins an identical in-flight request, or sends through the HTTP
 * or SOTP sender with retry and pipe switching. Sender results pass through the retry wrapper from
 * sendWithRetry and then the callback from createInnerCallback, which deserializes, writes the
 * cache and ends in notifySuccess or notifyFailure; those also fan the outcome out to waiting
 * duplicates. The cache policy, senders, params policy and server time handler are injected by
 * setters and shared by all requests.
 */
package ctrip.android.httpv2;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import ctrip.android.http.HttpConfig;
import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.http.SOAIOExceptionV2;
import ctrip.android.httpv2.cache.CacheKeyProvider;
import ctrip.android.httpv2.cache.ICTHTTPCachePolicy;
import ctrip.android.httpv2.control.CTNetworkControlExecutor;
import ctrip.android.httpv2.converter.ICTHTTPResponseDeserializePolicy;
import ctrip.android.httpv2.health.HttpHealthCheck;
import ctrip.android.httpv2.onroad.CTHTTPOnLoadHandler;
import ctrip.android.httpv2.params.ICTHTTPParamsPolicy;
import ctrip.android.httpv2.triptools.NetworkProxyManager;
import ctrip.flipper.bean.NetworkProxyRuleType;
import ctrip.flipper.business.FlipperBusinessUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import networkproxy.NetworkProxyRule;

import network.report.HttpReportHelper;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * CTHTTPClient执行器
 */
public class CTHTTPClientExecutor {
    /**
     * Tracks in-flight requests so that an identical request can wait for the first one's result;
     * both notify methods read its waiting callbacks.
     */
    private CTHTTPOnLoadHandler onLoadHandler;
    /**
     * Default cache policy. getCachedResponse copies it into any request detail that has no policy
     * of its own.
     */
    private ICTHTTPCachePolicy cachePolicy;
    /**
     * Receives the Timestamp of every SOA response bean that deserializeResponse2 produces.
     */
    private HttpConfig.ServerTimeHandler serverTimeHandler;
    /**
     * httpSender is dereferenced without a null check when sending and cancelling; sotpSender may
     * be null, and SOTP requests then go over HTTP.
     */
    private ITripNetworkSender httpSender, sotpSender;
    /**
     * Null until isHttpFailNoRetry first reads remote config; the value is kept afterwards.
     */
    private Boolean httpFailNoRetry = null;
    /**
     * Receives SAuth updates from successful SOA responses.
     */
    private ICTHTTPParamsPolicy paramsPolicy;
    private CTHTTPEventManager eventManager;
    private CacheKeyProvider cacheKeyProvider;
    /**
     * Static and volatile, so one setNeedProxyRequest call is seen by every executor and pool
     * thread. When true, pipe switches and retries go over SOTP with a 10000 remaining timeout.
     */
    private volatile static boolean needProxyRequest = false;

    //外部调用线程与实际发送的线程隔离
    private ThreadPoolExecutor sendPoolExecutor = new ThreadPoolExecutor(8,
            Integer.MAX_VALUE,
            500L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),

            new ThreadFactory() {
                // All pool threads share this one name.
                public Thread newThread(@NonNull Runnable r) {
                    return new Thread(r, "CTHTTPClientExecutor sendPoolExecutor");
                }
            });

    /**
     * The event manager, in-flight handler and key provider are created here; policies and senders
     * arrive later through the setters.
     */
    CTHTTPClientExecutor() {
        // Lets even the 8 core threads exit after 500 ms idle. Because the LinkedBlockingQueue is
        // unbounded, the pool never grows past 8 threads despite the Integer.MAX_VALUE maximum,
        // and extra requests wait in the queue.
        sendPoolExecutor.allowCoreThreadTimeOut(true);
        eventManager = new CTHTTPEventManager();
        onLoadHandler = new CTHTTPOnLoadHandler();
        cacheKeyProvider = new CacheKeyProvider();
    }

    /**
     * 删除缓存
     */
    void removeCache(String cacheKey) {
        // An empty key is ignored. Otherwise the key is wrapped with a null second argument, the
        // same wrapping hasCache and isOnLoad use.
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        cachePolicy.removeCache(CacheKeyProvider.cacheKeyWrap(cacheKey, null));
    }

    <V> void send(final CTHTTPRequest httpRequest, final CTHTTPCallback<V> callback) {
        // Step labels go onto the request as it advances: "4" here on the caller's thread, "5" to
        // "5.4" later on the pool thread.
        if (httpRequest != null) {
            httpRequest.addTestStep("4");
        }
        // Created on the caller's thread, so startTime also counts the time spent waiting in the
        // pool queue.
        final CTHTTPClient.RequestDetail requestDetail = new CTHTTPClient.RequestDetail();
        requestDetail.startTime = System.currentTimeMillis();
        eventManager.performRequestStart(httpRequest);

        //放线程池里执行 不在调用线程执行
        if (httpRequest != null) {
            CTHttpUtils.logHttpRequestInfoForHotelRoomList(httpRequest.url, "request_native_sendPool_before", httpRequest.traceIDV2 + "$" + httpRequest.requestTag);
        }
        // The Future from submit is discarded, so the catch at the end of run is what turns an
        // error into a failure callback.
        sendPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Start-execute bookkeeping sits in its own try, so a failing event listener is
                // swallowed and does not stop the send.
                try {
                    if (httpRequest != null) {
                        httpRequest.addTestStep("5");
                    }
                    requestDetail.startExecuteTime = System.currentTimeMillis();
                    eventManager.performRequestStartExecute(httpRequest);
                } catch (Throwable e) {

                }
                // From here on, URL generation and generateRequestDetail fill requestDetail; the
                // serialize window measures both.
                try {
                    //-------------------- 准备完整的请求结构体
                    requestDetail.serializeStartTime = System.currentTimeMillis();
                    //生成完整的url
                    requestDetail.url = CtripHTTPUtils.getInstance().generateUrl(httpRequest.getUrl(), null, httpRequest.getMethod(), httpRequest.isPCIRequest);
                    // A request counts as SOA when it is flagged so or when the generated URL is
                    // recognised as SOA. The result steers detail generation and is passed to the
                    // inner callback.
                    boolean isSoa = httpRequest != null && (httpRequest.isSOA || SOAHTTPUtil.isSOAUrl(requestDetail.url));
                    CTHttpUtils.logHttpRequestInfoForHotelRoomList(requestDetail.url, "request_native_sendPool_begin", httpRequest != null ? httpRequest.traceIDV2 + "$" + httpRequest.requestTag : "");
                    if (httpRequest != null) {
                        httpRequest.addTestStep("5.1");
                    }
                    CTHTTPClient.getInstance().generateRequestDetail(httpRequest, requestDetail, isSoa);
                    if (httpRequest != null) {
                        httpRequest.addTestStep("5.2");
                    }
                    requestDetail.serializeEndTime = System.currentTimeMillis();
                    //-------------------- 开始准备请求

                    eventManager.performRequestSerialize(requestDetail);

                    //如果可以走缓存，并且携带了用户的缓存策略
                    final boolean readCache = requestDetail.cacheConfig != null && requestDetail.cacheConfig.readCache;

                    // Debug-tool path, taken only when a trip tool or the app console is enabled.
                    // A proxy rule matched by URL can rewrite the URL in place, or hand request
                    // and callback to the proxy manager and return. After that return, no cache,
                    // in-flight or sender handling happens here.
                    if (FlipperBusinessUtil.isTripToolsEnable() || FlipperBusinessUtil.isAppConsoleEnable()) {
                        Pair<String, String> soaCodes = SOAHTTPUtil.parseSOACode(requestDetail.url);
                        String soaName = null;
                        if (soaCodes != null) {
                            // soaName is "first/second" from the parsed SOA code, or null when the
                            // URL yields none.
                            soaName = soaCodes.first + "/" + soaCodes.second;
                        }
                        NetworkProxyRule proxyRule = NetworkProxyManager.getInstance().getNetworkProxyRule(requestDetail.url);
                        if (proxyRule != null) {
                            NetworkProxyRuleType ruleType = NetworkProxyRuleType.generateNetworkProxyRuleType(proxyRule.getRuleType());
                            switch (ruleType) {
                                case TYPE_MAP_REMOTE:
                                    String targetEnv = proxyRule.getTargetEnv();
                                    // An "app" target rewrites the URL and continues down the
                                    // normal path; an empty target URL leaves it unchanged. Any
                                    // other env value only breaks out.
                                    if ("app".equalsIgnoreCase(targetEnv)) {
                                        String targetUrl = proxyRule.getTargetUrl();
                                        if (!TextUtils.isEmpty(targetUrl)) {
                                            requestDetail.url = targetUrl;
                                        }
                                    } else if ("desktop".equalsIgnoreCase(targetEnv)) {
                                        NetworkProxyManager.getInstance().addInterceptRequest(requestDetail.requestTag, "HTTP", requestDetail.url, httpRequest, callback, requestDetail);
                                        HttpReportHelper.reportRequestImmediately(requestDetail.requestTag, "HTTP", soaName, requestDetail.startExecuteTime, requestDetail.httpHeaders, requestDetail.method.toString(), requestDetail.url, requestDetail.bodyBytes);
                                        return;
                                    }
                                    break;
                                // Map-local handling matches desktop map-remote: the request is
                                // intercepted and reported immediately.
                                case TYPE_MAP_LOCAL:
                                    NetworkProxyManager.getInstance().addInterceptRequest(requestDetail.requestTag, "HTTP", requestDetail.url, httpRequest, callback, requestDetail);
                                    HttpReportHelper.reportRequestImmediately(requestDetail.requestTag, "HTTP", soaName, requestDetail.startExecuteTime, requestDetail.httpHeaders, requestDetail.method.toString(), requestDetail.url, requestDetail.bodyBytes);
                                    return;
                                default:
                                    break;
                            }
                        }
                        // Requests that are not intercepted are reported here unless their extInfo
                        // suppresses it.
                        if (!HttpReportHelper.isReportSuppressed(httpRequest.extInfo)) {
                            HttpReportHelper.reportRequest(requestDetail.requestTag, "HTTP", soaName, requestDetail.startExecuteTime, requestDetail.httpHeaders, requestDetail.method.toString(), requestDetail.url, requestDetail.bodyBytes);
                        }
                    }

                    // Stays false unless a cached response is found and actually delivered, so
                    // every other case falls through to the in-flight check and the network.
                    boolean cacheHit = false;
                    if (readCache) {    //强制走网络的话 不会走缓存

                        //先读本地缓存
                        CTHTTPResponse cachedResponse = getCachedResponse(requestDetail);
                        // getCachedResponse throws rather than returning null when a cached body
                        // fails to deserialize. That throw lands in the outer catch and fails the
                        // request; it does not fall back to the network.
                        if (cachedResponse != null) {
                            if (httpRequest != null) {
                                httpRequest.addTestStep("5.3");
                            }
                            CTHttpUtils.logHttpRequestInfoForHotelRoomList(requestDetail.url, "request_native_cache_hit", requestDetail.traceIDV2);
                            // getCachedResponse only returns non-null when enableCache is set and
                            // cachePolicy is filled, so this check matches the conditions it
                            // already met.
                            if (requestDetail.cacheConfig != null && requestDetail.cachePolicy != null && requestDetail.cacheConfig.enableCache) {
                                //是否删除缓存
                                removeCacheIfUsedOnce(requestDetail);
                                cacheHit = true;
                                if (LogUtil.toastLgEnable()) {
                                    ThreadUtils.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(FoundationContextHolder.getContext(), requestDetail.url + "使用缓存", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                // Plain assignment of 8 marks a cache answer. Elsewhere
                                // requestPath is a set of bits: 2 is ORed in for SOTP and 4 for
                                // HTTP, and 16 is assigned to duplicates answered through fan-out.
                                requestDetail.requestPath = 8;
                                if (httpRequest != null) {
                                    httpRequest.addTestStep("5.4");
                                }
                                // A cache hit also answers any in-flight duplicates that are
                                // waiting on this detail.
                                notifySuccess(requestDetail, callback, httpRequest, cachedResponse, null);
                            }
                        }

                    }
                    // requestOnLoad returns true when an identical request is already in flight.
                    // This callback is then answered later by that request's notifySuccess or
                    // notifyFailure fan-out.
                    if (!cacheHit) {
                        //如果有相同的请求在途，则不再发出，而是等待在途请求的结果
                        if (onLoadHandler.requestOnLoad(requestDetail, callback)) {
                            if (httpRequest != null) {
                                httpRequest.addTestStep("5.4");
                            }
                            // No send happens for a follower, so its network control task is
                            // cancelled.
                            requestDetail.fromOnRoad = true;
                            if (requestDetail.controlTask != null) {
                                CTNetworkControlExecutor.getInstance().cancelTask(requestDetail.controlTask);
                            }
                            CTHttpUtils.logHttpRequestInfoForHotelRoomList(requestDetail.url, "request_native_onroad_nocallback", requestDetail.traceIDV2);
                        } else {
                            // Results come back through two layers: the retry wrapper from
                            // sendWithRetry first, then this inner callback.
                            InnerHttpCallback innerCallback = createInnerCallback(httpRequest, requestDetail, isSoa, callback);
                            if (httpRequest != null) {
                                httpRequest.addTestStep("5.4");
                            }
                            sendWithRetry(requestDetail, innerCallback);
                        }
                    }

                } catch (Throwable e) {
                    // Any throwable from preparation, cache reading or dispatch is reported with
                    // status -1, which leaves the error's statusCode unset.
                    CTHttpUtils.logHttpRequestInfoForHotelRoomList(requestDetail.url, "request_native_send_exception", requestDetail.traceIDV2 + "$" + e.getMessage());
                    notifyFailure(requestDetail, callback, e, -1, null);
                }
            }
        });

    }

    <V> CTHTTPResponse<V> getFromCache(String cacheKey, ICTHTTPResponseDeserializePolicy deserializePolicy, Class<V> responseClazz) {
        // Looks up by wrapped key without a request detail. No events fire, in-flight duplicates
        // are untouched, and the SOA ack is not checked.
        CTHTTPClient.CacheResponse cachedResponse = cachePolicy.getCacheResponse(CacheKeyProvider.cacheKeyWrap(cacheKey, null));
        if (cachedResponse == null) {
            return null;
        }

        CTHTTPResponse<V> newResponse = new CTHTTPResponse<>();
        Map<String, String> headers = cachedResponse.headers;
        newResponse.fromCache = true;
        newResponse.statusCode = cachedResponse.statusCode;
        newResponse.headers = headers;
        newResponse.originData = cachedResponse.data;

        newResponse.saveCacheTimestamp = cachedResponse.saveCacheTime;
        // Age is computed from the save time; for example, an entry saved 1500 ms ago gives 1500.
        newResponse.cachedTime = System.currentTimeMillis() - cachedResponse.saveCacheTime;

        try {
            // Only the first element of the pair is used. A deserialize failure is logged and
            // gives null, the same as a miss.
            V responseBean = (V) deserializePolicy.deserializeResponse(cachedResponse.data, cachedResponse.headers, responseClazz).first;
            newResponse.responseBean = responseBean;
            return newResponse;
        } catch (Exception e) {
            LogUtil.e("CTHTTPClient", "error when deserializeResponse for cache", e);
        }
        return null;
    }

    //----------------------------- 接口方法 start ------------------//
    void setCachePolicy(ICTHTTPCachePolicy policy) {
        this.cachePolicy = policy;
    }

    void setHttpSender(ITripNetworkSender sender) {
        this.httpSender = sender;
    }

    void setSotpSender(ITripNetworkSender sender) {
        this.sotpSender = sender;
    }

    void setParamsPolicy(ICTHTTPParamsPolicy policy) {
        this.paramsPolicy = policy;
    }

    void setServerTimeHandler(HttpConfig.ServerTimeHandler serverTimeHandler) {
        this.serverTimeHandler = serverTimeHandler;
    }

    /**
     * Null listeners are ignored.
     */
    void addEventListener(CTHTTPEventManager.CTHTTPEventListener listener) {
        if (listener != null) {
            eventManager.addCTHTTPEventListener(listener);
        }
    }

    void cancel(CTHTTPRequest request) {
        if (request == null) {
            return;
        }
        cancelByTag(request.requestTag);
    }

    /**
     * An empty tag is ignored. The tag is cancelled in both senders and in the in-flight handler.
     * Errors are swallowed so that health-check removal and logging still run.
     */
    void cancelByTag(String requestTag) {
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }
        try {
            if (sotpSender != null) {
                sotpSender.cancel(requestTag);
            }
            httpSender.cancel(requestTag);
            onLoadHandler.cancelOnLoad(requestTag);
        } catch (Exception ex) {

        }

        HttpHealthCheck.getInstance().removeRequest(requestTag);
        CTHttpUtils.logOnRoadCancelRequest("cancelRequest", requestTag, null);
    }

    /**
     * 根据这个缓存key是否存在缓存
     */
    boolean hasCache(String cacheKey) {
        // Uses the executor's default policy and the lookup that takes no cache config.
        return cachePolicy.getCacheResponse(CacheKeyProvider.cacheKeyWrap(cacheKey, null)) != null;
    }

    /**
     * 判断当前请求是否在飞
     */
    boolean isOnLoad(String cacheKey) {
        // Wraps the key the same way as hasCache and removeCache.
        return onLoadHandler.isOnLoad(CacheKeyProvider.cacheKeyWrap(cacheKey, null));
    }
    //----------------------------- 接口方法 end ------------------//

    /**
     * 创建处理请求结果的回调
     */
    private InnerHttpCallback createInnerCallback(final CTHTTPRequest request, final CTHTTPClient.RequestDetail requestDetail, final boolean isSoa, final CTHTTPCallback callback) {
        // Final consumer of sender results; sendWithRetry's wrapper sits in front of it.
        return new InnerHttpCallback() {
            @Override
            public void onError(Throwable throwable, Map<String, String> extInfo) {
                eventManager.performRequestError(requestDetail, throwable);

                // Defaults to -1. The HTTP code comes from the raw response of a SOAIOExceptionV2,
                // whether thrown directly or as the cause; for example, a wrapped 503 gives 503.
                int httpErrorCode = -1;
                if(null != throwable){
                    try{
                        if(throwable instanceof SOAIOExceptionV2){
                            Response rawResponse = ((SOAIOExceptionV2) throwable).response;
                            httpErrorCode = rawResponse != null ? rawResponse.code() : -1;
                        }else if(throwable.getCause() != null && throwable.getCause() instanceof SOAIOExceptionV2){
                            Response rawResponse = ((SOAIOExceptionV2) (throwable.getCause())).response;
                            httpErrorCode = rawResponse != null ? rawResponse.code() : -1;
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
                // An over-TCP exception supplies its own status. Otherwise a "quic_dns_error" key
                // in extInfo sets -111, overriding any code taken from the raw response.
                if(null!= throwable && throwable instanceof CTHTTPOverTcpException){
                    httpErrorCode = ((CTHTTPOverTcpException)throwable).getHttpStatusCode();
                }else if(extInfo != null && extInfo.containsKey("quic_dns_error")){
                    httpErrorCode = -111;
                }
                notifyFailure(requestDetail, callback, throwable, httpErrorCode, extInfo);
            }

            @Override
            public void onResponse(Map<String, String> headers, boolean isSuccessful, int code, String msg, byte[] data, Map<String, String> extInfo) {
                //404时改走SOTP重发
                if (404 == code && requestDetail.pipeType != CTHTTPClient.PipeType.SOTP && sotpSender != null && sotpSender.checkSupported(requestDetail)) {
                    requestDetail.pipeType = CTHTTPClient.PipeType.SOTP;
                    sendWithPipe(requestDetail, this);
                    return;
                }

                // The success event fires for every response, even non-2xx ones;
                // deserializeResponse2 then decides success by throwing or returning.
                eventManager.performRequestSuccess(requestDetail, isSuccessful, code, msg, data);
                // With a null callback nothing is deserialized, so nothing is cached and
                // notifySuccess is not called.
                if (callback != null) {
                    try {
                        CTHTTPResponse newResponse = deserializeResponse2(requestDetail, headers, isSuccessful, code, msg, data);
                        newResponse.fromCache = false;
                        notifySuccess(requestDetail, callback, request, newResponse, extInfo);
                    } catch (Throwable t) {
                        eventManager.performRequestError(requestDetail, t);
                        // Non-2xx responses, SOA ack failures and parse errors all arrive here as
                        // thrown exceptions and are reported with the HTTP code.
                        notifyFailure(requestDetail, callback, t,  code, extInfo);
                    }
                }
            }
        };
    }

    private boolean isSwitchPipeError(Throwable throwable) {
        // Error code 7001 makes the retry wrapper switch pipes instead of counting a retry.
        return throwable != null && throwable instanceof CTHTTPException && ((CTHTTPException) throwable).errorCode == 7001;
    }

    private boolean canRetry(CTHTTPClient.RequestDetail requestDetail) {
        // Only blocks count-based retries. disableDefaultRetry, checked first in the wrapper, also
        // skips pipe switching.
        return !requestDetail.disableRetry;
    }

    /**
     * 回调请求失败结果，并通知在途的相同请求
     */
    void notifyFailure(final CTHTTPClient.RequestDetail targetDetail, final CTHTTPCallback callback, final Throwable e, final int httpStatusCode, Map<String, String> extInfo) {

        // A leader fans the error out to each waiting duplicate with a different callback, giving
        // each its own copy of extInfo. Marking followers ignoreOnRoadCallback stops the recursion
        // one level deep. Followers are notified before this request's own callback.
        if (!targetDetail.ignoreOnRoadCallback) {
            //request，之前在发送的时就会把这部分请求给加进来
            List<CTHTTPOnLoadHandler.OnLoadData> loadDatas = onLoadHandler.getOnLoadCallbacks(targetDetail);
            if (loadDatas != null) {
                for (CTHTTPOnLoadHandler.OnLoadData loadData : loadDatas) {
                    if (loadData.callback != null && loadData.callback != callback) {
                        Map<String, String> newExtInfo = extInfo != null ? new HashMap<>(extInfo) : new HashMap<String, String>();
                        loadData.requestDetail.fromOnRoad = true;
                        loadData.requestDetail.ignoreOnRoadCallback = true;
                        loadData.requestDetail.requestPath = 16;
                        notifyFailure(loadData.requestDetail, loadData.callback, e, httpStatusCode, newExtInfo);
                    }
                }
            }
        }
        // statusCode keeps its default when the code is -1.
        final CTHTTPError errorResult = new CTHTTPError();
        errorResult.fromOnRoad = targetDetail.fromOnRoad;
        errorResult.exception = toHttpException(e);
        if (httpStatusCode != -1) {
            errorResult.statusCode = httpStatusCode;
        }
        //extInfo有可能是空的
        extInfo = addExceptionInfo(extInfo, e);
        // The finish event fires even when the callback is suppressed, and its extInfo carries the
        // stack trace.
        eventManager.performRequestFinish(targetDetail, false, httpStatusCode, null, errorResult, extInfo);

        // disableCallback skips both the callback and health-check removal.
        if (callback != null && !targetDetail.disableCallback) {
            HttpHealthCheck.getInstance().removeRequest(targetDetail.requestTag);
            // Posts to the UI thread only when callbackToMainThread is set and the current thread
            // is not already main. Otherwise onError runs inline on a pool or sender thread.
            if (targetDetail.callbackToMainThread && Looper.myLooper() != Looper.getMainLooper()) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(errorResult);
                    }
                });
            } else {
                callback.onError(errorResult);
            }
        }
    }

    private CTHTTPException toHttpException(Throwable e) {
        // A null throwable becomes code -120. Existing CTHTTPExceptions pass through unchanged.
        // Anything else is wrapped with a parsed code and the message "ClassName:message".
        if (e == null) {
            return new CTHTTPException(-120, "parseException throwable is null", null);
        }
        if (e instanceof CTHTTPException) {
            return (CTHTTPException) e;
        }
        return new CTHTTPException(CTHTTPException.parseHTTPExceptionToCode(e), e.getClass().getName() + ":" + e.getMessage(), e);
    }

    /**
     * 在扩展信息中加入异常堆栈
     */
    Map<String, String> addExceptionInfo(Map<String, String> extInfo, Throwable e) {
        // A null throwable returns the input map, which may itself be null. The given map is
        // mutated, which is why fan-out passes copies.
        if (e == null) {
            return extInfo;
        }
        try {
            if (extInfo == null) {
                extInfo = new HashMap<>();
            }
            // Ack failures raised by deserializeResponse2 carry this message and are left without
            // a stack trace.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("SOA ACK Failure")) {
                return extInfo;
            }
            extInfo.put("exceptionStackTrace", Log.getStackTraceString(e));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return extInfo;
    }

    void notifySuccess(final CTHTTPClient.RequestDetail targetDetail, final CTHTTPCallback callback, final CTHTTPRequest request, final CTHTTPResponse response, final Map<String, String> extInfo) {


        // Fan-out on success: each follower deserializes the leader's raw bytes with its own
        // detail as status "OK". A failure there turns into notifyFailure for that follower only.
        if (!targetDetail.ignoreOnRoadCallback) {
            List<CTHTTPOnLoadHandler.OnLoadData> loadDatas = onLoadHandler.getOnLoadCallbacks(targetDetail);
            if (loadDatas != null && !loadDatas.isEmpty()) {
                //如果正在isOnLoad
                removeCacheIfUsedOnce(targetDetail);
                for (CTHTTPOnLoadHandler.OnLoadData loadData : loadDatas) {
                    if (loadData.callback != null && loadData.callback != callback) {
                        loadData.requestDetail.ignoreOnRoadCallback = true;
                        loadData.requestDetail.requestPath = 16;
                        Map<String, String> newExtInfo = extInfo != null ? new HashMap<>(extInfo) : new HashMap<String, String>();
                        try {
                            // Relies on originData holding raw bytes, which deserializeResponse2
                            // sets for both network and cached responses.
                            CTHTTPResponse newResponse = deserializeResponse2(loadData.requestDetail, response.headers, true, response.statusCode, "OK", response.originData);
                            newResponse.fromOnRoad = true;
                            notifySuccess(loadData.requestDetail, loadData.callback, request, newResponse, newExtInfo);
                        } catch (Throwable t) {
                            notifyFailure(loadData.requestDetail, loadData.callback, t, response.statusCode, newExtInfo);
                        }
                    }

                }
            }
        }

        // The finish event fires before any callback runs.
        eventManager.performRequestFinish(targetDetail, true, response.statusCode, response, null, extInfo);
        if (callback != null && !targetDetail.disableCallback) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // An Exception thrown by the caller's onResponse is logged and reported, not
                    // turned into onError.
                    try {
                        callback.onResponse(response);
                    } catch (Exception t) {
                        LogUtil.e("error when invoke http success callback:" + t.getMessage(), t);
                        UBTLogUtil.logCustomError("NetworkResponseError", "error when invoke http success callback:" + t.getMessage(), "56", ThreadUtils.getStackTraceString(t.getStackTrace()), null);
                    }
                }
            };
            // The health-check entry is removed before dispatch, even when dispatch is posted to
            // the UI thread.
            HttpHealthCheck.getInstance().removeRequest(targetDetail.requestTag);
            if (targetDetail.callbackToMainThread && Looper.myLooper() != Looper.getMainLooper()) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                });
            } else {
                runnable.run();
            }

        }
    }


    @SuppressLint("NewApi")
    CTHTTPResponse deserializeResponse2(final CTHTTPClient.RequestDetail targetDetail, Map<String, String> headers, boolean isSuccessful, int statusCode,  String msg,  byte[] data) throws Throwable {
        // Starts with -106 "Deserialize Error". An OrgJsonException is logged with URL and body
        // and then swallowed, leaving the pair null; a successful status then fails with "Response
        // Bean is null". Deserialization runs even for non-2xx bodies, so an unparsable 500 body
        // gives -106, not 0.
        targetDetail.deserializeStartTime = System.currentTimeMillis();
        int errorCode = -106;
        String errorMsg = "Deserialize Error";
        Throwable throwable = null;
        Pair<Object, CTSOAReponseBean> responseBeanPair = null;
        try {
            try {
                // The deserializer is chosen per call from the data, headers and response class,
                // then used to decode.
                responseBeanPair = targetDetail.serializePolicy.deserializer(data, headers, targetDetail.responseClass).deserializeResponse(data, headers, targetDetail.responseClass);
                targetDetail.deserializeEndTime = System.currentTimeMillis();
                // 反序列化结束
                eventManager.performResponseDeserializeEnd(targetDetail, responseBeanPair.first, responseBeanPair.second);
            } catch (SOAHTTPUtil.OrgJsonException t) {
                Map<String, String> global = new HashMap<>();
                global.put("message", t.getMessage());
                global.put("url", targetDetail.url);
                global.put("data", new String(data));
                LogUtil.e("o_http_orgjson_parse_error:" + targetDetail.url);
                UBTLogPrivateUtil.logMonitor("o_http_orgjson_parse_error", 0.0f, global);

            }
        } catch (Throwable t) {
            // Every other deserialization throwable becomes -106 and carries the raw body.
            CTHTTPException ctHttpException = new CTHTTPException(errorCode, errorMsg + "," + t.getMessage(), t);
            ctHttpException.setResponseRawBodyData(data);
            throw ctHttpException;
        }
        // Server time is passed on whenever an SOA bean is present, even if the request then
        // fails.
        if (responseBeanPair != null && responseBeanPair.second != null && serverTimeHandler != null) {
            serverTimeHandler.handleServerTime(responseBeanPair.second.Timestamp);
        }
        if (isSuccessful) {
            // Success needs a 2xx status, a non-null bean, and either no SOA bean or an SOA bean
            // that reports success.
            if (responseBeanPair != null && responseBeanPair.first != null && (responseBeanPair.second == null || responseBeanPair.second.isSOASuccess())) {
                if (responseBeanPair.second != null && paramsPolicy != null) {
                    paramsPolicy.updateSAuth(responseBeanPair.second.getSAuth());
                }
                CTHTTPResponse<Object> thisResponse = new CTHTTPResponse<>();
                thisResponse.statusCode = statusCode;
                thisResponse.headers = headers;
                thisResponse.originData = data;
                thisResponse.responseBean = responseBeanPair.first;
                // Only fully successful responses reach the cache.
                cacheResponse(targetDetail, headers, data, statusCode);
                return thisResponse;
            }
            if (responseBeanPair == null || responseBeanPair.first == null) {
                errorMsg = "Deserialize Error, Response Bean is null";
                throwable = new NullPointerException(errorMsg);
            } else {
                // Example: a 200 response whose SOA bean reports failure throws
                // CTHTTPException(-9002, "SOA ACK Failure") and fires the ack-fail event.
                errorCode = -9002;
                errorMsg = "SOA ACK Failure";
                throwable = new SOAACKException(errorMsg, responseBeanPair.second);
                eventManager.performSOAAckFail(targetDetail, responseBeanPair.second);
            }
        } else {
            // For non-2xx statuses, the HTTP message is used with code 0.
            errorMsg = msg;
            errorCode = 0;
        }
        CTHTTPException ctHttpException = new CTHTTPException(errorCode, errorMsg, throwable);
        ctHttpException.setResponseRawBodyData(data);
        throw ctHttpException;
    }

    private void cacheResponse(CTHTTPClient.RequestDetail targetDetail, Map<String, String> headers, byte[] data, int statusCode) {
        //如果启用了回写，并且没有命中缓存
        if (targetDetail.cacheConfig.enableCache && targetDetail.cachePolicy != null && !targetDetail.fromCache) {

            CTHTTPClient.CacheResponse cacheResponse = new CTHTTPClient.CacheResponse();
            cacheResponse.data = data;
            Map<String, String> replayExtras = new HashMap<>();
            // Records the replay trace header, or the literal "null" when it is absent.
            replayExtras.put("replayCacheTraceId", targetDetail.httpHeaders.containsKey("x-ctx-replaytraceid") ? targetDetail.httpHeaders.get("x-ctx-replaytraceid") : "null");
            replayExtras.put("replayCacheSeqTraceId", targetDetail.traceIDV2);
            replayExtras.put("replayCacheUrl", targetDetail.url);
            cacheResponse.replayExtras = replayExtras;
            cacheResponse.headers = headers;
            cacheResponse.statusCode = statusCode;
            cacheResponse.saveCacheTime = System.currentTimeMillis();
            // Uses the same getCacheKey(detail) key that getCachedResponse reads.
            targetDetail.cachePolicy.cacheResponse(CacheKeyProvider.getCacheKey(targetDetail), targetDetail.cacheConfig, cacheResponse);
        }
    }

    /**
     * http 重试请求 包括sotp降HTTP
     */
    private String sendWithRetry(final CTHTTPClient.RequestDetail requestDetail, final InnerHttpCallback callback) {
        // Defaults retryConfig. Each call creates one wrapper whose retryCount is shared by all
        // resends of this request, because resends pass the wrapper itself.
        if (requestDetail.retryConfig == null) {
            requestDetail.retryConfig = new CTHTTPClient.RetryConfig();
        }
        return sendWithPipe(requestDetail, new InnerHttpCallback() {
            private int retryCount = 0;
            @Override
            public void onError(Throwable throwable, Map<String, String> extInfo) {
                if (requestDetail.disableDefaultRetry) {
                    callback.onError(throwable, extInfo);
                } else if(isSwitchPipeError(throwable)){
                    if (needProxyRequest) {
                        requestDetail.pipeType = CTHTTPClient.PipeType.SOTP;
                        requestDetail.requestPath |= 2;
                        requestDetail.remainTimeout = 10000;
                    } else {
                        requestDetail.pipeType = CTHTTPClient.PipeType.HTTP;
                        requestDetail.requestPath |= 4;
                        requestDetail.remainTimeout = requestDetail.timeout;
                    }

                    sendWithPipe(requestDetail, this);
                }else {
                    //超过最大重试次数则回调失败，重试时超时时间增加
                    retryCount++;
                    CTHTTPClient.RetryConfig retryConfig = requestDetail.retryConfig;
                    boolean haveRetry = retryCount <= retryConfig.maxRetryCount;
                    boolean noRetryError = isNoRetryError(throwable);
                    // A no-retry error fails at once, whatever the count.
                    if(noRetryError){
                        callback.onError(throwable, extInfo);
                    }else if (canRetry(requestDetail) && haveRetry) {
                        try {
                            if (needProxyRequest) {
                                requestDetail.pipeType = CTHTTPClient.PipeType.SOTP;
                                requestDetail.requestPath |= 2;
                                requestDetail.remainTimeout = 10000;
                            } else {
                                requestDetail.pipeType = CTHTTPClient.PipeType.HTTP;
                                requestDetail.requestPath |= 4;
                                // Not cumulative: with timeout 15000 and increaseTimeOut 5000,
                                // every retry gets 20000.
                                requestDetail.remainTimeout = requestDetail.timeout + requestDetail.retryConfig.increaseTimeOut;
                            }
                            // A non-positive remaining timeout fails instead of resending.
                            if(requestDetail.remainTimeout <= 0){
                                callback.onError(throwable, extInfo);
                            }else{
                                sendWithPipe(requestDetail, this);
                            }
                        } catch (Exception e) {
                            callback.onError(throwable, extInfo);
                        }
                    } else {
                        callback.onError(throwable, extInfo);
                    }
                }
            }

            @Override
            public void onResponse(Map<String, String> headers, boolean isSuccessful, int statusCode, String msg, byte[] data, Map<String, String> extInfo) {
                // Responses pass straight through to the inner callback.
                callback.onResponse(headers, isSuccessful, statusCode, msg, data, extInfo);
            }
        });
    }

    /**
     * 按通道类型发送请求，SOTP不可用时降为HTTP
     */
    private String sendWithPipe(final CTHTTPClient.RequestDetail requestDetail, final InnerHttpCallback callback) {

        if (requestDetail != null) {
            // The log tag is the pipe name plus the trace id.
            String requestTag = requestDetail.pipeType.name() + "_" + requestDetail.traceIDV2;
            CTHttpUtils.logHttpRequestInfoForHotelRoomList(requestDetail.url, "request_native_sotp_http", requestTag);
        }
        // Marks requestPath bit 4 for HTTP and 2 for SOTP. A downgrade to HTTP is written back to
        // pipeType, so later retries also stay on HTTP.
        if (requestDetail.pipeType == CTHTTPClient.PipeType.HTTP) {
            requestDetail.requestPath |= 4;
            return httpSender.send(requestDetail, callback);
        } else if (requestDetail.pipeType == CTHTTPClient.PipeType.SOTP) {
            if (sotpSender == null || !sotpSender.checkSupported(requestDetail)) {
                requestDetail.pipeType = CTHTTPClient.PipeType.HTTP;
                requestDetail.requestPath |= 4;
                return httpSender.send(requestDetail, callback);
            }
            requestDetail.requestPath |= 2;
            return sotpSender.send(requestDetail, callback);
        }
        // Any other pipe type sends nothing and never calls back.
        return "";
    }

    public static void setNeedProxyRequest(boolean needProxyRequest) {
        CTHTTPClientExecutor.needProxyRequest = needProxyRequest;
    }

    private CTHTTPResponse getCachedResponse(CTHTTPClient.RequestDetail requestDetail) throws Throwable {
        // Only runs when enableCache is set. The request detail keeps the default policy for the
        // later cache write.
        if (requestDetail != null && requestDetail.cacheConfig != null && requestDetail.cacheConfig.enableCache) {
            if (requestDetail.cachePolicy == null) {
                requestDetail.cachePolicy = cachePolicy;
            }
            CTHTTPClient.CacheResponse cachedResponse = requestDetail.cachePolicy.getCacheResponse(CacheKeyProvider.getCacheKey(requestDetail), requestDetail.cacheConfig);
            if (cachedResponse != null) {
                requestDetail.fromDisk = cachedResponse.fromDisk;
                requestDetail.fromCache = true;
                eventManager.performCacheFetched(requestDetail, cachedResponse);
                // A cached body goes through the same checks as a network body, so a cached SOA
                // ack failure throws.
                CTHTTPResponse newResponse = deserializeResponse2(requestDetail, cachedResponse.headers, true, cachedResponse.statusCode, "OK", cachedResponse.data);
                newResponse.fromCache = true;
                newResponse.isCacheFromDisk = cachedResponse.fromDisk;
                newResponse.saveCacheTimestamp = cachedResponse.saveCacheTime;
                // Here the age comes from the cache entry, unlike getFromCache, which computes it.
                newResponse.cachedTime = cachedResponse.cachedTime;
                eventManager.performRequestSuccess(requestDetail, true, cachedResponse.statusCode, "OK", cachedResponse.data);
                return newResponse;
            }
        }
        return null;
    }

    /**
     * 将错误码统一起来
     *
     * @param t 网络请求过程中抛出的异常
     */
    final int getHttpStatusCode2(Exception t) {
        // Example: a SOAIOExceptionV2 with a 502 response gives 502. Without a response, or for
        // other exceptions, the code comes from parseHTTPExceptionToCode.
        int error = -1;
        try {
            if (null != t && t instanceof SOAIOExceptionV2) {
                Response rawResponse = ((SOAIOExceptionV2) t).response;
                error = rawResponse != null ? rawResponse.code() : -1;
            }
        } catch (Exception e) {
            LogUtil.e("CTHTTPClientExecutor", "formatHttpStatusErrorCode exception", e);
        }
        error = error == -1 ? CTHTTPException.parseHTTPExceptionToCode(t) : error;
        return error;
    }


    /**
     * 缓存配置为仅使用一次时删除缓存
     */
    private void removeCacheIfUsedOnce(CTHTTPClient.RequestDetail targetDetail) {
        CTHTTPClient.CacheConfig cacheConfig = targetDetail.cacheConfig;
        // Removes by the configured cacheKey, wrapped with null, not by getCacheKey(detail).
        if (cacheConfig.removeCacheWhenUsedOnce) {
            targetDetail.cachePolicy.removeCache(CacheKeyProvider.cacheKeyWrap(cacheConfig.cacheKey, null));
        }
    }


    private boolean isHttpFailNoRetry() {
        // Reads "httpFailNoRetry" from the "NetworkSOTPConfig" JSON once and keeps it. A missing
        // config or key gives true, which is also kept for good.
        if (httpFailNoRetry != null) {
            return httpFailNoRetry;
        }
        if (FoundationFacade.getConfig() != null) {
            JSONObject switches = FoundationFacade.getConfig().getJSONConfig("NetworkSOTPConfig");
            if (switches != null) {
                httpFailNoRetry = switches.optBoolean("httpFailNoRetry", true);
            }
        }
        if (httpFailNoRetry == null) {
            httpFailNoRetry = true;
        }
        return httpFailNoRetry;
    }


    private boolean isNoRetryError(Throwable t) {
        // Error code 7003 is final only while the remote switch is on.
        return isHttpFailNoRetry() && t != null && t instanceof CTHTTPException && ((CTHTTPException) t).errorCode == 7003;
    }
}
