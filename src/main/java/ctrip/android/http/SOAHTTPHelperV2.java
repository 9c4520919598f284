/*
 * Sends SOA HTTP requests and hands each result or failure to an HttpCallback, parsed either into
 * a JSONObject or into a given response model class. Both sendRequest overloads go through
 * sendWithNetworkRetry, which may wait for the network, and then through executeRequest.
 * executeRequest sends through the configured request interceptor when it claims the URL on a
 * first attempt, and otherwise through the shared CtripHTTPClientV2. Both paths feed one
 * CtripHTTPCallbackV2, and notifySuccess/notifyFailure post to the main thread. Intercepted sends
 * return the URL and the interceptor's id joined by a colon, which cancelRequest splits to route a
 * cancel.
 */
package ctrip.android.http;

import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.CtripHTTPUtils;
import ctrip.android.httpv2.InnerHttpCallback;
import ctrip.android.httpv2.badnetwork.BadNetworkConfig;
import ctrip.android.httpv2.badnetwork.BadNetworkUtils;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import sign.base.BaseSignManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * SOA 请求的简单封装
 */
public class SOAHTTPHelperV2 {
    /**
     * 请求回调
     */
    public interface HttpCallback<T> {
        /**
         * 成功
         */
        void onSuccess(T response);

        /**
         * 失败
         */
        void onFailed(BaseHTTPRequest request, Exception exception);
    }

    /**
     * Created lazily by getInstance; every caller shares it and its client.
     */
    private static SOAHTTPHelperV2 instance;
    /**
     * onFailure compares the failed exception's message to this exact text to decide whether a
     * send may be retried.
     */
    public static final String TCP_CONNECTION_FAIL ="tcp_connection_fail_need_retry";
    private CtripHTTPClientV2 client;

    private SOAHTTPHelperV2() {
        // The client singleton is fetched once here and used for every non-intercepted send and
        // cancel.
        client = CtripHTTPClientV2.getInstance();
    }

    /**
     * 通过单例获取对象，用来发送HTTP请求
     */
    public static SOAHTTPHelperV2 getInstance() {
        // The first call creates the instance; later calls return that same object.
        if (instance == null) instance = new SOAHTTPHelperV2();
        return instance;
    }

    /**
     * 获取最终URL，包含https启用情况
     */
    public String generateUrl(BaseHTTPRequest baseRequest) {

        String orgUrl;
        // fullUrl takes priority over getUrl(); for example, an empty fullUrl with getUrl()
        // returning "x" yields "x".
        if (TextUtils.isEmpty(baseRequest.fullUrl)) {
            orgUrl = baseRequest.getUrl();
        } else {
            orgUrl = baseRequest.fullUrl;
        }
        if (!TextUtils.isEmpty(orgUrl)) return orgUrl;

        // Only when both URL sources are empty is the URL built from the path and the https and
        // PCI flags.
        return SOAHTTPUtil.generateUrl(baseRequest.getPath(),
                baseRequest.isHttps(),baseRequest.isPCIRequest());
    }

    /**
     * 请求，返回提供的Model类型
     *
     * @param baseRequest 请求
     * @param modelClass  希望转化的类型
     * @param callback    回调监听
     * @param <T>         请求参数范型
     * @param <V>         返回值范型扩展
     */
    public <T extends BaseHTTPRequest, V extends BaseHTTPResponse>
    String sendRequest(final T baseRequest, final Class<V> modelClass, final HttpCallback<V> callback) {
        try {
            // A null request is reported to the callback, and no tag is returned.
            if (baseRequest == null) {
                notifyFailure(callback, baseRequest, new NullPointerException("request is null!"));
                return null;
            }
           return   sendWithNetworkRetry(baseRequest, modelClass, callback);
        } catch (Exception e) {
            // Any exception thrown while preparing or starting the send is reported to the
            // callback, and null is returned instead of a tag.
            notifyFailure(callback, baseRequest, e);
            return null;
        }
    }

    /**
     * 请求，返回JSON方式
     *
     * @param baseRequest 请求
     * @param callback    回调监听
     * @param <T>         请求范型扩展
     */

    public <T extends BaseHTTPRequest>
    String sendRequest(final T baseRequest, final HttpCallback<JSONObject> callback) {
        try {
            if (baseRequest == null) {
                notifyFailure(callback, baseRequest, new NullPointerException("request is null!"));
                return null;
            }
            // Passing JSONObject.class makes parseResponse use fastjson's parseObject instead of
            // JsonUtils.parse.
            return sendWithNetworkRetry(baseRequest, JSONObject.class, callback);
        } catch (Exception e) {
            notifyFailure(callback, baseRequest, e);
        }
        return null;
    }

    /**
     * 处理无网络的情况
     */
    private <T extends BaseHTTPRequest, V> String sendWithNetworkRetry(final T baseRequest, Class<V> modelClass, final HttpCallback<V> callback) throws Exception {
        String orgUrl = generateUrl(baseRequest);
        // This tag comes from the URL, not from the client; it is returned when the send is
        // deferred and is passed to the POST call.
        String requestTag = CtripHTTPUtils.getInstance().getRequestTagByURL(orgUrl);
        BadNetworkConfig badNetworkConfig = new BadNetworkConfig(true);
        //当用户设置了默认无网络重试机制，并且请求超时时间大于等于十五秒时，才会进行无网络重试机制
        if (CTHTTPClient.defaultBadNetworkConfig && baseRequest.getTimeout() >= 15000) {
            // When the app has a recorded background time older than appIsBackgroundTime, the
            // request fails at once with code -120 and is never sent. Here the callback is invoked
            // directly on the current thread, not through notifyFailure.
            if (FoundationContextHolder.getAppOnBackgroundTime() > 0 && (System.currentTimeMillis() - FoundationContextHolder.getAppOnBackgroundTime()) > badNetworkConfig.appIsBackgroundTime) {
                callback.onFailed(baseRequest, new CTHTTPException(-120, "doRequestWrapper background exception", new IllegalArgumentException("background exception")));
                return requestTag;
            }
            // The runnable runs after the network wait ends with the given retry count, delay and
            // sendFinally settings. It checks the network again, so a wait that ends without
            // connectivity reports -120 instead of sending.
            BadNetworkUtils.doUntilNetworkAvailable(new Runnable() {
                @Override
                public void run() {
                    if (!NetworkStateUtil.checkNetworkState()) {
                        CTHTTPException exception = new CTHTTPException(-120, "doRequestWrapper background exception", new IllegalArgumentException("background exception"));
                        callback.onFailed(baseRequest, exception);
                    } else {
                        try {
                            executeRequest(baseRequest, modelClass, callback, requestTag);
                        } catch (Exception e) {
                            notifyFailure(callback, baseRequest, e);
                        }
                    }
                }
            }, badNetworkConfig.retryCount, badNetworkConfig.retryDelay, badNetworkConfig.sendFinally, orgUrl);
            // The real send happens later inside the runnable, so the URL-derived tag is the only
            // handle the caller gets.
            return requestTag;
        } else {
            // With the default bad-network handling off, or a timeout under 15000 ms (for example
            // 10000), the request is sent immediately and the client's own tag is returned.
            return executeRequest(baseRequest, modelClass, callback, requestTag);
        }
    }

    /**
     * 通知失败
     */
    private <T extends BaseHTTPRequest>
    void notifyFailure(final HttpCallback callback, final BaseHTTPRequest baseRequest, final Exception e) {
        // A null callback makes notification a no-op.
        if (callback == null) {
            return;
        }
        // Off the main thread the call is posted to the UI thread and runs later; on the main
        // thread it runs synchronously.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(baseRequest, e);
                }
            });
            return;
        }
        callback.onFailed(baseRequest, e);
    }

    /**
     * 通知成功
     */
    private void notifySuccess(final HttpCallback callback, final Object result) {
        if (callback == null) {
            return;
        }
        // Same threading rule as notifyFailure: results always reach the callback on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result);
                }
            });
            return;
        }
        callback.onSuccess(result);
    }

    /**
     * Ack是Failure，返回true
     * Ack不是Failure，返回false
     */
    private <V> boolean isAckFailure(final V baseResponse) {
        // Typed responses match "Failure" case-sensitively, while JSON responses match
        // case-insensitively. A null result, or a response with no ResponseStatus, counts as
        // success.
        if (baseResponse instanceof BaseHTTPResponse) {
            ResponseStatus status = ((BaseHTTPResponse) baseResponse).ResponseStatus;
            if (status != null) {
                return TextUtils.equals(status.Ack, "Failure");
            }

        } else if (baseResponse instanceof JSONObject) {
            JSONObject respStatus = ((JSONObject) baseResponse).getJSONObject("ResponseStatus");
            if (respStatus != null && "Failure".equalsIgnoreCase(respStatus.getString("Ack"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * obj对象，返回解析产生的对象
     * <p>
     * model，指定返回Model类型，返回指定的Model对象
     */
    private <T extends BaseHTTPRequest, V extends Object> String executeRequest(
            final T baseRequest, final Class<V> modelClass, final HttpCallback<V> callback, String requestTag) throws NoSuchAlgorithmException, KeyManagementException, IOException {
        // Captured before sending so that onFailure can measure elapsed time against the request's
        // timeout.
        final long startTime = System.currentTimeMillis();
        // Holder whose flag is set only on the intercepted path.
        UserSOTPTmp userSOTPTmp = new UserSOTPTmp();
        // One callback instance serves both the client path and the interceptor adapter, so
        // parsing, ACK checking and retry logic are shared.
        final CtripHTTPCallbackV2 requestCallback = new CtripHTTPCallbackV2() {
            @Override
            public void onFailure(CtripHttpFailure failure) {
                long cost = System.currentTimeMillis() - startTime;
                // Retry only when the failure message is exactly TCP_CONNECTION_FAIL and time is
                // left in the original timeout. The retry goes ahead only if the interceptor
                // claims the URL, checked with an empty body; otherwise the failure is reported.
                // Any exception raised while retrying is logged and is not passed to the callback.
                if (failure != null && failure.getException() != null &&
                        TCP_CONNECTION_FAIL.equals(failure.getException().getMessage())
                        && cost < baseRequest.getTimeout()) {
                    try {
                        String orgUrl = generateUrl(baseRequest);
                        if (HttpConfig.getRequestInterceptor() != null && HttpConfig.getRequestInterceptor().needIntercept(orgUrl, "".getBytes())) {
                            // The retry gets the time remaining from the original timeout, with a
                            // floor of 5000 ms. For example, 15000 - 4000 gives 11000, while 15000
                            // - 12000 gives 3000, which is raised to 5000. The request object
                            // itself is changed, so the new timeout and retry flag stay on it.
                            int timeout = (int) (baseRequest.getTimeout() - cost);
                            LogUtil.d("http do request retry retryTimeout=" + timeout);
                            baseRequest.setRetry(true);
                            baseRequest.setTimeout(timeout < 5000 ? 5000 : timeout);
                            // With isRetry now true, this second executeRequest skips the
                            // interceptor branch and sends through the HTTP client.
                            executeRequest(baseRequest, modelClass, callback, requestTag);
                            LogUtil.d("http do request retry");
                        } else {
                            notifyFailure(callback, baseRequest, failure.getException());
                        }
                    } catch (Exception e) {
                        LogUtil.e("retry error:" + e.getMessage());
                    }
                } else {
                    notifyFailure(callback, baseRequest, failure.getException());
                }

            }

            private V parseResponse(Response response) throws IOException {
                // The body is decrypted when needed, then decoded with the request's own encoding,
                // not a fixed charset.
                String respStr = new String(SOAHTTPUtil.decryptResponseIfNeed(response), baseRequest.getEncoding());
                LogUtil.d("SOAHTTPHelper response:" + response.request().url().toString() + ", " + respStr);

                if (modelClass == JSONObject.class) {
                    return (V) JSON.parseObject(respStr);
                } else {
                    return JsonUtils.parse(respStr, modelClass);
                }
            }

            @Override
            public void onResponse(CtripHttpResponse ctripHttpResponse) {
                // With a null callback the response is not parsed at all.
                if (callback != null) {
                    try {
                        V result = null;

                        // With no model class, result stays null, and isAckFailure treats null as
                        // success, so onSuccess receives null.
                        if (modelClass != null) {
                            result = parseResponse(ctripHttpResponse.getResponse());
                        }

                        if (isAckFailure(result)) {
                            // ACK 存在 Failure
                            SOAACKException e = new SOAACKException("soa http ACK is failed");
                            notifyFailure(callback, baseRequest, e);
                        } else {
                            notifySuccess(callback, result);
                        }
                    } catch (Exception e) {
                        // Decode, parse and ACK-check errors are all reported as failures through
                        // the main-thread notifier.
                        notifyFailure(callback, baseRequest, e);
                    }
                }
            }
        };

        final String orgUrl = generateUrl(baseRequest);
        // The request's "from" value is appended to the resolved URL; this final URL is used for
        // logging, interception and sending.
        String requestUrl = SOAHTTPUtil.appendFrom(orgUrl, baseRequest.getFrom());

        LogUtil.d("SOAHTTPHelper request:" + requestUrl + "," + JsonUtils.toJson(baseRequest.getParams()));

        //拦截对象非空并且是需要拦截的接口，才会触发拦截策略
        LogUtil.d("SOAHTTPHelper request:" + requestUrl + ",isRetry=" + baseRequest.isRetry());

        // Serialized once here and reused for the interceptor check and the intercepted body.
        String requestContent = JsonUtils.toJson(baseRequest.getParams());
        // The interceptor is used only on a first attempt; a retried request always goes through
        // the client branch.
        if (!baseRequest.isRetry() && (HttpConfig.getRequestInterceptor() != null && HttpConfig.getRequestInterceptor().needIntercept(requestUrl, requestContent == null ? "".getBytes() : requestContent.getBytes()))) {
            CTHTTPClient.RequestDetail requestDetail = new CTHTTPClient.RequestDetail();
            requestDetail.url = requestUrl;
            // A null serialization is sent as an empty byte array, so bodyBytes is never null on
            // this path.
            requestDetail.bodyBytes = requestContent == null ? "".getBytes() : requestContent.getBytes();
            // The request's method enum is mapped by name. A name that HTTPMethod lacks makes
            // valueOf throw, and sendRequest then reports the exception.
            requestDetail.method = CTHTTPRequest.HTTPMethod.valueOf(baseRequest.getMethod().name());
            requestDetail.timeout = baseRequest.getTimeout();
            requestDetail.needMetrics = true;
            // The extra headers below are put into the map returned by the params policy.
            requestDetail.httpHeaders = HttpConfig.getHttpParamsPolicy().getHTTPHeaders();
            // A fresh UUID is made for each send; it goes both into the trip-trace-id header and
            // into the detail's tripTraceId field.
            String tripTraceId = UUID.randomUUID().toString();
            requestDetail.httpHeaders.put("trip-trace-id", tripTraceId);

            // x-trip-syscode
            String systemCode = AppInfoConfig.getSystemCode();
            requestDetail.httpHeaders.put("x-trip-syscode",systemCode);
            // x-trip-clientAppId
            String appId = AppInfoConfig.getAppId();
            requestDetail.httpHeaders.put("x-trip-clientAppId",appId);
            String udl = AppInfoConfig.getUDL();
            // udl and DUID headers are added only when their values are non-empty.
            if (!TextUtils.isEmpty(udl)) {
                requestDetail.httpHeaders.put("udl", udl);
            }
            String duid = AppInfoConfig.getDUID();
            if (!TextUtils.isEmpty(duid)) {
                requestDetail.httpHeaders.put("DUID", duid);
            }

            // X-Payload-Source: 请求体MD5的签名
            if (requestDetail.bodyBytes != null) {
                // The lowercase hex MD5 of the body is signed, and the result goes in the
                // x-payload-source header.
                String requestMD5 = StringUtil.getMD5(requestDetail.bodyBytes).toLowerCase(Locale.ENGLISH);
                requestMD5 = BaseSignManager.sign(requestMD5);
                requestDetail.httpHeaders.put("x-payload-source", requestMD5);
            }

            requestDetail.tripTraceId = tripTraceId;
            userSOTPTmp.intercepted = true;
            requestDetail.extLogInfo = baseRequest.getExtInfo();
            // The start timestamp is written into the request's own ext-info map, which the detail
            // uses for its log info.
            requestDetail.extLogInfo.put("netEvent_requestAPIStart", String.valueOf(System.currentTimeMillis()));
            // The returned tag is the final URL, a colon, and the interceptor's request id.
            return requestUrl + ":" + HttpConfig.getRequestInterceptor().interceptSendRequest(requestDetail, new InnerHttpCallback() {
                @Override
                public void onError(Throwable throwable, Map<String, String> responseHeaders) {
                    CtripHttpFailure failure = new CtripHttpFailure();
                    // The interceptor's throwable is wrapped so that it goes through the same
                    // onFailure logic, including the TCP retry check.
                    failure.setException(new Exception(throwable));
                    requestCallback.onFailure(failure);
                }

                @Override
                public void onResponse(Map<String, String> requestHeaders, boolean success, int code, String msg, byte[] data, Map<String, String> responseHeaders) {
                    try {
                        // An OkHttp Response is built from the interceptor's raw bytes, status
                        // code and message so that onResponse and parseResponse handle both paths
                        // alike. The success flag is not consulted.
                        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                        RequestBody requestBody = RequestBody.create(mediaType, data);

                        Request.Builder reqBuilder = new Request.Builder();
                        reqBuilder.url(requestUrl);
                        reqBuilder.method(baseRequest.getMethod().name(), requestBody);
                        // The "useSotp" tag marks the built request as coming from the interceptor
                        // path.
                        reqBuilder.tag("useSotp");
                        Request request = reqBuilder.build();

                        Response.Builder respBuilder = new Response.Builder();
                        respBuilder.request(request);
                        respBuilder.body(ResponseBody.create(mediaType, data));
                        respBuilder.protocol(Protocol.HTTP_1_1);
                        respBuilder.code(code);
                        respBuilder.message(msg);
                        Response response = respBuilder.build();

                        CtripHttpResponse httpResponse = new CtripHttpResponse();
                        httpResponse.setResponse(response);

                        requestCallback.onResponse(httpResponse);
                    } catch (Exception e) {
                        // Errors while building the Response are sent to onError with no headers,
                        // so they end up in onFailure.
                        onError(e, null);
                    }
                }
            });
        } else {
            String requestBody = "";
            try {
                // If serialization fails, the body stays empty and the send still goes ahead.
                requestBody = JsonUtils.toJson(baseRequest.getParams());
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* header不能设置为null */
            Map<String, String> headers = HttpConfig.getHttpParamsPolicy().getHTTPHeaders();
            // A null header map from the policy is replaced with an empty one before it reaches
            // the client.
            if(headers == null){
                headers = new HashMap<>();
            }
            byte[] sendBytes = new byte[0];
            String sendContent = !TextUtils.isEmpty(requestBody) ? requestBody : "";
            try {
                // An empty or null body becomes an empty string, so a zero-byte payload is sent.
                sendBytes = sendContent.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                new RuntimeException("Error when getJSOn bytes" + e.getMessage(), e);
            }

            String requestTags = null;
            // GET hands the params map to the client, and POST sends the JSON bytes with the
            // URL-derived tag and the encryption flag. MULTIPART_POST only logs, so a null tag is
            // returned.
            switch (baseRequest.getMethod()) {
                case GET:
                    requestTags = client.asyncGet(requestUrl, baseRequest.getParams(),requestCallback,
                            baseRequest.getTimeout(), headers,false, true,4);
                    break;
                case POST:
                    requestTags = client.asyncPostWithTimeout(requestUrl, sendBytes, CTHTTPClient.MediaType_JSON, requestCallback,
                            baseRequest.getTimeout(), headers, requestTag, false, baseRequest
                                    .isEnableEncrypt(), true, false,4,null);

                    break;
                case MULTIPART_POST:
                    LogUtil.e("multipart post not supported yet!");
                    break;
            }
            return requestTags;
        }
    }

    /**
     * 取消请求
     *
     * @param requestTag 发送请求时返回的标识
     */
    public void cancelRequest(String requestTag) {
        // Tags containing a colon are split into a URL part and an id part. The interceptor is
        // asked with a null body whether it owns the URL, and if so it cancels by id.
        if(requestTag != null && requestTag.split(":").length > 1){
            String orgUrl = requestTag.split(":")[0];
            String requestId = requestTag.split(":")[1];
            //拦截对象非空并且是需要拦截的接口，才会触发拦截策略
            if (HttpConfig.getRequestInterceptor() != null && HttpConfig.getRequestInterceptor().needIntercept(orgUrl, null)) {
                HttpConfig.getRequestInterceptor().interceptCancelRequest(requestId);
            } else {
                client.cancelRequest(requestTag);
            }
        }else{
            // Tags without a colon, including null, are passed straight to the client's
            // cancelRequest.
            client.cancelRequest(requestTag);
        }
    }

    /**
     * 用于请求前暂时存一些信息
     */
    public static class UserSOTPTmp {
        /**
         * Set to true when executeRequest takes the interceptor branch.
         */
        boolean intercepted;
    }
}
