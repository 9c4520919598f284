/*
 * Exposes the app's network stack to React Native JavaScript as a native module, with
 * promise-based requests and synchronous cache and head lookups. A request call reads the JS
 * option map into an IbuRequest, whose converter factory builds the JSON body and parses the JSON
 * reply. The outgoing body's "Head" is filled in when the body is converted, not when the request
 * is built. sendRequest then hands the request to IbuNetworkClient and resolves or rejects the JS
 * promise with the outcome. The cache methods work on the CTHTTPClient singleton, keyed by a
 * caller-supplied cacheKey string.
 */
package com.ctrip.ibu.framework.common.crn.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.framework.common.crn.utils.IBUReactNativeJson;
import com.ctrip.ibu.framework.common.mainctrip.CtripSDKConfig;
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
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.httpv2.converter.DefaultCTHTTPConvertProvider;
import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.manager.CRNPluginManager;
import ctrip.crn.utils.ReactNativeJson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class IBUHTTPClient extends ReactContextBaseJavaModule {
    public IBUHTTPClient(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JavaScript finds this module by the name returned here, so changing it breaks every JS
     * caller.
     */
    @Override
    public String getName() {
        return "IBUHttpClient";
    }

    /**
     * Asynchronous twin of syncIbuHead; it resolves the promise with the same map.
     */
    @ReactMethod
    public void ibuHead(Promise promise) {
        promise.resolve(syncIbuHead());
    }

    /**
     * Serializes the head object to JSON text, parses it back as a fastjson object and converts
     * that to a WritableMap. As a blocking synchronous method it runs on the JS thread and returns
     * directly.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncIbuHead() {
        return IBUReactNativeJson.convertJsonToMap(JSON.parseObject(JsonUtil.toJson(IbuHeadHelper.create())));
    }

    @ReactMethod
    public void request(ReadableMap option, Promise promise) {
        // The "config" map is required: nothing here checks that it exists before reading
        // serviceCode and functionKey.
        String serviceCode = option.getMap("config").getString("serviceCode");
        String businessKey = option.getMap("config").getString("functionKey");
        boolean shouldUseSOAHeader = false;
        if (option.hasKey("shouldUseSOAHeader")) {
            shouldUseSOAHeader = option.getBoolean("shouldUseSOAHeader");
        }

        // Trace data defaults to an empty object, so the tag added below is set even when JS sends
        // none.
        ReadableMap extraTraceDataMap = option.getMap("extraTraceData");
        JSONObject extraTraceData = new JSONObject();

        // Header fields from JS are not sent as HTTP headers. They are merged into the body's
        // "Head" when the request body is converted.
        JSONObject headExtension = IBUReactNativeJson.convertMapToJson(option.getMap("header"));
        ReadableMap readableMap = option.getMap("params");
        JSONObject params = new JSONObject();
        if (readableMap != null) {
            // Parses the map's string form as JSON; a null parse result leaves params as the empty
            // object.
            JSONObject readableMapJson = JSON.parseObject(readableMap.toString());
            if (readableMapJson != null) {
                params = readableMapJson;
            }
        }

        if (extraTraceDataMap != null) {
            JSONObject extraTraceDataMapJson = JSON.parseObject(extraTraceDataMap.toString());
            if (extraTraceDataMapJson != null) {
                extraTraceData = extraTraceDataMapJson;
            }
        }


        // The retry policy always has a value, but the cache policy is null when the option has no
        // cachePolicy.
        IbuRequest ibuRequest = createIbuRequest(serviceCode, businessKey, headExtension, params, parseIbuRetryPolicy(option), parseIbuCachePolicy(option), shouldUseSOAHeader);
        ibuRequest.appendTag("ibu.network.performance.extra.trace.datas", extraTraceData);
        // A non-empty url replaces URL generation entirely: the generator ignores serviceCode and
        // functionCode and returns the fixed url. An absent or empty url keeps the request's
        // default generator.
        final String url = CRNPluginManager.checkValidString(option, "url");
        if (url != null && !url.isEmpty()) {
            ibuRequest.setIbuUrlGenerator(new IbuUrlGenerator() {
                @Override
                public String generate(String serviceCode, String functionCode) {
                    return url;
                }
            });
        }
        ReadableMap requestHeaderReadableMap = option.getMap("customHttpHeaderFields");
        if (requestHeaderReadableMap != null) {
            Map<String, String> requestHeaderMap = parseHttpHeader(requestHeaderReadableMap);
            ibuRequest.setCustomHttpHeaders(requestHeaderMap);
        }

        // The V2 headers are set only when the key is present and holds a non-null map; both
        // header sets keep only string values.
        if (option.hasKey("customHttpHeaderFieldsV2")) {
            ReadableMap headers = option.getMap("customHttpHeaderFieldsV2");
            if (headers != null) {
                ibuRequest.setCustomHttpHeadersV2(parseHttpHeader(headers));
            }
        }

        sendRequest(promise, ibuRequest);
    }

    /**
     * Returns the cached body as JSON text. The result is an empty string when cacheKey is
     * missing, is not a string, or has no cached entry with a body.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getCacheResponse(ReadableMap option) {
        if (option.hasKey("cacheKey") && option.getType("cacheKey") == ReadableType.String) {
            String cacheKey = option.getString("cacheKey");
            CTHTTPResponse<JSONObject> result = CTHTTPClient.getInstance().getCache(cacheKey, DefaultCTHTTPConvertProvider.getInstance().fastJSONResponseDeserializer, JSONObject.class);
            if (result != null && result.responseBean != null) {
                return result.responseBean.toJSONString();
            }
        }

        return "";
    }

    /**
     * Does nothing unless cacheKey is present and is a string.
     */
    @ReactMethod
    public void removeCache(ReadableMap params) {
        if (params.hasKey("cacheKey") && params.getType("cacheKey") == ReadableType.String) {
            String cacheKey = params.getString("cacheKey");
            CTHTTPClient.getInstance().removeCache(cacheKey);
        }
    }

    /**
     * A configured CRN network hook takes precedence over CTHTTPClient's own in-flight check. The
     * result is false whenever cacheKey is missing or not a string.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isSameRequestOnRoad(ReadableMap params) {
        if (params.hasKey("cacheKey") && params.getType("cacheKey") == ReadableType.String) {
            String cacheKey = params.getString("cacheKey");
            if (CRNConfig.getContextConfig().getCRNNetworkHook() != null) {
                return CRNConfig.getContextConfig().getCRNNetworkHook().isSameRequestOnRoad(cacheKey);
            } else {
                return CTHTTPClient.getInstance().isOnRoad(cacheKey);
            }
        }

        return false;
    }

    /**
     * On success the payload is the JSONObject produced by the response converter below. On
     * failure the promise is rejected with code "-1", and the network error's message is wrapped
     * in a Throwable.
     */
    private void sendRequest(final Promise promise, IbuRequest ibuRequest) {
        IbuNetworkClient.get().sendRequest(ibuRequest, new IbuNetworkCallback<JSONObject>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<JSONObject> ibuNetworkResult) {
                if (ibuNetworkResult.isSuccessful()) {
                    JSONObject jsonObject = ibuNetworkResult.getResponse().getPayload();
                    promise.resolve(ReactNativeJson.convertJsonToMap(jsonObject));
                } else {
                    promise.reject("-1", "load error!", new Throwable(ibuNetworkResult.getIbuNetworkError().getErrorMessage()));
                }
            }
        });
    }

    /**
     * Keeps only string-valued entries and silently drops null, boolean, number, map and array
     * values. For example, {"a":"x","b":1,"c":null} becomes {"a":"x"}. Any other type reaches the
     * default branch and throws.
     */
    private Map<String, String> parseHttpHeader(ReadableMap headers) {
        java.util.HashMap<String, Object> rawMap = headers.toHashMap();
        Map<String, String> requestHeader = new HashMap<>();
        for (String key : rawMap.keySet()) {
            switch (headers.getType(key)) {
                case Null:
                case Boolean:
                case Number:
                case Map:
                case Array:
                    break;
                case String:
                    String value = headers.getString(key);
                    requestHeader.put(key, value);
                    break;
                default:
                    throw new IllegalArgumentException("Could not convert object with key: " + key + ".");
            }
        }
        return requestHeader;
    }

    /**
     * Starts from retry1Policy and overrides only the fields present, so a retryPolicy map with
     * just maxRetryCount keeps the default timeout and timeout increase.
     */
    private IbuRetryPolicy parseIbuRetryPolicy(ReadableMap option) {
        if (!option.hasKey("retryPolicy"))
            return IbuRetryPolicy.retry1Policy();

        ReadableMap retryPolicy = option.getMap("retryPolicy");
        IbuRetryPolicy ibuRetryPolicy = IbuRetryPolicy.retry1Policy();
        if (retryPolicy.hasKey("timeOutMs")) {
            ibuRetryPolicy.setTimeOutMs(retryPolicy.getInt("timeOutMs"));
        }
        if (retryPolicy.hasKey("maxRetryCount")) {
            ibuRetryPolicy.setMaxRetryCount(retryPolicy.getInt("maxRetryCount"));
        }
        if (retryPolicy.hasKey("increaseTimeOutMs")) {
            ibuRetryPolicy.setIncreaseTimeOutMillis(retryPolicy.getInt("increaseTimeOutMs"));
        }
        return ibuRetryPolicy;
    }

    /**
     * Returns null rather than a default policy when cachePolicy is absent; keys missing inside
     * the map leave IbuCachePolicy's own defaults.
     */
    private IbuCachePolicy parseIbuCachePolicy(ReadableMap option) {
        if (!option.hasKey("cachePolicy"))
            return null;

        ReadableMap cachePolicy = option.getMap("cachePolicy");
        IbuCachePolicy ibuCachePolicy = new IbuCachePolicy();
        if (cachePolicy.hasKey("canRead")) {
            ibuCachePolicy.setCanRead(cachePolicy.getBoolean("canRead"));
        }
        if (cachePolicy.hasKey("canWrite")) {
            ibuCachePolicy.setCanWrite(cachePolicy.getBoolean("canWrite"));
        }
        if (cachePolicy.hasKey("cacheKey")) {
            ibuCachePolicy.setCacheKey(cachePolicy.getString("cacheKey"));
        }
        if (cachePolicy.hasKey("cacheValidTimeMillis")) {
            // Read with getInt, so the validity is limited to Integer.MAX_VALUE milliseconds,
            // about 24.8 days.
            ibuCachePolicy.setCacheValidTimeMillis(cachePolicy.getInt("cacheValidTimeMillis"));
        }
        return ibuCachePolicy;
    }

    /**
     * Builds the base head and merges the extension over it, so an extension key with the same
     * name as a base key replaces the base value. A null extension yields the plain head.
     */
    public WritableNativeMap extendHead(JSONObject extension) {
        JSONObject head = JSON.parseObject(JsonUtil.toJson(IbuHeadHelper.create()));
        final WritableNativeMap headMap = IBUReactNativeJson.convertJsonToMap(head);
        if (extension != null) {
            headMap.merge(IBUReactNativeJson.convertJsonToMap(extension));
        }
        return headMap;
    }

    /**
     * Copies params and headExtension into final locals so the anonymous converters can capture
     * them. The converters mutate finalParams, so the caller's params object gains the "Head"
     * entry.
     */
    @NonNull
    private IbuRequest createIbuRequest(String serviceCode, String businessKey, JSONObject headExtension, @NonNull JSONObject params, IbuRetryPolicy ibuRetryPolicy, IbuCachePolicy ibuCachePolicy, final Boolean shouldUseSOAHeader) {
        final JSONObject finalParams = params;
        final JSONObject finalHeadExtension = headExtension;
        IbuConverter.Factory factory = new IbuConverter.Factory() {
            @Override
            public IbuConverter<Object, IbuRequestBodyReal> requestBodyConverter() {
                return new IbuConverter() {
                    @Override
                    public IbuRequestBodyReal convert(Object value) throws Throwable {
                        // Each conversion puts "Head" again, replacing any previous value, so
                        // converting the body more than once still sends a single head.
                        // shouldUseSOAHeader is unboxed here, and the only caller passes a
                        // primitive boolean.
                        if (shouldUseSOAHeader) {
                            finalParams.put("Head", JSON.toJavaObject(CtripSDKConfig.createHttpFastJsonHead((Map<String, Object>) null), Map.class));
                        } else {
                            finalParams.put("Head", extendHead(finalHeadExtension).toHashMap());
                        }
                        // The body is the params JSON, encoded in UTF-8 and labelled with the JSON
                        // media type.
                        return new IbuRequestBodyReal(
                                IbuCommonMediaType.JSON_WITH_CHARSET_MEDIA_TYPE,
                                finalParams.toJSONString().getBytes(IbuCommonMediaType.CHARSET_UTF8)
                        );
                    }
                };
            }

            @Override
            public IbuConverter<IbuResponseBodyReal, Object> responseBodyConverter(Type type) {
                return new IbuConverter() {
                    // Decodes the stream with the charset from the response media type and falls
                    // back to UTF-8 when it has none. Null values are removed before the empty
                    // check, and both readers are closed in the finally block even when parsing
                    // throws.
                    public JSONObject convert(IbuResponseBodyReal value) throws Throwable {
                        InputStreamReader in = new InputStreamReader(value.is, HttpUtil.parseCharset(value.mediaType, Charset.forName("utf-8")));
                        BufferedReader bf = new BufferedReader(in);
                        JSONObject result;
                        try {
                            result = JSON.parseObject(IoUtil.toString(bf));
                            removeNullInCollection(result == null ? null : result.values());
                        } finally {
                            in.close();
                            bf.close();
                        }

                        // A missing body or an empty object is turned into an IbuNetworkError with
                        // code "100002" instead of being returned as a payload.
                        if (result == null || result.isEmpty()) {
                            throw new IbuNetworkError("100002", "CRN response payload is empty.");
                        }
                        return result;
                    }

                    // Untyped entry point called through the raw IbuConverter; it casts and
                    // delegates to the typed overload, so any other argument type fails with a
                    // ClassCastException.
                    @Override
                    public Object convert(Object value) throws Throwable {
                        return convert((IbuResponseBodyReal) value);
                    }
                };
            }
        };

        return new IbuRequest.Builder().serviceCode(serviceCode).businessKey(businessKey)
                .converter(factory).responseClass(JSONObject.class)
                .retryPolicy(ibuRetryPolicy).cachePolicy(ibuCachePolicy)
                .build();
    }

    /**
     * Removes null elements in place and recurses into nested collections and JSONObject values.
     * For a JSONObject, values() is a view of its map, so removing a null value removes its whole
     * entry. For example, {"a":null,"b":[1,null]} becomes {"b":[1]}.
     */
    private static void removeNullInCollection(@Nullable Collection collection) {
        if (collection == null) {
            return;
        }
        // removeAll with a singleton null removes every null occurrence, not just the first.
        collection.removeAll(Collections.singleton(null));
        for (Object e : collection) {
            if (e instanceof Collection) {
                removeNullInCollection((Collection) e);
            }
            if (e instanceof JSONObject) {
                removeNullInCollection((((JSONObject) e).values()));
            }
        }
    }
}
