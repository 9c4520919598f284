/*
 * Sends requests through CtripHTTPClientV2 and turns its callback into InnerHttpCallback calls.
 * send adds the trace header, dispatches GET or POST with the request's remaining timeout and
 * returns the request tag, which cancel later uses. A response with a raw body is decrypted if
 * needed, its headers are flattened into a map, and the result goes to the callback. After that,
 * udl cookies are logged and RTT is reported. A failure becomes a CTHTTPException whose code comes
 * from the HTTP status when one is known. checkSupported always returns false.
 */
package ctrip.android.network.tcphttp;

import android.text.TextUtils;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.http.SOAIOExceptionV2;
import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHttpUtils;
import ctrip.android.httpv2.ITripNetworkSender;
import ctrip.android.httpv2.InnerHttpCallback;
import ctrip.android.httpv2.nqe.NqeManger;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONObject;

public class CTHTTPSender implements ITripNetworkSender {
    @Override
    public String send(CTHTTPClient.RequestDetail detail, final InnerHttpCallback callback) {
        CtripHTTPCallbackV2 cb = new CtripHTTPCallbackV2() {
            @Override
            public void onFailure(CtripHttpFailure ctripHttpFailure) {
                if (callback != null) {
                    // A null failure, or one without an exception, still reaches onError, wrapped
                    // in a placeholder exception so the code and message can be computed.
                    Exception e = ctripHttpFailure == null ? null : ctripHttpFailure.getException();
                    if (e == null) {
                        e = new Exception("Empty Exception");
                    }

                    CTHTTPException ct = new CTHTTPException(getErrorCode(e), e.getMessage(), e);
                    byte[] bodyData = ctripHttpFailure != null ? ctripHttpFailure.getResponseRawBodyData() : null;
                    ct.setResponseRawBodyData(bodyData);
                    callback.onError(ct, ctripHttpFailure != null ? ctripHttpFailure.getExtInfo() : null);
                }
            }

            @Override
            public void onResponse(CtripHttpResponse response) throws IOException {
                if (callback == null) {
                    return;
                }

                try {
                    Response rawResponse = response.getResponse();
                    if (rawResponse != null) {
                        rawResponse = response.getResponse();
                        byte[] body = SOAHTTPUtil.decryptResponseIfNeed(rawResponse);
                        Headers headers = rawResponse.headers();
                        // Headers.get returns the last value for a name, so a repeated header such
                        // as Set-Cookie keeps only one entry in this map.
                        Map<String, String> map = new HashMap<>();
                        if (headers != null) {
                            Set<String> keys = headers.names();
                            for (String key : keys) {
                                map.put(key, headers.get(key));
                            }
                        }

                        // The callback is told before logging and RTT reporting. An exception
                        // thrown inside callback.onResponse or reportRtt is caught below, so
                        // onError can follow onResponse.
                        callback.onResponse(map, rawResponse.isSuccessful(), rawResponse.code(), rawResponse.message(), body, response.getExtInfo());
                        //call log udl cookies.
                        logUdlCookies(detail.url, headers);
                        reportRtt(rawResponse.request(), response.getExtInfo(), rawResponse.isSuccessful());
                    } else {
                        callback.onError(new Exception("Empty Response"), response.getExtInfo());
                    }
                } catch (Exception e) {
                    callback.onError(e, response != null ? response.getExtInfo() : null);
                }
            }
        };
        // The trace header has to be in detail.httpHeaders before dispatch, because the header map
        // is passed to the client here.
        addTraceId(detail);
        switch (detail.method) {
            case GET: {
                // The (int) cast truncates the remaining timeout; the tag passed here is the key
                // that cancel uses later.
                CtripHTTPClientV2.getInstance().asyncGetWithTimeout(detail.url, null, cb, (int) detail.remainTimeout, detail.httpHeaders, detail.requestTag, false, false, false, detail.requestPath, false, detail.controlTask);
                break;
            }
            case POST: {
                CtripHTTPClientV2.getInstance().asyncPostWithTimeout(detail.url, detail.bodyBytes, detail.mediaType, cb, (int) detail.remainTimeout, detail.httpHeaders, detail.requestTag, false, detail.enableEncrypt,false, detail.skipAutoSetCookie, detail.requestPath, detail.controlTask);
                break;
            }
        }
        // The caller gets back its own requestTag, the value to pass to cancel.
        return detail.requestTag;
    }

    @Override
    public boolean checkSupported(CTHTTPClient.RequestDetail detail) {
        return false;
    }

    @Override
    public void cancel(String reqTag) {
        CtripHTTPClientV2.getInstance().cancelRequest(reqTag);
    }


    /**
     * Does nothing when traceIDV2 is empty. Otherwise it creates the header map if needed and
     * writes it back, replacing any existing x-traceID value.
     */
    private void addTraceId(CTHTTPClient.RequestDetail detail) {
        if (detail == null || TextUtils.isEmpty(detail.traceIDV2)) {
            return;
        }
        try {
            Map<String, String> headers = detail.httpHeaders;
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put("x-traceID", detail.traceIDV2);
            detail.httpHeaders = headers;
        } catch (Throwable th) {
            LogUtil.e("CTHTTPClientExecutor", "addTraceIDForHttpRequest exception", th);
        }
    }

    /**
     * Prefers the status of the response carried by an SOAIOExceptionV2; -1 means none was found.
     * Example: an SOAIOExceptionV2 holding a 503 response gives 503. A plain IOException, or an
     * SOAIOExceptionV2 without a response, falls through to parseHTTPExceptionToCode.
     */
    private int getErrorCode(Exception exception) {
        int errorCode = -1;
        try {
            if (exception instanceof SOAIOExceptionV2) {
                if (((SOAIOExceptionV2) exception).response != null) {
                    Response response = ((SOAIOExceptionV2) exception).response;
                    errorCode = response.code();
                }
            }
        } catch (Exception e) {
            LogUtil.e("CTHTTPClientExecutor", "formatHttpStatusErrorCode exception", e);
        }
        if (errorCode == -1) {
            errorCode = CTHTTPException.parseHTTPExceptionToCode(exception);
        }
        return errorCode;

    }

    /**
     * Only header names containing "cookie" in any case with values containing "udl" are logged,
     * joined by commas. Nothing is logged when none match.
     */
    private void logUdlCookies(String url, Headers headers) {
        if (headers == null) {
            return;
        }
        try {
            List<String> list = new ArrayList<>();
            Set<String> keys = headers.names();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key) && key.toLowerCase(Locale.ROOT).contains("cookie")) {
                    for (String cookie : headers.values(key)) {
                        if (!TextUtils.isEmpty(cookie) && cookie.contains("udl")) {
                            list.add(cookie);
                        }
                    }
                }
            }
            if (list.size() < 1) {
                return;
            }
            // Example: matching values a=udl1 and b=udl2 are logged as "a=udl1,b=udl2" with the
            // source "http".
            CTHttpUtils.logUDLCookie(url, String.join(",", list), "http");
        } catch (Exception e) {
            // Errors are only printed, so cookie logging never interrupts the response path.
            e.printStackTrace();
        }
    }

    /**
     * Reports only when the okhttp request carries a JSONObject tag with both httpRtt and tcpRtt.
     * The extInfo gatewayTime is multiplied by 1000 and subtracted from httpRtt, and tcpRtt is
     * passed through unchanged.
     */
    private static void reportRtt(okhttp3.Request originalRequest, Map<String, String> extInfo, boolean success) {
        JSONObject schedulerInfo = originalRequest.tag(JSONObject.class);
        if (schedulerInfo == null || !schedulerInfo.has("httpRtt") || !schedulerInfo.has("tcpRtt")) {
            return;
        }

        double gatewayTimeMs = 0;
        if (extInfo != null) {
            String gatewayTime = extInfo.get("gatewayTime");
            if (gatewayTime != null) {
                try {
                    gatewayTimeMs = Double.parseDouble(gatewayTime) * 1000;
                } catch (Exception e) {
                    // malformed gateway time counts as 0
                }
            }
        }

        // Example: httpRtt 300 and gatewayTime "0.12" give 300 - 120 = 180. There is no clamping,
        // so a gateway time above httpRtt yields a negative value.
        double httpRTT = schedulerInfo.optLong("httpRtt", 0) - gatewayTimeMs;
        double tcpRTT = schedulerInfo.optLong("tcpRtt", 0);

        NqeManger.getInstance().reportHTTP(success, httpRTT, tcpRTT);
    }
}
