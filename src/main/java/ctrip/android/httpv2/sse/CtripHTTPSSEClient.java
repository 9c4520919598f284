/*
 * Runs server-sent-event (SSE) requests on a dedicated OkHttp client and delivers each stream's
 * open, event, closed and failure callbacks to several places: the caller's listener, other tasks
 * waiting on an identical in-flight request, a response cache, and monitoring metrics.
 * sendSSERequest registers a request model under its tag in the shared sseRequestModels map. The
 * rest of the work runs on a background pool: it builds the request, answers from cache or joins
 * an in-flight request when it can, and otherwise opens an event source whose listener comes from
 * createEventSourceListener. The map records which requests are still live. The interceptor's
 * timeout timer, onFailure and the pre-connect check all read it, and closing, failing, timing out
 * or cancelling removes the entry. As a result, late failures reach the caller only while the tag
 * is still registered.
 */
package ctrip.android.httpv2.sse;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.HttpConfig;
import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CTHTTPRequestStatus;
import ctrip.android.httpv2.CtripHTTPUtils;
import ctrip.android.httpv2.cache.CacheKeyProvider;
import ctrip.android.httpv2.event.CTHTTPNetEventListenerFactory;
import ctrip.android.httpv2.sse.cache.SSECacheResponse;
import ctrip.android.httpv2.sse.onroad.SSEOnLoadHandler;
import ctrip.flipper.business.FlipperBusinessUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import network.report.HttpReportHelper;

import net.garvevia.CookieUtil;

import sign.base.BaseSignManager;

import config2.BetaConfigManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.json.JSONObject;

public class CtripHTTPSSEClient {
    public static final int kSSETimeout = 15 * 1000;// 15s,单位ms
    /**
     * Two minutes in milliseconds, used as the OkHttp connect, read and write timeout for every
     * call. The shorter per-request timeout is enforced separately by the timer that
     * checkRequestTimeout schedules.
     */
    public static final int kSSEMaxTimeout = 120 * 1000;
    /**
     * Process-wide cache of the config switch that picks the event source implementation. Null
     * means it has not been resolved yet; once set, it is never read from config again.
     */
    private static Boolean customerEventSourceEnabled;
    /**
     * Single OkHttp client shared by every SSE stream and pre-connect call, so they all use one
     * connection pool and one dispatcher.
     */
    private OkHttpClient httpClient;
    /**
     * Runs the request preparation in sendSSERequest and preConnectWithHost off the caller's
     * thread.
     */
    private ThreadPoolExecutor sendExecutor;
    /**
     * Tracks in-flight requests so that an identical request can subscribe to a running stream
     * instead of opening a new one; it is queried again on event, close and failure to fan out to
     * subscribers.
     */
    private SSEOnLoadHandler onLoadHandler;
    /**
     * 和requestTag对应的metricModel/requestDetail/listener存放的map
     * 回调或Cancel时，通过tag重新获取对应metricModel和requestDetail
     */
    private ConcurrentHashMap<String, CtripHTTPSSERequestModel> sseRequestModels = new ConcurrentHashMap<>();

    /**
     * Converts a status code string to a number, falling back to the default for empty or
     * non-numeric input. For example, "200" gives 200, "" gives the default without logging, and
     * "abc" logs the parse error and gives the default.
     */
    private static Integer parseToInteger(String target, int defaultValue) {
        Integer result = defaultValue;
        try {
            if (!TextUtils.isEmpty(target)) {
                result = Integer.parseInt(target);
            }
        } catch (Exception e) {
            LogUtil.e("CtripHTTPSSEClient", "parseToInteger exception", e);
        }
        return result;
    }

    /**
     * Called right after a cache hit has been read. When the config asks for single use, it
     * deletes the entry so the next identical request goes to the network.
     */
    private void removeCacheOnUse(CTHTTPClient.RequestDetail requestDetail) {
        if (requestDetail.cacheConfig.removeCacheWhenUsedOnce) {
            requestDetail.cachePolicy.removeCache(CacheKeyProvider.cacheKeyWrap(requestDetail.cacheConfig.cacheKey, null));
        }
    }

    /**
     * Returns true only when an entry existed and was removed, and false for an empty tag, an
     * absent tag or an exception. The shown callers ignore the result and use it only for the
     * removal.
     */
    private boolean removeSSERequestByTag(String requestTag) {
        if (TextUtils.isEmpty(requestTag)) {
            return false;
        }
        try {
            if (sseRequestModels != null && sseRequestModels.containsKey(requestTag)) {
                sseRequestModels.remove(requestTag);
                return true;
            }
        } catch (Exception e) {
            CtripHTTPUtils.logHttpException("sse", "removeSSERequestByTag", e.getMessage(), null);
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 检查是否超时:处理这种场景，被拦截器处理了，但是超时时机到了之后此次请求没有结束，此处依然处理失败
     * @param request
     */
    private void checkRequestTimeout(final Request request, final Call call) {
        // The interceptor calls this as the call starts. It schedules a one-shot timer for the
        // request's own timeout in milliseconds. When the timer fires, the request still being in
        // the map means it never closed, failed or was cancelled, so the timer reports a -109
        // failure, notifies the listener and subscribers, unregisters the tag and cancels the
        // call. If the stream ended first, the lookup fails and the timer does nothing.
        if (request == null) {
            return;
        }
        // The OkHttp request is built with the string tag in sendSSERequest. An untagged request
        // yields the text "null", which passes the empty check and is then simply absent from the
        // map.
        String requestTag = String.valueOf(request.tag());
        if (TextUtils.isEmpty(requestTag)) {
            return;
        }
        try {
            if (sseRequestModels != null && sseRequestModels.containsKey(requestTag)) {
                CtripHTTPSSERequestModel sseRequestModel = sseRequestModels.get(requestTag);
                if (sseRequestModel == null) {
                    return;
                }
                if (sseRequestModel.requestDetail != null) {
                    // This timeout was normalised through SOAHTTPUtil.formatTimeout in
                    // sendSSERequest before the event source was connected, so it is already final
                    // when the interceptor runs.
                    long timeout = sseRequestModel.requestDetail.timeout;
                    final String finalRequestTag = requestTag;
                    SSETimerHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The map is checked again when the timer fires, because the entry
                            // present at scheduling time may have been removed by onClosed,
                            // onFailure or cancelRequest in the meantime.
                            if (sseRequestModels != null && sseRequestModels.containsKey(finalRequestTag)) {
                                CtripHTTPSSERequestModel sseRequestModel = sseRequestModels.get(finalRequestTag);
                                if (sseRequestModel == null) {
                                    return;
                                }
                                int errorCode = -109;
                                String errorReason = "网络请求超时,超过设定timeout(-110)";
                                CTHTTPMetricModel metricModel = sseRequestModel.metricModel;
                                if (metricModel != null) {
                                    metricModel.requestStatus = CTHTTPRequestStatus.fail;
                                    metricModel.sseStatus = CtripHTTPSSEStatus.fail;
                                    // There is no HTTP response on this path, so the status is
                                    // reported as -1 alongside the timeout error code.
                                    metricModel.statusCode = String.valueOf(-1);
                                    metricModel.errorCode = String.valueOf(errorCode);
                                    metricModel.errorReason = errorReason;
                                    reportMetric(metricModel, request);
                                }

                                // The timeout is wrapped as the cause of an IOException so the
                                // listener receives the same throwable type as network failures,
                                // with the error code still reachable through getCause.
                                IOException innerThrowable = new IOException(errorReason,
                                        new CTHTTPException(errorCode, errorReason, null));
                                try {
                                    if (sseRequestModel.listener != null) {
                                        sseRequestModel.listener.onFailure(new CtripHTTPSSEResponse.Builder()
                                                .eventSource(null)
                                                .throwable(innerThrowable)
                                                .response(null)
                                                .statusCode(-1)
                                                .loadType(CtripHTTPSSELoadType.network)
                                                .build());
                                    }
                                } catch (Exception e) {
                                    CtripHTTPUtils.logHttpException("sse", "requestCheckTimeOut_onFailure", e.getMessage(), null);
                                    e.printStackTrace();
                                }
                                //通知其他订阅者
                                handleOnRoadFailure(innerThrowable, null,
                                        sseRequestModel.metricModel,
                                        sseRequestModel.requestDetail,
                                        -1,
                                        request);

                                // The tag is removed before the call is cancelled. When
                                // cancellation triggers the event source's onFailure,
                                // isRequestInMapping is then false, so the caller's listener is
                                // not told about the failure a second time.
                                try {
                                    removeSSERequestByTag(finalRequestTag);
                                    if (call != null) {
                                        call.cancel();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }, timeout);
                }
            }
        } catch (Exception e) {
            // Any exception while scheduling is only logged, so the request proceeds without a
            // timeout timer.
            CtripHTTPUtils.logHttpException("sse", "requestCheckTimeOut", e.getMessage(), null);

        }

    }

    /**
     * Reports whether the tag is still registered, meaning the request has not yet closed, failed,
     * timed out or been cancelled. An empty tag or an exception counts as not registered.
     */
    private boolean isRequestInMapping(String requestTag) {
        if (TextUtils.isEmpty(requestTag)) {
            return false;
        }

        boolean isExist = false;
        try {
            if (sseRequestModels != null && sseRequestModels.containsKey(requestTag)) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CtripHTTPUtils.logHttpException("sse", "requestIsInMapping", e.getMessage(), null);
        }
        return isExist;
    }

    /**
     * Reads the boolean "customerEventSource" from the "NetworkSSEConfig" JSON once and caches it
     * statically. A missing key, a missing config object, a missing config provider or an
     * exception all end with true, so CustomerSSERealEventSource is used unless the config
     * explicitly says false.
     */
    private boolean isCustomerEventSourceEnabled() {
        try {
            if (customerEventSourceEnabled != null) {
                return customerEventSourceEnabled.booleanValue();
            }
            if (FoundationFacade.getConfig() != null) {
                JSONObject sseConfigObj = FoundationFacade.getConfig().getConfigJSON("NetworkSSEConfig");
                if (sseConfigObj != null) {
                    customerEventSourceEnabled = sseConfigObj.optBoolean("customerEventSource", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (customerEventSourceEnabled == null) {
            customerEventSourceEnabled =  Boolean.TRUE;
        }
        return customerEventSourceEnabled.booleanValue();
    }

    /**
     * Builds the shared OkHttp client with two-minute timeouts, a small reusable connection pool,
     * the network event listener factory and an application interceptor that arms the per-request
     * timeout. It also creates the on-road handler and the preparation thread pool.
     */
    public CtripHTTPSSEClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(kSSEMaxTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(kSSEMaxTimeout, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(kSSEMaxTimeout, TimeUnit.MILLISECONDS);
        //最大5个连接的复用连接池
        ConnectionPool pool = new ConnectionPool(5, 60, TimeUnit.SECONDS);
        clientBuilder.connectionPool(pool);
        clientBuilder.eventListenerFactory(new CTHTTPNetEventListenerFactory());
        // As an application interceptor, this runs once per call before the network, which is
        // where checkRequestTimeout gets both the request and the call to cancel later.
        clientBuilder.addInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // The timer is armed before proceeding, so the timeout covers connection setup as
                // well as the whole event stream.
                if (chain != null) {
                    // 检查请求是否超时
                    checkRequestTimeout(chain.request(), chain.call());
                }
                try {
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    // IOExceptions pass through unchanged so OkHttp reports them to the event
                    // source's failure path as usual.
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                    CtripHTTPUtils.logHttpException("sse", "sendSSERequest_intercept", e.getMessage(), null);
                    // Any other exception is logged and converted to an IOException, the type
                    // OkHttp's call failure handling carries, so it arrives at the event source
                    // listener's onFailure.
                    throw new IOException("Other Exception:" + e.getMessage());
                }

            }
        });
        httpClient = clientBuilder.build();
        // SSE streams hold a dispatcher slot for their whole lifetime, so this allows up to 10
        // concurrent calls per host before further calls wait in the dispatcher queue.
        httpClient.dispatcher().setMaxRequestsPerHost(10);

        onLoadHandler = new SSEOnLoadHandler();
        // Eight core threads with an unbounded LinkedBlockingQueue. By standard ThreadPoolExecutor
        // rules, submissions beyond eight busy threads are queued rather than spawning new
        // threads, so the Integer.MAX_VALUE maximum is not reached through this queue.
        sendExecutor = new ThreadPoolExecutor(8, Integer.MAX_VALUE,
                500, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable runnable) {
                        return new Thread(runnable, "SSE SendPoolExecutor");
                    }
                }
        );
        // Lets even the core threads exit after 500 ms of idleness, so the pool holds no threads
        // while no SSE work is pending.
        sendExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Lazy-holder singleton: the instance is created when SingletonHolder is first touched, and
     * JVM class initialisation makes that creation happen once.
     */
    public static CtripHTTPSSEClient getInstance() {
        return CtripHTTPSSEClient.SingletonHolder.instance;
    }

    /**
     * Copies the tracing headers CLOGGING_TRACE_ID, RootMessageId, x-service-call (stored as
     * gatewayTime) and x-gate-region (stored as gatewayRegion) into the metric's extInfo. Headers
     * that are absent are skipped, and extInfo is created if missing, so later metrics for the
     * same stream carry them too.
     */
    private void recordTraceHeaders(final Response response, final CTHTTPMetricModel metricModel) {
        if (response == null || metricModel == null) {
            return;
        }
        HashMap<String, String> traceInfo = new HashMap<>();
        try {
            if (response.headers() != null) {
                String clogTraceHeader = response.headers().get("CLOGGING_TRACE_ID");
                String rootMessageID = response.headers().get("RootMessageId");
                String nginxInfo = response.headers().get("x-service-call");
                if (clogTraceHeader != null) {
                    traceInfo.put("CLOGGING_TRACE_ID", clogTraceHeader);
                }
                if (rootMessageID != null) {
                    traceInfo.put("RootMessageId", rootMessageID);
                }
                if (nginxInfo != null) {
                    traceInfo.put("gatewayTime", nginxInfo);
                }
                String gatewayRegion = response.headers().get("x-gate-region");
                if (gatewayRegion != null) {
                    traceInfo.put("gatewayRegion", gatewayRegion);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (metricModel.extInfo == null) {
                metricModel.extInfo = new HashMap<>();
            }
            if (!traceInfo.isEmpty()) {
                metricModel.extInfo.putAll(traceInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 对于缓存的请求，需要单独处理
     *
     * @param requestDetail
     * @param cacheResponse
     */
    private void cacheResponse(CTHTTPClient.RequestDetail requestDetail, SSECacheResponse cacheResponse) {
        if (requestDetail != null && requestDetail.cacheConfig != null && requestDetail.cacheConfig.enableCache) {
            if (requestDetail.cachePolicy != null && !requestDetail.fromCache) { //请求未从存储中获取
                //存储到缓存
                requestDetail.cachePolicy.cacheResponse(CacheKeyProvider.getCacheKey(requestDetail), requestDetail.cacheConfig, cacheResponse);
            }
        }
    }

    /**
     * Cancels every queued and running OkHttp call whose tag equals requestTag, then reports one
     * cancel metric. The flags in that metric say whether a match was found in the queue, among
     * running calls, or both. If several calls share the tag, the last match supplies the URL and
     * method. Nothing is reported when no call matched, for example when the stream had already
     * finished.
     */
    private void cancelRequestByTag(final Object requestTag) {
        if (requestTag == null) {
            return;
        }
        if (httpClient == null) {
            return;
        }
        // Taken before the dispatcher scan so the cancel metric's duration includes the time spent
        // finding and cancelling calls.
        long reportStartTime = System.currentTimeMillis();
        // The cancellation is forwarded to the debugging report helper only when one of the two
        // tool switches is on.
        boolean isFlipperOpen = FlipperBusinessUtil.isTripToolsEnable() || FlipperBusinessUtil.isAppConsoleEnable();
        if (isFlipperOpen) {
            Map<String, Object> reportParamsMap = new HashMap<>();
            reportParamsMap.put("isCancel", true);
            HttpReportHelper.reportResponse(
                    (String) requestTag,
                    "HTTP",
                    null,
                    System.currentTimeMillis(),
                    null,
                    reportParamsMap,
                    null,
                    null,
                    null);
        }

        boolean hasCancelInQueen = false;
        boolean hasCancelInRunning = false;
        Request existCancelRequest = null;
        try {
            // The queued and running call lists are walked while holding a lock on the
            // dispatcher's class object. Any exception during the scan is swallowed, and whatever
            // was found so far is still reported.
            synchronized (this.httpClient.dispatcher().getClass()) {
                for (Call call : httpClient.dispatcher().queuedCalls()) {
                    if (requestTag.equals(call.request().tag())) {
                        existCancelRequest = call.request();
                        call.cancel();
                        hasCancelInQueen = true;
                    }
                }

                for (Call call : httpClient.dispatcher().runningCalls()) {
                    if (requestTag.equals(call.request().tag())) {
                        existCancelRequest = call.request();
                        call.cancel();
                        hasCancelInRunning = true;
                    }
                }
            }
        } catch (Exception e) {

        }

        //report sse cancel request
        if (existCancelRequest != null) {
            // Only the URL and method of the matched request are needed, since reportCancelMetric
            // builds its own metric rather than using the stream's metric.
            String url = existCancelRequest.url().toString();
            HashMap<String, String> extInfo = new HashMap<>();
            extInfo.put("CtripHttpCancelRequest", "1");
            extInfo.put("cancel_inQueen", hasCancelInQueen ? "1" : "0");
            extInfo.put("cancel_inRunning", hasCancelInRunning ? "1" : "0");
            reportCancelMetric(url, existCancelRequest.method(), String.valueOf(requestTag), reportStartTime, extInfo);
        }
    }

    /**
     * Returns a cached entry only when caching is enabled and the stored object is an
     * SSECacheResponse. Any other cache response type, or no entry, gives null, which makes
     * sendSSERequest fall through to the network.
     */
    private SSECacheResponse getCacheResponse(CTHTTPClient.RequestDetail requestDetail) {
        if (requestDetail != null && requestDetail.cacheConfig != null && requestDetail.cacheConfig.enableCache) {
            CTHTTPClient.CacheResponse cacheResponse = requestDetail.cachePolicy.getCacheResponse(CacheKeyProvider.getCacheKey(requestDetail), requestDetail.cacheConfig);
            if (cacheResponse != null && cacheResponse instanceof SSECacheResponse) {
                return (SSECacheResponse) cacheResponse;
            }
        }
        return null;
    }

    /**
     * Builds the per-stream OkHttp listener, capturing the caller's listener, the built request,
     * the metric, the request detail and the tag. Each callback updates and reports the metric,
     * forwards to the caller's listener inside its own try block so a listener exception cannot
     * stop the rest, and then fans out to subscribed on-road tasks.
     */
    private EventSourceListener createEventSourceListener(final CtripHTTPSSEListener sseListener,
                                                          final Request request,
                                                          final CTHTTPMetricModel metricModel,
                                                          final CTHTTPClient.RequestDetail requestDetail,
                                                          final String requestTag) {

        return new EventSourceListener() {
            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                super.onOpen(eventSource, response);
                // Stays -1 only if no response object is supplied, in which case the metric's
                // status and open time are left unchanged.
                int statusCode = -1;
                if (response != null) {
                    statusCode = response.code();
                    //记录statusCode
                    metricModel.statusCode = String.valueOf(statusCode);
                    // Recorded so reportMetric can add openTime, the milliseconds from request
                    // start to stream open.
                    metricModel.sseOpenTs = System.currentTimeMillis();
                    recordTraceHeaders(response, metricModel);
                }
                try {
                    if (sseListener != null) {
                        sseListener.onOpen(new CtripHTTPSSEResponse.Builder()
                                .eventSource(eventSource)
                                .response(response)
                                .statusCode(statusCode)
                                .loadType(CtripHTTPSSELoadType.network)
                                .build());
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "getEventSourceListener_onOpen", e.getMessage(), null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                super.onEvent(eventSource, id, type, data);
                // Each event reports an o_sse_event_success metric before the receive time is
                // updated. The reported duration is therefore the gap since the previous event, or
                // since request start while the last-event time is not yet above zero. Example:
                // start at 1000 ms, events at 1500 and 1800 give durations of 500 ms and then 300
                // ms.
                if (metricModel != null) {
                    metricModel.sseStatus = CtripHTTPSSEStatus.event;
                    metricModel.sseEventId = id;
                    metricModel.sseEventName = type;
                    if (data != null) {
                        metricModel.sseEventLength = data.length();
                    }
                    // Running count of events on this stream, included in every event metric as
                    // eventCount.
                    metricModel.sseEventCount += 1;
                    reportMetric(metricModel, request);
                    metricModel.lastSSEEventReceiveTs = System.currentTimeMillis();
                }
                try {
                    if (sseListener != null) {
                        sseListener.onEvent(new CtripHTTPSSEResponse.Builder()
                                .eventSource(eventSource)
                                .responseId(id)
                                .responseType(type)
                                .responseData(data)
                                .loadType(CtripHTTPSSELoadType.network)
                                .build());
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "getEventSourceListener_onEvent", e.getMessage(), null);
                    e.printStackTrace();
                }

                // The event is appended to the in-flight task so that onClosed can cache the
                // complete list, and is sent to each subscribed task's listener with load type
                // onroad. Subscriber exceptions are swallowed so they never affect the primary
                // stream.
                try {
                    CtripHTTPSSEEvent sseEvent = new CtripHTTPSSEEvent(id, type, data);
                    //加入发起该请求时候正在onLoad的任务的result集合，用于通知其他订阅这个请求的任务
                    CtripHTTPSSETask task = onLoadHandler.getOnRoadTasks(requestDetail, false);
                    if (task != null) {
                        task.addSSEEvents(sseEvent);
                        List<CtripHTTPSSETask> onRoadTaskList = task.getOnRoadTasks();
                        if (onRoadTaskList != null && !onRoadTaskList.isEmpty()) {
                            for (CtripHTTPSSETask item : onRoadTaskList) {
                                if (item != null && item.getHttpSSEListener() != null) {
                                    item.getHttpSSEListener().onEvent(new CtripHTTPSSEResponse.Builder()
                                            .responseId(id)
                                            .responseType(type)
                                            .responseData(data)
                                            .loadType(CtripHTTPSSELoadType.onroad)
                                            .build());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                super.onClosed(eventSource);
                removeSSERequestByTag(requestTag);
                if (metricModel != null) {
                    metricModel.requestStatus = CTHTTPRequestStatus.success;
                    metricModel.sseStatus = CtripHTTPSSEStatus.success;
                    reportMetric(metricModel, request);
                }
                try {
                    if (sseListener != null) {
                        sseListener.onClosed(new CtripHTTPSSEResponse.Builder()
                                .eventSource(eventSource)
                                .build());
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "getEventSourceListener_onClosed", e.getMessage(), null);
                    e.printStackTrace();
                }

                //通知其他订阅者，并缓存收到的事件
                try {
                    // The accumulated events become a cache entry only if a task is found here.
                    // With no task, nothing is cached and only a debug line is logged.
                    CtripHTTPSSETask task = onLoadHandler.getOnRoadTasks(requestDetail, true);
                    if (task != null) {
                        List<CtripHTTPSSETask> onRoadTaskList = task.getOnRoadTasks();
                        if (onRoadTaskList != null && !onRoadTaskList.isEmpty()) {
                            for (CtripHTTPSSETask item : onRoadTaskList) {
                                if (item != null) {
                                    if (item.getHttpSSEListener() != null) {
                                        item.getHttpSSEListener().onClosed(null);
                                    }
                                    // Subscriber metrics copy the primary stream's HTTP status, so
                                    // every subscriber reports the same result as the stream it
                                    // joined.
                                    item.getSseMetricModel().sseStatus = CtripHTTPSSEStatus.success;
                                    item.getSseMetricModel().statusCode = metricModel == null ? "" : metricModel.statusCode;
                                    reportMetric(item.getSseMetricModel(), request);
                                }
                            }
                        }
                        SSECacheResponse cacheResponse = new SSECacheResponse();
                        cacheResponse.saveCacheTime = System.currentTimeMillis();
                        // The cache keeps every event the task collected in arrival order, which
                        // sendSSERequest later replays one by one under load type cache.
                        cacheResponse.sseEventList = task.getAllEvents();
                        if (metricModel != null) {
                            // The stored status is parsed back to a number, so "200" becomes 200,
                            // and a missing or unparsable status becomes -1.
                            cacheResponse.statusCode = parseToInteger(metricModel.statusCode, -1);
                        }
                        cacheResponse(requestDetail, cacheResponse);
                    } else {
                        LogUtil.d("CtripHTTPSSEClient", "disable cache");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
                int responseCode = response != null ? response.code() : -1;
                // These four status codes are handed to the shared anti-bot handling together with
                // the response. They can only match when a response exists, since a missing
                // response yields -1.
                if (responseCode == 431 || responseCode == 432 || responseCode == 430 || responseCode == 429) {
                    CtripHTTPUtils.getInstance().httpHandleAnitBot(responseCode + "", response);
                }
                if (isRequestInMapping(requestTag)) {
                    if (metricModel != null) {
                        metricModel.requestStatus = CTHTTPRequestStatus.fail;
                        metricModel.sseStatus = CtripHTTPSSEStatus.fail;
                        // The status code and the error code both hold the HTTP code, or -1 when
                        // the failure has no response, such as a connection error or a cancelled
                        // call.
                        metricModel.statusCode = String.valueOf(responseCode);
                        metricModel.errorCode = String.valueOf(responseCode);
                        String errorReason = "sse onFailure:";
                        if (t != null) {
                            errorReason = "sse onFailure:" + t.getMessage();
                            Env.isTestEnv();
                        }
                        metricModel.errorReason = errorReason;
                        reportMetric(metricModel, request);
                    }
                    try {
                        if (sseListener != null) {
                            sseListener.onFailure(new CtripHTTPSSEResponse.Builder()
                                    .eventSource(eventSource)
                                    .throwable(t)
                                    .response(response)
                                    .statusCode(responseCode)
                                    .loadType(CtripHTTPSSELoadType.network)
                                    .build());
                        }
                    } catch (Exception e) {
                        CtripHTTPUtils.logHttpException("sse", "getEventSourceListener_onFailure", e.getMessage(), null);
                        e.printStackTrace();
                    }
                }

                //通知其他订阅者
                handleOnRoadFailure(t, response, metricModel, requestDetail, responseCode, request);
                removeSSERequestByTag(requestTag);
            }
        };
    }

    /**
     * Collects the request's x-traceID header plus connection timing values from a JSONObject tag
     * attached to the request, if any, each under a netEvent_ prefix. Missing keys are omitted,
     * and "totalTime" is reported as netEvent_netTime. A null request gives an empty map, so
     * cache, cancel and serialise-failure metrics carry no network timings.
     */
    private HashMap<String, String> buildNetEventData(Request request) {
        HashMap<String, String> resultMap = new HashMap<>();
        if (request == null) {
            return resultMap;
        }
        try {
            if (request.headers() != null) {
                String traceIDForGateway = request.headers().get("x-traceID");
                if (!TextUtils.isEmpty(traceIDForGateway)) {
                    resultMap.put("traceIDForGateway", traceIDForGateway);
                }
            }
            JSONObject jsonObj = request.tag(JSONObject.class);
            if (jsonObj != null) {
                if (jsonObj.has("queueWaitTime")) {
                    resultMap.put("netEvent_queueWaitTime", jsonObj.optString("queueWaitTime", "-1"));
                }
                if (jsonObj.has("reusedConn")) {
                    resultMap.put("netEvent_reusedConn", jsonObj.optString("reusedConn", "-1"));
                }
                if (jsonObj.has("dnsTime")) {
                    resultMap.put("netEvent_dnsTime", jsonObj.optString("dnsTime", "-1"));
                }
                if (jsonObj.has("connectTime")) {
                    resultMap.put("netEvent_connectTime", jsonObj.optString("connectTime", "-1"));
                }
                if (jsonObj.has("sslTime")) {
                    resultMap.put("netEvent_sslTime", jsonObj.optString("sslTime", "-1"));
                }
                if (jsonObj.has("firstPackageTime")) {
                    resultMap.put("netEvent_firstPackageTime", jsonObj.optString("firstPackageTime", "-1"));
                }
                if (jsonObj.has("totalTime")) {
                    resultMap.put("netEvent_netTime", jsonObj.optString("totalTime", "-1"));
                }
            }
        } catch (Exception e) {
            LogUtil.e("CtripHTTPSSEClient", "getOkHttpNetEventData exception.", e);
        }
        return resultMap;
    }

    /**
     * 专门用于cancel请求的上报
     */
    private void reportCancelMetric(String url,
                                    String method,
                                    String requestTag,
                                    long reportStartTimestamp,
                                    HashMap<String, String> extInfo) {
        // A new metric is built so cancel reports do not need the stream's own metric. Error code
        // -108 and the cancel status route it to the o_sse_cancel event in reportMetric.
        CTHTTPMetricModel metricModel = new CTHTTPMetricModel(true, url);
        metricModel.startTimestamp = reportStartTimestamp;
        metricModel.sseStatus = CtripHTTPSSEStatus.cancel;
        metricModel.method = method;
        metricModel.errorCode = "-108";
        metricModel.errorReason = "ctrip sse cancel request";
        metricModel.requestTag = String.valueOf(requestTag);
        // The caller's extInfo map is used directly, so flags such as cancel_inQueen or
        // CancelBeforeRequest appear as top-level fields of the reported metric.
        metricModel.extInfo = extInfo;
        reportMetric(metricModel, null);
    }

    /**
     * 上报metric数据
     *
     * @param metricModel
     * @param request
     */
    private void reportMetric(CTHTTPMetricModel metricModel, Request request) {
        // Metrics with an empty URL are silently dropped. Otherwise a flat string map is assembled
        // from the model, the URL and network timings, and logged under a monitor name chosen by
        // the SSE status.
        if (metricModel != null && !TextUtils.isEmpty(metricModel.url)) {
            HashMap<String, String> metricInfo = new HashMap<>();

            String requestUrl = null;
            try {
                metricInfo.put("originalUrl", metricModel.url);
                Uri baseUri = Uri.parse(metricModel.url);
                // Uri.getPath excludes the query string. The cut below only matters if the decoded
                // path itself still contains a '?'.
                requestUrl = baseUri.getPath();
                if (!TextUtils.isEmpty(requestUrl) && requestUrl.contains("?")) {
                    requestUrl = requestUrl.substring(0, requestUrl.indexOf("?"));
                }
                String requestHost = baseUri.getHost();
                metricInfo.put("requestUrl", requestUrl);
                metricInfo.put("requestHost", requestHost);

                HashMap<String, String> netEventData = buildNetEventData(request);
                if (netEventData != null && !netEventData.isEmpty()) {
                    metricInfo.putAll(netEventData);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If URL parsing fails, requestUrl is still present as an empty string, while
                // originalUrl may already have been added.
                metricInfo.put("requestUrl", "");
            }

            metricInfo.put("method", metricModel.method);
            if (!TextUtils.isEmpty(metricModel.statusCode)) {
                metricInfo.put("statusCode", metricModel.statusCode);
            } else {
                metricInfo.put("statusCode", "Unknown");
            }
            if (!TextUtils.isEmpty(metricModel.errorReason)) {
                metricInfo.put("errorReason", metricModel.errorReason);
            }
            if (!TextUtils.isEmpty(metricModel.errorCode)) {
                metricInfo.put("errorCode", metricModel.errorCode);
            }

            if (!TextUtils.isEmpty(metricModel.fromCode)) {
                metricInfo.put("log_from", metricModel.fromCode.toLowerCase());
            }

            metricInfo.put("loadType", metricModel.sseLoadType.toString());

            if (metricModel.extInfo != null) {
                // extInfo is merged after the standard fields, so its keys override same-named
                // ones such as statusCode or method.
                metricInfo.putAll(metricModel.extInfo);
            }

            //重新处理SOA的ServiceCode
            Pair<String, String> soa = SOAHTTPUtil.parseSOACode(metricModel.url);
            if (soa != null) {
                metricInfo.put("serviceCode", soa.first);
                metricInfo.put("operation", TextUtils.isEmpty(soa.second) ? "" : soa.second.toLowerCase());
            }else{
                String sc = TextUtils.isEmpty(metricInfo.get("serviceCode")) ? "" :  metricInfo.get("serviceCode");
                String op = TextUtils.isEmpty(metricInfo.get("operation")) ? "" :  metricInfo.get("operation");

                metricInfo.put("serviceCode", sc);
                metricInfo.put("operation", op);
            }

            // Duration runs from request start, except for event metrics, which measure from the
            // previous event.
            long timeCost = System.currentTimeMillis() - metricModel.startTimestamp;
            if (metricModel.sseStatus == CtripHTTPSSEStatus.event && metricModel.lastSSEEventReceiveTs > 0) {
                //对于是event触发的进行特殊处理，记录duration为event到达的时间
                timeCost = System.currentTimeMillis() - metricModel.lastSSEEventReceiveTs;
            }
            // Converted to seconds with float division, for example 2500 ms gives 2.5.
            double durationTime = timeCost / 1000f;
            metricInfo.put("appOnForeground", FoundationContextHolder.isAppOnForeground() ? "1" : "0");
            //上报requestTag
            metricInfo.put("requestId", metricModel.requestTag);
            //上报是否是preload
            metricInfo.put("isPreload", metricModel.isPreload ? "1" : "0");
            if (metricModel.sseOpenTs > 0) {
                // Milliseconds between request start and onOpen. This is added only once the
                // stream has opened, so cache replays and early failures omit it.
                metricInfo.put("openTime", String.valueOf(metricModel.sseOpenTs - metricModel.startTimestamp));
            }

            // Only SSE metrics are logged, and only for the success, fail, cancel and event
            // statuses. A metric in any other state, such as send, produces no monitor log.
            if (metricModel.isSSERequest) {
                if (CtripHTTPSSEStatus.success == metricModel.sseStatus) {
                    UBTLogPrivateUtil.logMonitor("o_sse_success", durationTime, metricInfo);
                    if (LogUtil.xlgEnabled()) {
                        LogUtil.d("HTTPRequest->success  url:" + metricModel.url);
                    }
                } else if (CtripHTTPSSEStatus.fail == metricModel.sseStatus) {
                    UBTLogPrivateUtil.logMonitor("o_sse_fail", durationTime, metricInfo);
                    if (LogUtil.xlgEnabled()) {
                        LogUtil.d("HTTPRequest->error:" + metricModel.errorReason + " url:" + metricModel.url);
                    }
                } else if (CtripHTTPSSEStatus.cancel == metricModel.sseStatus) {
                    UBTLogPrivateUtil.logMonitor("o_sse_cancel", durationTime, metricInfo);
                } else if (CtripHTTPSSEStatus.event == metricModel.sseStatus) {
                    metricInfo.put("eventId", metricModel.sseEventId);
                    metricInfo.put("eventName", metricModel.sseEventName);
                    metricInfo.put("eventLength", "" + metricModel.sseEventLength);
                    metricInfo.put("eventCount", "" + metricModel.sseEventCount);
                    UBTLogPrivateUtil.logMonitor("o_sse_event_success", durationTime, metricInfo);
                }
            }

        }
    }

    /**
     * Tells every task subscribed to the same in-flight request that it failed, using load type
     * onroad and the primary error code. Each subscriber's metric copies the primary metric's
     * error code, reason and status, or empty strings when the primary metric is null, and is
     * reported. All exceptions are swallowed.
     */
    private void handleOnRoadFailure(Throwable t,
                                     Response response,
                                     CTHTTPMetricModel metricModel,
                                     CTHTTPClient.RequestDetail requestDetail,
                                     int errorCode,
                                     final Request request) {
        try {
            //通知订阅这个请求的onroad任务请求失败
            CtripHTTPSSETask task = onLoadHandler.getOnRoadTasks(requestDetail, true);
            if (task != null) {

                List<CtripHTTPSSETask> onRoadTaskList = task.getOnRoadTasks();
                if (onRoadTaskList != null && !onRoadTaskList.isEmpty()) {
                    for (CtripHTTPSSETask item : onRoadTaskList) {
                        if (item != null) {
                            if (item.getHttpSSEListener() != null) {
                                item.getHttpSSEListener().onFailure(new CtripHTTPSSEResponse.Builder()
                                        .throwable(t)
                                        .response(response)
                                        .statusCode(errorCode)
                                        .loadType(CtripHTTPSSELoadType.onroad)
                                        .build());
                            }
                            item.getSseMetricModel().sseStatus = CtripHTTPSSEStatus.fail;
                            item.getSseMetricModel().errorCode = metricModel == null ? "" : metricModel.errorCode;
                            item.getSseMetricModel().errorReason = metricModel == null ? "" : metricModel.errorReason;
                            item.getSseMetricModel().statusCode = metricModel == null ? "" : metricModel.statusCode;
                            reportMetric(item.getSseMetricModel(), request);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The tag is unregistered synchronously first, so a request still being
     * prepared sees it missing at the final check and reports a cancel instead of connecting, and
     * any later onFailure stays silent towards the caller. The dispatcher scan then runs on a
     * background thread, and subscribers waiting in the on-road handler are cancelled last.
     */
    public void cancelRequest(final String requestTag) {
        removeSSERequestByTag(requestTag);
        // An empty tag skips the network cancel, but the on-road handler is still asked to cancel
        // it.
        if (!TextUtils.isEmpty(requestTag) && httpClient != null) {
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    cancelRequestByTag(requestTag);
                }
            });
        }
        onLoadHandler.cancelOnLoad(requestTag);
    }

    /**
     * Warms a connection by sending a bare GET to the host and closing the response at once, which
     * returns the connection to the shared pool for a stream to reuse. The request is not tagged
     * and not registered, so no timeout timer or SSE metric applies, and only a trace event is
     * logged.
     */
    public void preConnectWithHost(final String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        sendExecutor.submit(new Runnable() {
            @Override
            public void run() {
                String url = urlStr;
                if (!url.startsWith("http")) {
                    url = "https://" + url;
                }
                Request.Builder requestBuilder = new Request.Builder().url(url).get();
                try {
                    String duid = FoundationFacade.getConfig().getDuid();
                    if (!TextUtils.isEmpty(duid)) {
                        requestBuilder.header("DUID", duid);
                    }
                    String udl = FoundationFacade.getConfig().getUdl();
                    if (!TextUtils.isEmpty(udl)) {
                        requestBuilder.header("udl", udl);
                    }
                    requestBuilder.header("User-Agent", DeviceUtil.getUserAgent());
                    requestBuilder.header("x-trip-syscode", AppInfoConfig.getSystemCode());
                    requestBuilder.header("x-trip-clientAppId", AppInfoConfig.getAppId());
                    requestBuilder.header("User-Agent", DeviceUtil.getUserAgent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Request request = requestBuilder.build();

                final String finalUrl = url;
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.d("CtripHTTPSSEClient", "sse preConnectWithHost onFailure url:" + finalUrl);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtil.d("CtripHTTPSSEClient", "sse preConnectWithHost onResponse url:" + finalUrl);
                        if (response != null) {
                            // Closing the response frees the connection for reuse by the pool; the
                            // body itself is never read.
                            response.close();
                        }
                    }
                });

                try {
                    Map<String, String> bizTag = new HashMap<>();
                    bizTag.put("host", urlStr);
                    bizTag.put("url", url);
                    // The trace records both the caller's original input and the URL actually
                    // requested.
                    UBTLogUtil.logDevTrace("o_sse_pre_connect", bizTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the request as a preload and then takes the normal send path. The flag reaches the
     * metric through the request detail and is reported as isPreload.
     */
    public <M> void preloadSSERequestWithRequest(final CTHTTPRequest<M> request, final CtripHTTPSSEListener sseListener) {
        if (request == null) {
            return;
        }
        request.isPreload = true;
        sendSSERequest(request, sseListener);
    }

    /**
     * The synchronous part creates the request detail and registers it under its tag, generating a
     * random UUID when the request has none, so a cancelRequest issued right after this returns
     * can already unregister it. Everything else runs on sendExecutor, in this order: URL
     * generation, validation, serialisation, timeout set-up, cache replay, joining an in-flight
     * request, building the OkHttp request, and connecting only if the tag is still registered.
     */
    public <M> void sendSSERequest(final CTHTTPRequest<M> request, final CtripHTTPSSEListener sseListener) {
        if (request == null) {
            return;
        }
        final CTHTTPClient.RequestDetail requestDetail = new CTHTTPClient.RequestDetail();
        requestDetail.requestTag = request.getRequestTag();
        requestDetail.startTime = System.currentTimeMillis();

        final CtripHTTPSSERequestModel sseRequestModel = new CtripHTTPSSERequestModel(requestDetail, sseListener);

        try {
            if (TextUtils.isEmpty(requestDetail.requestTag)) {
                requestDetail.requestTag = UUID.randomUUID().toString();
            }
            if (!TextUtils.isEmpty(requestDetail.requestTag)) {
                sseRequestModels.put(requestDetail.requestTag, sseRequestModel);
            }
        } catch (Exception e) {
        }

        sendExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The timestamps separate time spent queued in sendExecutor from time spent
                // serialising.
                requestDetail.startExecuteTime = System.currentTimeMillis();
                requestDetail.serializeStartTime = System.currentTimeMillis();
                String originUrl = request.getUrl();
                requestDetail.url = CtripHTTPUtils.getInstance().generateUrl(originUrl, null, request.getMethod(), request.getIsPCIRequest());
                // The request is treated as SOA either when it is flagged as such or when its
                // generated URL matches the SOA pattern, which changes how the detail is
                // serialised below.
                boolean isSOA = request != null && (request.getIsSOA() || SOAHTTPUtil.isSOAUrl(requestDetail.url));
                boolean isGet = request.getMethod() == CTHTTPRequest.HTTPMethod.GET;
                String requestTag = requestDetail.requestTag;
                String url = CtripHTTPUtils.getInstance().filterUrl(requestDetail.url);

                CTHTTPMetricModel metricModel = new CTHTTPMetricModel(true, url);
                metricModel.startTimestamp = requestDetail.startTime;
                metricModel.requestTag = requestTag;
                // Every method other than GET is labelled POST here and is also sent as POST when
                // the request is built.
                metricModel.method = isGet ? "GET" : "POST";

                try {
                    // An invalid URL ends the request at this point: only the listener is told,
                    // through a RuntimeException, and no metric is reported.
                    if (CtripHTTPUtils.getInstance().requestUrlIsInvalid(url)) {
                        if (sseListener != null) {
                            sseListener.onFailure(new CtripHTTPSSEResponse.Builder()
                                    .throwable(new RuntimeException("url is invalid,url is:" + url))
                                    .build());
                        }
                        return;
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "sendSSERequest_onFailure", e.getMessage(), null);
                }

                try {
                    // Fills the request detail from the request; the steps below read its headers,
                    // body, media type, cache and retry config, encryption flag and timeout. Any
                    // Throwable is reported as error -105 with a null request and passed to the
                    // listener, and the method stops.
                    CTHTTPClient.getInstance().generateRequestDetail(request, requestDetail, isSOA);
                } catch (Throwable e) {
                    metricModel.sseStatus = CtripHTTPSSEStatus.fail;
                    metricModel.errorCode = String.valueOf(-105);
                    String errorReason = "sse serialize onFailure:" + e.getMessage();
                    Env.isTestEnv();
                    metricModel.errorReason = errorReason;
                    reportMetric(metricModel, null);
                    try {
                        if (sseListener != null) {
                            sseListener.onFailure(new CtripHTTPSSEResponse.Builder().throwable(e).build());
                        }
                    } catch (Exception e1) {
                    }
                    return;
                }
                // From here the metric shares the request detail's extLogInfo map, so the content
                // type and timeout added below also land in that map.
                metricModel.extInfo = requestDetail.extLogInfo;
                metricModel.isPreload = requestDetail.isPreload;

                requestDetail.serializeEndTime = System.currentTimeMillis();
                Map<String, String> httpHeaders = requestDetail.httpHeaders;
                try {
                    // The timeout is normalised through SOAHTTPUtil.formatTimeout before the
                    // timeout timer reads it. Content type comes from the media type unless an
                    // explicit Content-Type header exists, in which case the header wins.
                    requestDetail.timeout = SOAHTTPUtil.formatTimeout((int) sseRequestModel.requestDetail.timeout);
                    String contentType = "";
                    if (requestDetail.mediaType != null) {
                        contentType = requestDetail.mediaType.toString();
                    }
                    if (httpHeaders != null && httpHeaders.containsKey("Content-Type")) {
                        contentType = httpHeaders.get("Content-Type");
                    }
                    if (metricModel.extInfo == null) {
                        metricModel.extInfo = new HashMap<>();
                    }
                    metricModel.extInfo.put("contentType", contentType);
                    metricModel.extInfo.put("timeout", String.valueOf(requestDetail.timeout));
                } catch (Exception e) {
                }

                //判断如果本地有缓存直接回调cache数据
                if (requestDetail.cacheConfig != null && requestDetail.cacheConfig.readCache) {
                    try {
                        // A cache hit is used only when its event list is non-empty. It is
                        // replayed synchronously on this pool thread as one open, each event in
                        // order and then a close, all marked as load type cache, and reported as
                        // success before returning without any network call. An empty or missing
                        // entry falls through to the network.
                        SSECacheResponse cacheResponse = getCacheResponse(requestDetail);
                        if (cacheResponse != null && cacheResponse.sseEventList != null && cacheResponse.sseEventList.size() > 0) {
                            //在缓存中取出后按配置删除缓存
                            removeCacheOnUse(requestDetail);
                            List<CtripHTTPSSEEvent> sseEventList = cacheResponse.sseEventList;
                            if (sseListener != null) {
                                sseListener.onOpen(new CtripHTTPSSEResponse.Builder()
                                        .statusCode(cacheResponse.statusCode)
                                        .loadType(CtripHTTPSSELoadType.cache)
                                        .build());
                                for (CtripHTTPSSEEvent event : sseEventList) {
                                    if (event != null) {
                                        sseListener.onEvent(new CtripHTTPSSEResponse.Builder()
                                                .responseId(event.id)
                                                .responseType(event.type)
                                                .responseData(event.data)
                                                .loadType(CtripHTTPSSELoadType.cache)
                                                .build());
                                    }
                                }
                                sseListener.onClosed(null);
                            }
                            //进行上报
                            metricModel.sseLoadType = CtripHTTPSSELoadType.cache;
                            metricModel.sseStatus = CtripHTTPSSEStatus.success;
                            metricModel.statusCode = String.valueOf(cacheResponse.statusCode);
                            reportMetric(metricModel, null);
                            return;
                        }
                    } catch (Exception e) {
                        CtripHTTPUtils.logHttpException("sse", "sendSSERequest_readCache", e.getMessage(), null);
                        e.printStackTrace();
                    }
                }

                try {
                    //如果在onroad中寻找到了对应的任务就过，收到SSE事件后会进行分发
                    boolean findHitOnRoad = onLoadHandler.requestOnLoad(requestDetail, sseListener, metricModel);
                    if (findHitOnRoad) {
                        requestDetail.fromOnRoad = true;
                        return;
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "sendSSERequest_onLoad", e.getMessage(), null);
                }

                // A default retry config ensures later readers of the detail never meet a null.
                if (requestDetail.retryConfig == null) {
                    requestDetail.retryConfig = new CTHTTPClient.RetryConfig();
                }

                //build Okhttp3 Request
                Request.Builder requestBuilder = new Request.Builder()
                        .url(url)
                        .tag(Map.class, CtripHTTPUtils.getInstance().combineFlipperParams(requestTag, url))
                        .tag(requestTag);
                // The body bytes may be replaced by their encrypted form below, and signing uses
                // whichever bytes are finally sent.
                byte[] bodyBytes = requestDetail.bodyBytes;
                RequestBody okBody = null;
                CtripHTTPUtils.getInstance().addPerfData(false, requestBuilder);

                if (isGet) {
                } else {
                    // An encryption failure is passed to the listener and to subscribers as a
                    // RuntimeException, the tag is unregistered, and no metric is reported.
                    if (requestDetail.enableEncrypt) {
                        try {
                            bodyBytes = SOAHTTPUtil.encryptRequestIfNeed(httpHeaders, bodyBytes, url);
                        } catch (IOException e) {
                            RuntimeException encryptException = new RuntimeException("Error when encryptRequestIfNeed:" + e.getMessage(), e);
                            try {
                                if (sseListener != null) {
                                    sseListener.onFailure(new CtripHTTPSSEResponse.Builder().throwable(encryptException).build());
                                }
                            } catch (Exception e1) {
                            }
                            handleOnRoadFailure(encryptException, null, metricModel, requestDetail, -1, null);
                            removeSSERequestByTag(requestTag);
                            return;
                        }
                    }
                    // A non-GET body uses the detail's media type by default.
                    okBody = RequestBody.create(MediaType.parse(requestDetail.mediaType), bodyBytes);
                }
                // 对于取出的httpHeaders Map可能含有一些特殊字符，这个可能会导致okHttp的Header赋值奔溃，需要对于这些字符进行一次过滤
                if (httpHeaders != null) {
                    for (String headerKey : httpHeaders.keySet()) {
                        // An explicit Content-Type header rebuilds the body with that media type,
                        // overriding the one set above. GET requests keep no body.
                        if (TextUtils.equals("Content-Type", headerKey) && !isGet) {
                            okBody = RequestBody.create(MediaType.parse(httpHeaders.get(headerKey)), bodyBytes);
                        }
                        requestBuilder.header(headerKey, CtripHTTPUtils.getInstance().filterInvalidChar(httpHeaders.get(headerKey)));
                    }
                }

                try {
                    // Cookies for the URL are attached unless the request opts out or automatic
                    // cookies are globally off. Any failure here is ignored, so the request goes
                    // out without cookies.
                    if (!requestDetail.skipAutoSetCookie && CtripHTTPClientV2.isAutoSetCookie()) {
                        String cookies = CookieUtil.getCookie2(url);
                        if (!TextUtils.isEmpty(cookies)) {
                            requestBuilder.header("cookie", CtripHTTPUtils.getInstance().filterInvalidChar(cookies));
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    String duid = FoundationFacade.getConfig().getDuid();
                    if (!TextUtils.isEmpty(duid)) {
                        requestBuilder.header("DUID", duid);
                    }
                    String udl = FoundationFacade.getConfig().getUdl();
                    if (!TextUtils.isEmpty(udl)) {
                        requestBuilder.header("udl", udl);
                    }
                    // The system code and app id headers are added only when the caller did not
                    // supply them, so caller values take precedence.
                    if (!(httpHeaders != null && httpHeaders.containsKey("x-trip-syscode"))) {
                        requestBuilder.header("x-trip-syscode", AppInfoConfig.getSystemCode());
                    }
                    if (!(httpHeaders != null && httpHeaders.containsKey("x-trip-clientAppId"))) {
                        requestBuilder.header("x-trip-clientAppId", AppInfoConfig.getAppId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //计算body的MD5和signStr
                try {
                    // Only non-GET requests with a body are signed: the lower-case MD5 hex of the
                    // final body bytes is signed, and the result is sent as x-payload-source.
                    if (bodyBytes != null && !isGet) {
                        long md5Start = System.currentTimeMillis();
                        String hexStrLowerCase = StringUtil.getMD5(bodyBytes).toLowerCase(Locale.ENGLISH);
                        String signStr = BaseSignManager.sign(hexStrLowerCase);
                        LogUtil.d("BaseSign Network http", "md5:" + hexStrLowerCase + ";signStr:" + signStr + ";url:" +
                                url + ", cost:" + (System.currentTimeMillis() - md5Start));
                        requestBuilder.header("x-payload-source", signStr);
                    }
                    // Each of the two token headers is added only when the caller has not already
                    // set it and its own URL rule matches.
                    if (!(httpHeaders != null && httpHeaders.containsKey("x-payload-bnlabel")) && HttpConfig.needSOATokenV2(url)) {
                        String bnLabel = BaseSignManager.getToken();
                        requestBuilder.header("x-payload-bnlabel", bnLabel);
                    }
                    if (!(httpHeaders != null && httpHeaders.containsKey(BetaConfigManager.payloadHeader))) {
                        if (BetaConfigManager.refreshTokens() && BetaConfigManager.matchesToken(false, url)) {
                            String bnLabel = BaseSignManager.getBnLabel();
                            requestBuilder.header(BetaConfigManager.payloadHeader, bnLabel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Privacy switches are sent as "1" or "0" on every request, replacing any caller
                // header of the same name that was set earlier.
                requestBuilder.header("x-ctx-personal-recommend", FoundationFacade.getConfig().isPersonalRecommendOn() ? "1" : "0");
                requestBuilder.header("x-ctx-personal-ads-recommend", FoundationFacade.getConfig().isPersonalAdsRecommendOn() ? "1" : "0");
                requestBuilder.header("x-ctx-privacyRestrictedMode", FoundationFacade.getConfig().isPrivacyRestrictedMode() ? "1" : "0");
                //端上设置sse event-stream
                requestBuilder.header("Accept", "text/event-stream");
                //自定义header
                requestBuilder = CtripHTTPUtils.getInstance().addCustomerHeaderInBuilder(requestBuilder, httpHeaders, url);

                Request sseRequest = null;
                // The method choice mirrors isGet: GET has no body, and every other method is sent
                // as POST with the body prepared above.
                if (isGet) {
                    sseRequest = requestBuilder.get().build();
                } else {
                    sseRequest = requestBuilder.post(okBody).build();
                }

                try {
                    // This is the last cancellation check. If cancelRequest removed the tag during
                    // preparation, a cancel metric flagged CancelBeforeRequest is reported and
                    // nothing connects. Otherwise one of the two event source implementations,
                    // chosen by the cached config switch, connects asynchronously on the shared
                    // client.
                    if (isRequestInMapping(requestTag)) {
                        if (isCustomerEventSourceEnabled()) {
                            new CustomerSSERealEventSource(sseRequest,
                                    createEventSourceListener(sseListener, sseRequest, metricModel, requestDetail, requestTag)).connect(httpClient);
                        } else {
                            new RealEventSource(sseRequest,
                                    createEventSourceListener(sseListener, sseRequest, metricModel, requestDetail, requestTag)).connect(httpClient);
                        }
                        metricModel.requestStatus = CTHTTPRequestStatus.send;
                        // The metric is stored on the request model so the timeout timer can mark
                        // and report it if the stream outlives its timeout.
                        sseRequestModel.metricModel = metricModel;

                    } else {
                        metricModel.requestStatus = CTHTTPRequestStatus.cancel;
                        sseRequestModel.metricModel = metricModel;
                        HashMap<String, String> extInfo = new HashMap<>();
                        extInfo.put("CtripHttpCancelRequest", "1");
                        extInfo.put("CancelBeforeRequest", "1");
                        reportCancelMetric(url, isGet ? "get" : "post", requestTag, System.currentTimeMillis(), extInfo);
                    }
                } catch (Exception e) {
                    CtripHTTPUtils.logHttpException("sse", "sendSSERequest_send", e.getMessage(), null);
                }
            }
        });
    }

    /**
     * call by static
     */
    public static class SingletonHolder {
        /**
         * Created once during class initialisation of the holder, triggered by the first
         * getInstance call.
         */
        private static final CtripHTTPSSEClient instance = new CtripHTTPSSEClient();

        private SingletonHolder() {
        }
    }
}
