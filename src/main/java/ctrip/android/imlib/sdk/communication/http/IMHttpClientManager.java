/*
 * Adapts the IM SDK's requests to the shared SOA HTTP helper and converts its success/failure
 * callback into two callback styles. Typed requests go through sendRequest, which reports either
 * an IMResultCallBack outcome or a CTHTTPResponse/CTHTTPError pair. The asyncPostRequest overloads
 * set the full URL (and optionally a timeout) on a request built from an IMHttpRequest or a
 * parameter map, then share postJson. postJson turns the fastjson reply into an org.json object.
 * Each call returns the helper's tag, which cancelRequest passes back to the helper.
 */
package ctrip.android.imlib.sdk.communication.http;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.http.SOAHTTPHelperV2;
import ctrip.android.httpv2.CTHTTPCallback;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHTTPResponse;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;

/**
 * The IM SDK's HTTP calls, sent through the app's SOA HTTP client. Each call returns the request
 * tag that cancelRequest takes.
 */
public class IMHttpClientManager {
    /**
     * Volatile so a thread that sees it non-null also sees the fully built instance.
     */
    private static volatile IMHttpClientManager instance;

    public static IMHttpClientManager instance() {
        if (instance == null) {
            synchronized (IMHttpClientManager.class) {
                if (instance == null) {
                    instance = new IMHttpClientManager();
                }
            }
        }
        return instance;
    }

    /** The request head the gateway wants, with the given extension entries. */
    public JSONObject getFastJsonHead(Map<String, Object> extension) {
        JSONObject head = new BaseHTTPRequest().getHead();
        // Extension entries are put into a clone, not into the object getHead returned; a null
        // head becomes an empty object.
        head = head == null ? new JSONObject() : (JSONObject) head.clone();
        if (extension != null) {
            // putAll overwrites head keys of the same name with the extension's values.
            head.putAll(extension);
        }
        return head;
    }

    public <V extends IMHttpResponse> String sendRequest(IMHttpRequest request, Class<V> responseClass,
                                                         final IMResultCallBack<V> callBack) {
        return SOAHTTPHelperV2.getInstance().sendRequest(request, responseClass, new SOAHTTPHelperV2.HttpCallback<V>() {
            @Override
            public void onSuccess(V response) {
                if (callBack != null) {
                    // A null callback is allowed; the request is still sent and its result
                    // dropped.
                    callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, response, null);
                }
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception exception) {
                if (callBack != null) {
                    callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, exception);
                }
            }
        });
    }

    /** As sendRequest, answering through the HTTP client's callback (the bean in responseBean). */
    public <V extends IMHttpResponse> String sendRequest(IMHttpRequest request, Class<V> responseClass,
                                                         final CTHTTPCallback<V> callBack) {
        return SOAHTTPHelperV2.getInstance().sendRequest(request, responseClass, new SOAHTTPHelperV2.HttpCallback<V>() {
            @Override
            public void onSuccess(V response) {
                if (callBack != null) {
                    CTHTTPResponse<V> httpResponse = new CTHTTPResponse<>();
                    // 200 is set here by hand, not read from the network; the helper's success
                    // callback is the only signal.
                    httpResponse.statusCode = 200;
                    httpResponse.responseBean = response;
                    callBack.onResponse(httpResponse);
                }
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception exception) {
                if (callBack != null) {
                    CTHTTPError error = new CTHTTPError();
                    // Every failure is reported with code -1 and the exception's message, which is
                    // null when no exception was given.
                    error.exception = new CTHTTPException(-1, exception != null ? exception.getMessage() : null, exception);
                    callBack.onError(error);
                }
            }
        });
    }

    /** POSTs the fields of request to url; the answer comes back as JSON. */
    public String asyncPostRequest(String url, IMHttpRequest request, IMResultCallBack<org.json.JSONObject> callBack) {
        request.fullUrl(url);
        return postJson(request, callBack);
    }

    /** POSTs params to url; the answer comes back as JSON. */
    public String asyncPostRequest(String url, Map<String, Object> params, IMResultCallBack<org.json.JSONObject> callBack) {
        // The map becomes the body of a BaseHTTPRequest with an empty path; fullUrl supplies the
        // address.
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust("", params).fullUrl(url);
        return postJson(request, callBack);
    }

    /** As asyncPostRequest, giving up after timeout milliseconds. */
    public String asyncPostRequest(String url, IMHttpRequest request, IMResultCallBack<org.json.JSONObject> callBack, int timeout) {
        request.fullUrl(url);
        request.setTimeout(timeout);
        return postJson(request, callBack);
    }

    /** As asyncPostRequest, giving up after timeout milliseconds. */
    public String asyncPostRequest(String url, Map<String, Object> params, IMResultCallBack<org.json.JSONObject> callBack, int timeout) {
        BaseHTTPRequest request = BaseHTTPRequest.buildReqeust("", params).fullUrl(url);
        request.setTimeout(timeout);
        return postJson(request, callBack);
    }

    private String postJson(BaseHTTPRequest request, final IMResultCallBack<org.json.JSONObject> callBack) {
        return SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (callBack == null) {
                    return;
                }
                try {
                    // The reply is converted by serialising it to a JSON string and parsing that
                    // with org.json; a null reply becomes an empty object.
                    org.json.JSONObject json = new org.json.JSONObject(response == null ? "{}" : response.toJSONString());
                    callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, json, null);
                } catch (Exception e) {
                    // A reply that org.json cannot parse, or an exception thrown by the callback's
                    // own SUCCESS handling, is reported as EXCEPTION with no result.
                    callBack.onResult(IMResultCallBack.ErrorCode.EXCEPTION, null, e);
                }
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception exception) {
                if (callBack != null) {
                    callBack.onResult(IMResultCallBack.ErrorCode.FAILED, null, exception);
                }
            }
        });
    }

    public void cancelRequest(String tag) {
        // A null tag, such as one from a request that returned no tag, is ignored.
        if (tag != null) {
            SOAHTTPHelperV2.getInstance().cancelRequest(tag);
        }
    }
}
