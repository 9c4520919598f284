/*
 * Bridges server-sent-event streams to JS in two steps keyed by a caller-supplied _guid. createSSE
 * turns a JS parameter map into a CTHTTPRequest with a normalised timeout, an SOA head in the
 * body, headers and a cache policy, and stores it in crnSSEManager without sending it.
 * callNativeSSE later opens, preloads or closes that stored request, or pre-connects to a host.
 * sseRequest hands the request to CtripHTTPSSEClient with a listener that emits sse_<guid>_<kind>
 * events through the device event emitter, or, for preload, one that emits nothing; each listener
 * drops the map entry when the stream fails or closes.
 */
package ctrip.android.reactnative.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.fbreact.specs.NativeCRNSSEClientSpec;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.http.SOABodyHeadHelper;
import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPRequest;
import ctrip.android.httpv2.sse.CtripHTTPSSEClient;
import ctrip.android.httpv2.sse.CtripHTTPSSEListener;
import ctrip.android.httpv2.sse.CtripHTTPSSELoadType;
import ctrip.android.httpv2.sse.CtripHTTPSSEResponse;
import ctrip.crn.utils.ReactNativeJson;
import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

import org.json.JSONObject;

@ReactModule(name = NativeCRNSSEClientModule.NAME)
public class NativeCRNSSEClientModule extends NativeCRNSSEClientSpec {

    private static final String TAG = "NativeCRNSSEClientModule";

    public static final String NAME = "CRNSSEClient";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps each _guid to the request built by createSSE. Entries are removed on close, failure or
     * stream close; a second createSSE with the same _guid replaces the stored request without
     * cancelling the old one.
     */
    private ConcurrentHashMap<String, CTHTTPRequest> crnSSEManager = new ConcurrentHashMap<>();


    public NativeCRNSSEClientModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Target of ReactNativeJson.convertToPOJO for createSSE's map. method defaults to POST and
     * isSOA2 to true when absent; timeout may arrive in seconds or milliseconds and is normalised
     * in createSSE; bodyData is assigned by createSSE after conversion.
     */
    @ProguardKeep
    public static class RNSSEParams {
        public String _guid;
        public String method = "POST";
        public String from;
        public String body;
        public Map<String, String> headers;
        public Map<String, String> extLogInfo;
        public int timeout;
        public List<Map<String, String>> extension;
        public boolean isSOA2 = true;
        public NativeCRNHTTPClientModule.CacheConfig cachePolicy;
        Map<String, Object> bodyData;
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void createSSE(String url, ReadableMap json){
        if(PatchProxy.isSupport(new Object[]{url, json}, this, changeQuickRedirect, false, 48780, new Class[]{String.class, ReadableMap.class})){
            PatchProxy.accessDispatchVoid(new Object[]{url, json}, this, changeQuickRedirect, false, 48780, new Class[]{String.class, ReadableMap.class});
            return;
        }
        final RNSSEParams params = ReactNativeJson.convertToPOJO(json, RNSSEParams.class);

        // The timeout is read as seconds unless its magnitude exceeds 1000, when it is read as
        // milliseconds; either way formatTimeout receives milliseconds. E.g. 15000 gives 15 then
        // 15000, 30 gives 30000, -5000 gives 5000, 1000 stays seconds and gives 1000000, and an
        // absent timeout gives 0.
        int timeout = Math.abs(params.timeout);
        timeout = timeout > 1000 ? timeout / 1000 : timeout;
        params.timeout = SOAHTTPUtil.formatTimeout(timeout * 1000);

        // from is appended before the SOA head is built, so the head builders receive the final
        // URL.
        url = SOAHTTPUtil.appendFrom(url, params.from);

        Map<String, Object> bodyData = null;
        // a string body is sent as is, otherwise it is parsed and given a request head
        if (!json.hasKey("body") || json.getType("body") != ReadableType.String) {
            // A body key that is absent or not a string sends params.body through fastjson into a
            // map; unparseable text is logged and replaced by an empty map, as is a null result.
            try{
                bodyData = JSON.parseObject(params.body, new TypeReference<HashMap<String, Object>>() { });
            }catch (Exception e){
                bodyData = new HashMap<String, Object>();
                e.printStackTrace();
                LogUtil.e("error when parse body", e);
            }

            if (bodyData == null) {
                bodyData = new HashMap<String, Object>();
            }
            // Without a head, an SOA2 request gets one built from extension and the final URL, and
            // any other request gets an empty object.
            if (!bodyData.containsKey("head")) {
                com.alibaba.fastjson.JSONObject head = new com.alibaba.fastjson.JSONObject();
                bodyData.put("head", params.isSOA2 ? SOABodyHeadHelper.buildRequestHeadForCRN(params.extension, url) : head);
            } else {
                // With a head on an SOA2 request, a freshly built head (no extension) is overlaid
                // by the caller's head, so caller keys win: built {a:1,b:2} plus caller {b:3}
                // gives {a:1,b:3}. If the caller's head cannot be parsed it is kept unchanged; a
                // non-SOA2 head is left as given.
                if (params.isSOA2) {
                    try {
                        com.alibaba.fastjson.JSONObject head = SOABodyHeadHelper.buildRequestHeadForCRN(null, url);
                        Object oldHead = bodyData.get("head");
                        com.alibaba.fastjson.JSONObject userHead = null;
                        if (oldHead != null) {
                            userHead = JSON.parseObject(oldHead.toString());
                        }
                        if (userHead != null) {
                            head.putAll(userHead);
                        }
                        bodyData.put("head", head);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        params.bodyData = bodyData;
        if (params.body == null) {
            params.body = "";
        }
        // params.headers must be non-null for the user-agent put below and for httpHeaders.
        if (params.headers == null) {
            params.headers = new HashMap<String, String>();
        }
        // For SOA2 the user-agent header is set, replacing a caller value under that exact key.
        if (params.isSOA2) {
            params.headers.put("user-agent", DeviceUtil.getUserAgent());
        }

        // A string body is parsed here; text that is not a JSON object is logged and replaced by
        // an empty body, as for other bodies above.
        Map<String, Object> requestBody = bodyData;
        // requestBody is null only when the body key was a string, so only then is the string
        // parsed here.
        if (requestBody == null) {
            try {
                requestBody = JSON.parseObject(params.body);
            } catch (Exception e) {
                requestBody = new HashMap<String, Object>();
                LogUtil.e("error when parse body", e);
            }
        }
        // The request is only configured here; it is sent later by sseRequest when callNativeSSE
        // asks for open or preload with the same _guid.
        CTHTTPRequest request = CTHTTPRequest.buildHTTPRequest(url, requestBody, JSONObject.class)
                .timeout(params.timeout).httpHeaders(params.headers).setCallbackToMainThread(false).from("CRN");
        if (params.extLogInfo != null) {
            request.extLogInfo(params.extLogInfo);
        }
        request.setUseCommonHead(false);
        NativeCRNHTTPClientModule.CacheConfig cachePolicy = params.cachePolicy;
        if (cachePolicy != null) {
            // The expire time is multiplied by 1000L so the product is a long, e.g. 60 gives 60000
            // ms. A location of MEM_AND_DISK or MEM_DISK, in any letter case, selects MEN_DISK;
            // anything else, null included, selects MEMORY. readCache is the negation of
            // disableReadCache.
            CTHTTPClient.CacheConfig itemCachePolicy = new CTHTTPClient.CacheConfig(cachePolicy.cacheExpireTime * 1000L, cachePolicy.enableCache, null, "MEM_AND_DISK".equalsIgnoreCase(cachePolicy.cacheLocation) || "MEM_DISK".equalsIgnoreCase(params.cachePolicy.cacheLocation) ? CTHTTPClient.CacheConfig.CacheLocation.MEN_DISK : CTHTTPClient.CacheConfig.CacheLocation.MEMORY);
            if (cachePolicy.cacheKey != null) {
                itemCachePolicy.cacheKey = cachePolicy.cacheKey;
            }
            itemCachePolicy.readCache = !cachePolicy.disableReadCache;
            itemCachePolicy.removeCacheWhenUsedOnce = cachePolicy.removeCacheWhenUsedOnce;
            request.cacheConfig(itemCachePolicy);
        }

        // Without a non-empty _guid the built request is discarded, since callNativeSSE finds
        // requests only by _guid.
        if(!TextUtils.isEmpty(params._guid)){
            crnSSEManager.put(params._guid, request);
        }

    }



    @Override
    public void callNativeSSE(ReadableMap json){
        if(PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 48781, new Class[]{ReadableMap.class})){
            PatchProxy.accessDispatchVoid(new Object[]{json}, this, changeQuickRedirect, false, 48781, new Class[]{ReadableMap.class});
            return;
        }
        // method selects the action: preConnect needs only host, open and preload need a stored
        // _guid, close cancels it. A missing method becomes unknown, and unknown or other values
        // do nothing.
        String de_guid = "";
        if (json != null && json.hasKey("_guid")){
            de_guid=json.getString("_guid");
        }

        String type = "";
        if(json != null && json.hasKey("method")){
            type = json.getString("method");
        } else{
            type = "unknown";
        }

        // preConnect returns before the _guid check, so it works without createSSE; an empty host
        // is ignored.
        if ("preConnect".equals(type)) {
            String host = "";
            if(json != null && json.hasKey("host")){
                host = json.getString("host");
            }
            if (!TextUtils.isEmpty(host)) {
                CtripHTTPSSEClient.getInstance().preConnectWithHost(host);
            }
            return;
        }

        if (TextUtils.isEmpty(de_guid) || TextUtils.isEmpty(type)) {
            return;
        }

        // The request stays in crnSSEManager while it runs, so close can find and cancel it;
        // opening the same _guid twice sends the same request object again.
        if ("open".equals(type) || "preload".equals(type)) {
            if (crnSSEManager != null && crnSSEManager.containsKey(de_guid)) {
                CTHTTPRequest request = crnSSEManager.get(de_guid);
                if (request != null) {
                    sseRequest(request, de_guid, "preload".equals(type));
                }
            }
        } else if ("close".equals(type)) {
            closeSSERequest(de_guid);
        }
    }


    /**
     * Removes the entry first, then cancels by the request's tag; returns true when the _guid was
     * registered, false for an empty or unknown _guid, and false if the removal or cancel throws.
     */
    private boolean closeSSERequest(String de_guid) {
        if(PatchProxy.isSupport(new Object[]{de_guid}, this, changeQuickRedirect, false, 48784, new Class[]{String.class})){
            return (boolean)PatchProxy.accessDispatch(new Object[]{de_guid}, this, changeQuickRedirect, false, 48784, new Class[]{String.class});
        }
        if (TextUtils.isEmpty(de_guid)) { return false; }
        boolean contains = false;
        try {
            if (crnSSEManager == null || !crnSSEManager.containsKey(de_guid)) {
                return false;
            }
            CTHTTPRequest request = crnSSEManager.remove(de_guid);
            if (request != null) {
                CtripHTTPSSEClient.getInstance().cancelRequest(request.getRequestTag());
            }
            contains = true;
        } catch (Exception ignored) {

        }
        return contains;
    }

    /**
     * Drops the entry without cancelling, for use from listener callbacks once the stream has
     * already failed or closed; returns whether the _guid was registered.
     */
    private boolean removeSSERequest(String de_guid) {
        if(PatchProxy.isSupport(new Object[]{de_guid}, this, changeQuickRedirect, false, 48785, new Class[]{String.class})){
            return (boolean)PatchProxy.accessDispatch(new Object[]{de_guid}, this, changeQuickRedirect, false, 48785, new Class[]{String.class});
        }
        if (TextUtils.isEmpty(de_guid)) { return false; }
        boolean success = false;
        try {
            if (crnSSEManager == null || !crnSSEManager.containsKey(de_guid)) {
                return false;
            }
            success = true;
            crnSSEManager.remove(de_guid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    private void sseRequest(CTHTTPRequest request, String de_guid, boolean isPreload) {
        if(PatchProxy.isSupport(new Object[]{request, de_guid, new Byte(isPreload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 48782, new Class[]{CTHTTPRequest.class, String.class, boolean.class})){
            PatchProxy.accessDispatchVoid(new Object[]{request, de_guid, new Byte(isPreload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 48782, new Class[]{CTHTTPRequest.class, String.class, boolean.class});
            return;
        }
        // The isPreload flag travels with the request into CtripHTTPSSEClient.sendSSERequest.
        if (isPreload && request != null) {
            request.isPreload = true;
        }

        CtripHTTPSSEListener listener = new CtripHTTPSSEListener() {
            @Override
            public void onOpen(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48788, new Class[]{CtripHTTPSSEResponse.class})){
                    PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48788, new Class[]{CtripHTTPSSEResponse.class});
                    return;
                }
                // Event names take the form sse_<guid>_<kind>; for guid a1 this gives sse_a1_open.
                String eventName = "sse_" + de_guid + "_open";

                // The wrapper's status code is replaced by the raw response code when a response
                // is present, and -1 remains when there is no wrapper; an exception partway
                // through keeps whatever was gathered before it.
                int statusCode = -1;
                String loadType = CtripHTTPSSELoadType.network.name();
                WritableMap headerMap = new WritableNativeMap();
                try{
                    if (ctripHTTPSSEResponse != null) {
                        statusCode = ctripHTTPSSEResponse.getStatusCode();
                        loadType = ctripHTTPSSEResponse.getLoadType().name();

                        if (ctripHTTPSSEResponse.getResponse() != null) {
                            statusCode = ctripHTTPSSEResponse.getResponse().code();
                            Headers headers = ctripHTTPSSEResponse.getResponse().headers();
                            if (headers != null && headers.size() > 0) {
                                for (int i = 0; i < headers.size(); i++) {
                                    // OkHttp's Headers.get returns the last value for a name, so
                                    // repeated headers collapse to one entry holding their last
                                    // value.
                                    headerMap.putString(headers.name(i), headers.get(headers.name(i)));
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                WritableMap finalResponse = Arguments.createMap();
                finalResponse.putInt("statusCode", statusCode);
                finalResponse.putMap("responseHeaders", headerMap);
                finalResponse.putString("loadType", loadType);
                sendEvent(eventName, finalResponse);
            }

            @Override
            public void onFailure(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48791, new Class[]{CtripHTTPSSEResponse.class})){
                    PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48791, new Class[]{CtripHTTPSSEResponse.class});
                    return;
                }
                // The error text is the fixed prefix plus the throwable's message, or the prefix
                // alone without a throwable. The entry is removed before the event goes out, so a
                // later close for this _guid returns false without cancelling.
                String eventName = "sse_" + de_guid + "_error";
                int statusCode = -1;
                String message = "sse crn onFailure:";
                if (ctripHTTPSSEResponse != null) {
                    statusCode = ctripHTTPSSEResponse.getStatusCode();
                    if (ctripHTTPSSEResponse.getResponse() != null) {
                        statusCode = ctripHTTPSSEResponse.getResponse().code();
                    }

                    if (ctripHTTPSSEResponse.getThrowable() != null) {
                        message = "sse crn onFailure:" + ctripHTTPSSEResponse.getThrowable().getMessage();
                        Env.isTestEnv();
                    }
                }
                removeSSERequest(de_guid);
                WritableMap finalResponse = Arguments.createMap();
                finalResponse.putInt("errorCode", statusCode);
                finalResponse.putString("errorMessage", message);
                sendEvent(eventName, finalResponse);
            }

            @Override
            public void onEvent(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48789, new Class[]{CtripHTTPSSEResponse.class})){
                    PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48789, new Class[]{CtripHTTPSSEResponse.class});
                    return;
                }
                String name = "sse_" + de_guid + "_";
                WritableMap finalResponse = Arguments.createMap();
                String id = "";
                String event = "";
                String data = "";
                String loadType = "";
                if(ctripHTTPSSEResponse != null){
                   id = ctripHTTPSSEResponse.getResponseId();
                   event = ctripHTTPSSEResponse.getResponseType();
                   data = ctripHTTPSSEResponse.getResponseData();
                   if (ctripHTTPSSEResponse.getLoadType() != null) {
                    loadType = ctripHTTPSSEResponse.getLoadType().name();
                   }
                }
                finalResponse.putString("id", id);
                // An empty or null event type becomes message, and the JS event name ends with it:
                // guid a1 and type update give sse_a1_update, while no type gives sse_a1_message.
                event = TextUtils.isEmpty(event) ? "message" : event;
                finalResponse.putString("event", event);
                finalResponse.putString("loadType", loadType);
                name = name + event;
                WritableNativeMap map = null;
                try {
                    // Data that parses as a JSON object goes to dataObj with data set to empty;
                    // other text, such as hello, stays in data with an empty dataObj, and empty
                    // data takes that second path too.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject object = new JSONObject(data);
                        map = ReactNativeJson.convertJsonToMap(object);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (map != null) {
                    finalResponse.putMap("dataObj", map);
                    finalResponse.putString("data", "");
                } else {
                    finalResponse.putString("data", data);
                    finalResponse.putMap("dataObj", new WritableNativeMap());
                }
                sendEvent(name, finalResponse);
            }

            @Override
            public void onClosed(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48790, new Class[]{CtripHTTPSSEResponse.class})){
                    PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48790, new Class[]{CtripHTTPSSEResponse.class});
                    return;
                }
                // After the entry is dropped, this _guid must be registered again through
                // createSSE before another open can find it.
                String eventName = "sse_" + de_guid + "_close";
                removeSSERequest(de_guid);
                WritableMap finalResponse = Arguments.createMap();
                sendEvent(eventName, finalResponse);
            }
        };

        CtripHTTPSSEListener realCallback = listener;

        // For preload the JS-facing listener is replaced: open and event are ignored, and failure
        // or close only drop the entry, so JS receives no sse_ events for this stream.
        if (isPreload) {
            realCallback = new CtripHTTPSSEListener() {
                @Override
                public void onEvent(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                }

                @Override
                public void onOpen(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                }

                @Override
                public void onFailure(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                    if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48793, new Class[]{CtripHTTPSSEResponse.class})){
                        PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48793, new Class[]{CtripHTTPSSEResponse.class});
                        return;
                    }
                    removeSSERequest(de_guid);
                }

                @Override
                public void onClosed(CtripHTTPSSEResponse ctripHTTPSSEResponse) {
                    if(PatchProxy.isSupport(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48792, new Class[]{CtripHTTPSSEResponse.class})){
                        PatchProxy.accessDispatchVoid(new Object[]{ctripHTTPSSEResponse}, this, changeQuickRedirect, false, 48792, new Class[]{CtripHTTPSSEResponse.class});
                        return;
                    }
                    removeSSERequest(de_guid);
                }
            };
        }
        CtripHTTPSSEClient.getInstance().sendSSERequest(request, realCallback);
    }


    private void sendEvent(String eventName,
                           WritableMap map) {
        if(PatchProxy.isSupport(new Object[]{eventName, map}, this, changeQuickRedirect, false, 48783, new Class[]{String.class, WritableMap.class})){
            PatchProxy.accessDispatchVoid(new Object[]{eventName, map}, this, changeQuickRedirect, false, 48783, new Class[]{String.class, WritableMap.class});
            return;
        }
        // Events are dropped when no ReactApplicationContext is available.
        ReactApplicationContext reactContext = getReactApplicationContext();
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, map);
        }
    }
}
