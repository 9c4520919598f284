/*
 * Bridges Flutter method-channel calls to the app's native networking and HTTP cache. sendRequest
 * reads a call's config, header, params, retry and cache policies, custom headers and optional
 * URL, and builds an IbuRequest. That request's converter sends params as a JSON body with a
 * merged Head and parses the reply back into a fastjson object with nulls stripped. Its payload
 * goes back to Flutter as org.json through callbackSuccess, and failures go through callbackFail.
 * Further channel methods return the common request head, download a URL to a path, and read,
 * remove or query in-flight state of cached responses by cacheKey through CTHTTPClient or a
 * configured CRN network hook.
 */
package com.ctrip.ibu.framework.common.flutter.modules;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.common.crn.utils.IBUReactNativeJson;
import com.ctrip.ibu.framework.common.flutter.utils.FastJsonOrgJsonUtils;
import com.ctrip.ibu.framework.common.flutter.utils.FileDownloadUtils;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.converter.IbuConverter;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuCommonMediaType;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.originhttp.IbuResponseBodyReal;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.retry.IbuRetryPolicy;
import com.ctrip.ibu.network.url.IbuUrlGenerator;
import com.ctrip.ibu.network.util.HttpUtil;
import com.ctrip.ibu.utility.IoUtil;
import com.ctrip.ibu.utility.JsonUtil;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.flutter.callnative.CTBaseFlutterPlugin;
import ctrip.android.flutter.callnative.CTFlutterPluginMethod;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.converter.DefaultCTHTTPConvertProvider;
import ctrip.android.reactnative.CRNConfig;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Response;

import org.json.JSONException;

/**
 * 供Flutter使用的通用网络库插件
 */
public class IBUFlutterHTTPClientPlugin extends CTBaseFlutterPlugin {
    /**
     * Patch hook read by every method here, including the anonymous callbacks and converters. Each
     * body first passes its arguments, this field, a fixed index and the parameter types to
     * PatchProxy.proxy. When the returned result reports isSupported, the method returns that
     * result, or nothing, and the code below never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the common request head to Flutter. IbuHeadHelper.create is serialised with JsonUtil
     * and reparsed by fastjson, so the head travels as a plain JSON map rather than as a Java
     * object.
     */
    @CTFlutterPluginMethod
    public void ibuHead(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, call, result}, this, changeQuickRedirect, false, 13429, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }

        JSONObject headJsonObject = JSON.parseObject(JsonUtil.toJson(IbuHeadHelper.create()));

        try {
            // Converting to org.json can throw JSONException; that case reports "JSON Exception,"
            // as the error code with the exception's localized message.
            org.json.JSONObject data = FastJsonOrgJsonUtils.fastJsonObjectToOrgJsonObject(headJsonObject);
            callbackSuccess(result, data);
        } catch (JSONException e) {
            callbackFail(result, "JSON Exception,", e.getLocalizedMessage());
        }
    }

    /**
     * Entry point for a Flutter request: unpacks the call, builds an IbuRequest, applies trace
     * data, custom headers and URL override, then hands it to the private overload, which answers
     * asynchronously.
     */
    @CTFlutterPluginMethod
    public void sendRequest(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject originCall, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, originCall, result}, this, changeQuickRedirect, false, 13430, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }
        JSONObject callFastJsonObject = FastJsonOrgJsonUtils.orgJsonObjectToFastJsonObject(originCall);
        // The call must carry a config object; its serviceCode and functionKey become the
        // request's service code and business key.
        String serviceCode = callFastJsonObject.getJSONObject("config").getString("serviceCode");
        String functionKey = callFastJsonObject.getJSONObject("config").getString("functionKey");

        JSONObject extraTraceDataMap = callFastJsonObject.getJSONObject("extraTraceData");
        JSONObject headJsonObject = callFastJsonObject.getJSONObject("header");
        JSONObject paramJsonObject = callFastJsonObject.getJSONObject("params");

        // A missing params object becomes an empty one, because the request converter always
        // writes a Head key into it; with no params the body is just {"Head":{...}}.
        JSONObject params = paramJsonObject != null ? paramJsonObject : new JSONObject();
        // Without a retryPolicy key the request uses retry1Policy, and without a cachePolicy key
        // the cache policy is null.
        IbuRetryPolicy ibuRetryPolicy = parseIbuRetryPolicy(callFastJsonObject);
        IbuCachePolicy ibuCachePolicy = parseIbuCachePolicy(callFastJsonObject);

        IbuRequest ibuRequest = createIbuRequest(serviceCode, functionKey, headJsonObject, params, ibuRetryPolicy, ibuCachePolicy);

        // extraTraceData is attached as a request tag as it arrives, including when it is null.
        ibuRequest.appendTag("ibu.network.performance.extra.trace.datas", extraTraceDataMap);

        // customHttpHeaderFieldsV2 is applied only when present and non-empty after every value is
        // turned into a string by toStringMap.
        if (callFastJsonObject.containsKey("customHttpHeaderFieldsV2")) {
            final Map<String, String> crnCustomHttpHeaders = toStringMap(callFastJsonObject.getJSONObject("customHttpHeaderFieldsV2"));
            if (null != crnCustomHttpHeaders && !crnCustomHttpHeaders.isEmpty()) {
                ibuRequest.setCustomHttpHeadersV2(crnCustomHttpHeaders);
            }
        }


        //自定义 URL
        final String crnURL = callFastJsonObject.getString("url");
        // A non-empty url replaces URL generation: the generator returns crnURL whatever two
        // strings it is given; null or empty leaves the default generator in place.
        if (crnURL != null && !crnURL.isEmpty()) {
            ibuRequest.setIbuUrlGenerator(new IbuUrlGenerator() {
                @Override
                public String generate(String s, String s1) {
                    return crnURL;
                }
            });
        }

        sendRequest(result, ibuRequest);
    }

    /**
     * Sends the built request through the shared IbuNetworkClient and reports to the channel
     * result from the callback, once the network result arrives.
     */
    private void sendRequest(final MethodChannel.Result result, IbuRequest ibuRequest) {
        if (PatchProxy.proxy(new Object[]{result, ibuRequest}, this, changeQuickRedirect, false, 13434, new Class[]{MethodChannel.Result.class, IbuRequest.class}).isSupported) {
            return;
        }
        IbuNetworkClient.get().sendRequest(ibuRequest, new IbuNetworkCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<com.alibaba.fastjson.JSONObject> ibuNetworkResult) {
                if (PatchProxy.proxy(new Object[]{ibuNetworkResult}, this, changeQuickRedirect, false, 13454, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                // On success the fastjson payload produced by the response converter is converted
                // to org.json; a conversion failure is reported with code "-1" and the exception's
                // message.
                if (ibuNetworkResult.isSuccessful()) {
                    com.alibaba.fastjson.JSONObject data = ibuNetworkResult.getResponse().getPayload();
                    try {
                        org.json.JSONObject responseData = FastJsonOrgJsonUtils.fastJsonObjectToOrgJsonObject(data);
                        callbackSuccess(result, responseData);
                    } catch (JSONException exception) {
                        callbackFail(result, "-1", exception.getMessage(), exception);
                    }
                } else {
                    // Network failures all use code "-1" and "load error!"; the network error's
                    // own message travels only inside the wrapped Throwable.
                    callbackFail(result, "-1", "load error!", new Throwable(ibuNetworkResult.getIbuNetworkError().getErrorMessage()));
                }
            }
        });
    }

    /**
     * Builds the IbuRequest with a custom converter that owns both the body format and the
     * response parsing, so the request is sent as raw JSON and answered as a fastjson JSONObject.
     */
    @NonNull
    private IbuRequest createIbuRequest(String serviceCode, String functionKey, JSONObject headJsonObject, @NonNull final JSONObject params, IbuRetryPolicy ibuRetryPolicy, IbuCachePolicy ibuCachePolicy) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{serviceCode, functionKey, headJsonObject, params, ibuRetryPolicy, ibuCachePolicy}, this, changeQuickRedirect, false, 13433, new Class[]{String.class, String.class, JSONObject.class, JSONObject.class, IbuRetryPolicy.class, IbuCachePolicy.class});
        if (proxyResult.isSupported) {
            return (IbuRequest) proxyResult.result;
        }

        // Final copy of the header so the anonymous converter can capture it.
        final JSONObject headJson = headJsonObject;

        // 自定义转换器
        IbuConverter.Factory converter = new IbuConverter.Factory() {
            @Override
            public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13449, new Class[0]);
                if (proxyResult.isSupported) {
                    return (IbuConverter) proxyResult.result;
                }
                return new IbuConverter<Object, IbuRequestBodyReal>() {
                    @Override
                    public IbuRequestBodyReal convert(Object source) throws Throwable {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 13452, new Class[]{Object.class});
                        if (proxyResult.isSupported) {
                            return (IbuRequestBodyReal) proxyResult.result;
                        }
                        // source 不传值
                        HashMap<String, Object> header = extendHead(headJson).toHashMap();
                        // Writes into the params object passed in, so each conversion replaces its
                        // Head entry with a freshly built header. For example, params {"id":1}
                        // with header {"locale":"x"} becomes {"id":1,"Head":{...base head...,
                        // "locale":"x"}}.
                        params.put("Head", header);
                        // The body is the whole params object serialised as JSON and encoded in
                        // UTF-8, sent with the JSON-with-charset media type.
                        return new IbuRequestBodyReal(
                                IbuCommonMediaType.JSON_WITH_CHARSET_MEDIA_TYPE,
                                params.toJSONString().getBytes(IbuCommonMediaType.CHARSET_UTF8));
                    }
                };
            }

            @Override
            public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 13448, new Class[]{Type.class});
                if (proxyResult.isSupported) {
                    return (IbuConverter) proxyResult.result;
                }
                return new IbuConverter<IbuResponseBodyReal, Object>() {
                    @Override
                    public JSONObject convert(IbuResponseBodyReal value) throws Throwable {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 13450, new Class[]{IbuResponseBodyReal.class});
                        if (proxyResult.isSupported) {
                            return (JSONObject) proxyResult.result;
                        }
                        IbuResponseBodyReal responseBodyReal = value;
                        // The charset comes from the response media type, falling back to UTF-8
                        // when HttpUtil finds none.
                        InputStreamReader isr = new InputStreamReader(responseBodyReal.is, HttpUtil.parseCharset(responseBodyReal.mediaType,
                                Charset.forName("utf-8")));
                        BufferedReader reader = new BufferedReader(isr);
                        JSONObject jsonObject;
                        try {
                            // Parses the full body as one object; the null-stripping pass also
                            // walks nested arrays and objects.
                            jsonObject = JSON.parseObject(IoUtil.toString(reader));
                            // 清理 null 元素
                            removeNullInCollection(jsonObject == null ? null : jsonObject.values());
                        } finally {
                            // Both readers are closed in the finally block so the response stream
                            // is released even when parsing throws.
                            isr.close();
                            reader.close();
                        }
                        // 如果 Payload 为空，数据有问题
                        if (jsonObject == null || jsonObject.isEmpty()) {
                            // A null or empty object, such as a body of "{}" or "null", fails the
                            // request with code "100002" instead of reaching Flutter as an empty
                            // success.
                            throw new IbuNetworkError("100002", "CRN response payload is empty.");
                        }
                        return jsonObject;
                    }
                };
            }
        };
        // responseClass is JSONObject to match what the response converter returns; retry and
        // cache policies come straight from the parsers, so the cache policy may be null.
        return new IbuRequest.Builder()
                .serviceCode(serviceCode)
                .businessKey(functionKey)
                .converter(converter)
                .responseClass(JSONObject.class)
                .retryPolicy(ibuRetryPolicy)
                .cachePolicy(ibuCachePolicy)
                .build();

    }

    /**
     * define Head extend tag
     *
     * @param extendedProperties extendedProperties -> Head extend Map
     * @return Head map
     */
    public WritableNativeMap extendHead(JSONObject extendedProperties) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extendedProperties}, this, changeQuickRedirect, false, 13435, new Class[]{JSONObject.class});
        if (proxyResult.isSupported) {
            return (WritableNativeMap) proxyResult.result;
        }
        // Each call builds a new base head from IbuHeadHelper, so header values reflect the
        // current state rather than anything cached.
        JSONObject head = JSON.parseObject(JsonUtil.toJson(IbuHeadHelper.create()));
        WritableNativeMap header = IBUReactNativeJson.convertJsonToMap(head);
        // Caller-supplied properties are merged into the base head only when present; with null
        // the plain base head is returned.
        if (extendedProperties != null) {
            header.merge(IBUReactNativeJson.convertJsonToMap(extendedProperties));
        }
        return header;
    }

    /**
     * 从json中提取出缓存策略对象
     *
     * @param jsonObject json对象
     * @return 缓存策略对象
     */
    private IbuCachePolicy parseIbuCachePolicy(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 13432, new Class[]{JSONObject.class});
        if (proxyResult.isSupported) {
            return (IbuCachePolicy) proxyResult.result;
        }

        // Returns null rather than a default policy when the call has no cachePolicy key.
        if (!jsonObject.containsKey("cachePolicy")) {
            return null;
        }

        JSONObject cacheJsonObject = jsonObject.getJSONObject("cachePolicy");

        // Starts from a new IbuCachePolicy and overrides only the keys present, so an object
        // holding just {"cacheKey":"k"} keeps every other setting at its default.
        IbuCachePolicy ibuCachePolicy = new IbuCachePolicy();

        if (cacheJsonObject.containsKey("canRead")) {
            ibuCachePolicy.setCanRead(cacheJsonObject.getBoolean("canRead"));
        }
        if (cacheJsonObject.containsKey("canWrite")) {
            ibuCachePolicy.setCanWrite(cacheJsonObject.getBoolean("canWrite"));
        }
        if (cacheJsonObject.containsKey("cacheKey")) {
            ibuCachePolicy.setCacheKey(cacheJsonObject.getString("cacheKey"));
        }
        if (cacheJsonObject.containsKey("cacheValidTimeMillis")) {
            // The validity time is read with getIntValue, so it is an int count of milliseconds.
            ibuCachePolicy.setCacheValidTimeMillis(cacheJsonObject.getIntValue("cacheValidTimeMillis"));
        }
        return ibuCachePolicy;
    }

    /**
     * 从json中提取出重试策略对象
     *
     * @param jsonObject json对象
     * @return 重试策略对象
     */
    private IbuRetryPolicy parseIbuRetryPolicy(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 13431, new Class[]{JSONObject.class});
        if (proxyResult.isSupported) {
            return (IbuRetryPolicy) proxyResult.result;
        }
        // Without a retryPolicy key the default retry1Policy is used unchanged.
        if (!jsonObject.containsKey("retryPolicy")) {
            return IbuRetryPolicy.retry1Policy();
        }

        JSONObject retryJsonObject = jsonObject.getJSONObject("retryPolicy");

        // Only keys present override the retry1Policy defaults. For example, {"timeOutMs":15000}
        // changes the timeout and keeps its retry count and timeout increase.
        IbuRetryPolicy ibuRetryPolicy = IbuRetryPolicy.retry1Policy();
        if (retryJsonObject.containsKey("timeOutMs")) {
            ibuRetryPolicy.setTimeOutMs(retryJsonObject.getIntValue("timeOutMs"));
        }
        if (retryJsonObject.containsKey("maxRetryCount")) {
            ibuRetryPolicy.setMaxRetryCount(retryJsonObject.getIntValue("maxRetryCount"));
        }
        if (retryJsonObject.containsKey("increaseTimeOutMs")) {
            ibuRetryPolicy.setIncreaseTimeOutMillis(retryJsonObject.getIntValue("increaseTimeOutMs"));
        }
        return ibuRetryPolicy;
    }

    /**
     * Removes null values in place, recursing through nested collections and fastjson objects. For
     * a JSONObject's values view, removing a null removes that whole key from the object.
     */
    private static void removeNullInCollection(Collection collection) {
        if (PatchProxy.proxy(new Object[]{collection}, null, changeQuickRedirect, true, 13436, new Class[]{Collection.class}).isSupported) {
            return;
        }
        if (collection == null) {
            return;
        }
        // removeAll with a singleton null removes every null element, where remove(null) would
        // drop only the first; [1,null,2,null] becomes [1,2].
        Collection c = Collections.singleton((Object) null);
        collection.removeAll(c);
        // Nulls are removed before the loop, so the iteration never sees them and the collection
        // is not changed while being walked.
        for (Object e : collection) {
            if (e instanceof Collection) {
                removeNullInCollection((Collection) e);
            }
            if (e instanceof JSONObject) {
                removeNullInCollection(((JSONObject) e).values());
            }
        }
    }

    /**
     * 转化成Map<String, String>
     *
     * @param jsonObject jsonObject
     * @return map of the string values
     */
    private Map<String, String> toStringMap(JSONObject jsonObject) {
        // Builds a new map every call; a null or empty object gives an empty map.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 13441, new Class[]{JSONObject.class});
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        Map<String, String> map = new HashMap<>();
        try {
            if (jsonObject != null && !jsonObject.isEmpty()) {
                for (String key : jsonObject.keySet()) {
                    // getString gives non-string values their string form, so a number 5 becomes
                    // "5" and a nested object becomes its JSON text.
                    map.put(key, jsonObject.getString(key));
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the entries read so far are still
            // returned.
            e.printStackTrace();
        }
        return map;
    }

    @Override
    public String getPluginName() {
        return "IBUHttpClient";
    }

    /**
     * Downloads url to savePath and reports the HTTP status code and message.
     */
    @CTFlutterPluginMethod
    public void download(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, call, result}, this, changeQuickRedirect, false, 13440, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }
        String url = call.optString("url");
        String savePath = call.optString("savePath");
        // optString yields an empty string for an absent key, so a missing url or savePath fails
        // here before any download starts.
        if (url.isEmpty() || savePath.isEmpty()) {
            callbackFail(result, "empty url or empty savePath", null);
            return;
        }
        FileDownloadUtils.Companion.downloadResource(url, savePath, new Function2<Response, Exception, Unit>() {
            @Override
            public Unit invoke(Response response, Exception e) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response, e}, this, changeQuickRedirect, false, 13455, new Class[]{Response.class, Exception.class});
                if (proxyResult.isSupported) {
                    return (Unit) proxyResult.result;
                }
                // Any non-null response counts as success, whatever its status code; a 404 still
                // arrives as success with statusCode 404. Only a null response is reported as a
                // failure, carrying the exception.
                if (response != null) {
                    Map<String, Object> success = new HashMap<>();
                    success.put("statusCode", response.code());
                    success.put("message", response.message());
                    callbackSuccess(result, success);
                } else {
                    callbackFail(result, "download fail", e);
                }
                return null;
            }
        });
    }

    @CTFlutterPluginMethod
    public void removeCache(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, call, result}, this, changeQuickRedirect, false, 13437, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }
        try {
            // getString throws when cacheKey is absent. That exception is logged and reported to Flutter.
            String cacheKey = call.getString("cacheKey");
            // An empty cacheKey skips removal but still reports true.
            if (!TextUtils.isEmpty(cacheKey)) {
                CTHTTPClient.getInstance().removeCache(cacheKey);
            }
            callbackSuccess(result, true);
        } catch (JSONException exception) {
            exception.printStackTrace();
            callbackFail(result, exception.getMessage(), exception);
        }
    }

    @CTFlutterPluginMethod
    public void getCacheResponse(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, call, result}, this, changeQuickRedirect, false, 13438, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }
        try {
            // org.json getString throws JSONException when cacheKey is absent; that is reported
            // with the exception's message.
            String cacheKey = call.getString("cacheKey");
            if (!TextUtils.isEmpty(cacheKey)) {
                // The cached entry is decoded with the default fastjson deserializer into a
                // JSONObject.
                CTHTTPResponse cache = CTHTTPClient.getInstance().getCache(cacheKey, DefaultCTHTTPConvertProvider.getInstance().fastJSONResponseDeserializer, JSONObject.class);
                if (cache != null && cache.responseBean != null) {
                    // The hit is returned to Flutter as a JSON string, not as a map.
                    callbackSuccess(result, ((JSONObject) cache.responseBean).toJSONString());
                    return;
                }
            }
        } catch (JSONException exception) {
            callbackFail(result, exception.getMessage(), exception);
            return;
        }
        // An empty key, a missing entry or an entry without a response bean all end here as "empty
        // cached response".
        callbackFail(result, "empty cached response", "");
    }

    @CTFlutterPluginMethod
    public void isSameRequestOnRoad(Activity activity, FlutterEngine flutterEngine, org.json.JSONObject call, final MethodChannel.Result result) {
        if (PatchProxy.proxy(new Object[]{activity, flutterEngine, call, result}, this, changeQuickRedirect, false, 13439, new Class[]{Activity.class, FlutterEngine.class, org.json.JSONObject.class, MethodChannel.Result.class}).isSupported) {
            return;
        }
        try {
            String cacheKey = call.getString("cacheKey");
            if (!TextUtils.isEmpty(cacheKey)) {
                // A configured CRN network hook takes precedence over CTHTTPClient for the
                // in-flight check, so both networking paths answer the same question for the same
                // key.
                if (CRNConfig.getContextConfig().getCRNNetworkHook() != null) {
                    callbackSuccess(result, CRNConfig.getContextConfig().getCRNNetworkHook().isSameRequestOnRoad(cacheKey));
                    return;
                } else {
                    callbackSuccess(result, CTHTTPClient.getInstance().isOnRoad(cacheKey));
                    return;
                }
            }
        } catch (JSONException exception) {
            callbackFail(result, exception.getMessage(), exception);
            return;
        }
        // Reached only for an empty cacheKey; the failure carries false as its detail.
        callbackFail(result, "empty cached response", false);
    }
}
