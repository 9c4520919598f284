/*
 * Listens to HTTP client events and turns each finished request into a network record for GodEye.
 * performRequestSuccess stores the response body as UTF-8 text in the request's extLogInfo under
 * RESPONSE_BODY_DATA, and performRequestFinish reads it back as the response payload. The payload
 * therefore appears only when the success callback ran earlier for the same RequestDetail. The
 * finish handler merges request tags, cache and status details, response headers and error data
 * into one tag map, then adds timing and request/response content taken from the RequestDetail.
 */
package com.ctrip.ibu.lib_toolbox;

import android.text.TextUtils;

import cn.hikyson.android.godeye.okhttp.HttpContent;
import cn.hikyson.godeye.core.GodEyeHelper;
import cn.hikyson.godeye.core.internal.modules.network.NetworkInfo;
import cn.hikyson.godeye.core.internal.modules.network.NetworkTime;

import com.ctrip.apm.lib.ApmLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPError;
import ctrip.android.httpv2.CTHTTPEventManager;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.CTHTTPOverTcpException;
import ctrip.android.httpv2.CTHTTPResponse;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CTHttpPlugin extends CTHTTPEventManager.CTHTTPEventListener {

    /**
     * Key shared by both callbacks for passing the decoded response body through
     * RequestDetail.extLogInfo.
     */
    private static final String RESPONSE_BODY_DATA = "RESPONSE_BODY_DATA";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void performRequestFinish(final CTHTTPClient.RequestDetail requestDetail, final boolean isSuccess, final int httpStatusCode, final CTHTTPResponse response, final CTHTTPError error, final Map<String, String> requestMap) {
        if(PatchProxy.proxy(new Object[]{requestDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(httpStatusCode), response, error, requestMap}, this, changeQuickRedirect, false, 15398, new Class[]{CTHTTPClient.RequestDetail.class, Boolean.TYPE, Integer.TYPE, CTHTTPResponse.class, CTHTTPError.class, Map.class}).isSupported) {
            return;
        }
        super.performRequestFinish(requestDetail, isSuccess, httpStatusCode, response, error, requestMap);
        // Everything below sits in one try block, so a null field or a failed cast drops only this
        // record and is logged instead of escaping the HTTP callback.
        try {
            // Later puts overwrite earlier keys: response headers are added after statusCode, so a
            // header named "statusCode" replaces the computed value, while the requestDetail tags
            // added last override any header with the same name.
            Map tags = new HashMap();
            if (requestMap != null) {
                for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                    tags.put(entry.getKey(), entry.getValue());
                }
            }
            // Starts at "0" and becomes "1" only for cached responses; with a null response it
            // stays "0" and no statusCode tag is written.
            tags.put("isFromCache", "0");
            if (response != null) {
                if (response.fromCache) {
                    tags.put("isFromCache", "1");
                    tags.put("cacheFromLocation", (response.isCacheFromDisk) ? "Disk" : "Memory");
                }
                if (response.fromOnRoad) {
                    tags.put("isFromOnRoad", "1");
                }
                long cachedTime = response.cachedTime;
                // -1 means no cached time; other values are divided by 1000 as a float, so 2500 is
                // written as "2.5".
                if (cachedTime != -1) {
                    tags.put("cachedTime", String.valueOf((float) cachedTime / 1000));
                }
                // Zero or negative status codes are tagged "Unknown" rather than as a number.
                if (httpStatusCode > 0) {
                    tags.put("statusCode", String.valueOf(httpStatusCode));
                } else {
                    tags.put("statusCode", "Unknown");
                }
                Map<String, String> headers = response.headers;
                if (headers != null) {
                    tags.putAll(headers);
                }
            }
            String errorCode = "";
            String errorMessage = "";
            if (error != null) {
                // An error with code -9002 only sets repsonseAckFailure to "true" and leaves
                // errorCode empty. Every other error fills errorCode and errorMessage, and a
                // non-empty errorCode later marks the record as failed.
                if (error.exception.errorCode != -9002) {
                    tags.put("repsonseAckFailure", "false");
                    if (CTHTTPException.isTCPError(error.exception)) {
                        // TCP errors report their own tcpErrorCode rather than the generic
                        // errorCode, and their message is used as-is without the placeholder used
                        // below.
                        CTHTTPOverTcpException cthttpOverTcpException = (CTHTTPOverTcpException) error.exception;
                        errorCode = String.valueOf(cthttpOverTcpException.tcpErrorCode);
                        errorMessage = cthttpOverTcpException.getMessage();
                    } else {
                        errorMessage = error.exception.getMessage();
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = "fail-with-no-message";
                        }
                        errorCode = String.valueOf(error.exception.errorCode);
                    }
                } else {
                    tags.put("repsonseAckFailure", "true");
                }
            }
            // The record is sent only when requestDetail is present; otherwise the tags are built
            // and discarded.
            if (requestDetail != null) {
                // Tag durations are divided by 1000 (1500 becomes "1.5"), while
                // networkTimeMillisMap below keeps the raw longs.
                tags.put("deserialTime", String.valueOf((float) (requestDetail.deserializeEndTime - requestDetail.deserializeStartTime) / 1000));
                tags.put("serializeTime", String.valueOf((float) (requestDetail.serializeEndTime - requestDetail.serializeStartTime) / 1000));
                tags.put("isPreload", (requestDetail.isPreload) ? "1" : "0");
                tags.put("from", requestDetail.from);

                NetworkInfo ibuNetInfo = new NetworkInfo();
                ibuNetInfo.summary = requestDetail.method.name() + " " + requestDetail.url;
                ibuNetInfo.extraInfo = new HashMap(tags);
                // Success needs both the client's flag and an empty errorCode. For example,
                // isSuccess true with a TCP error code of 5 gives false, and isSuccess true with a
                // -9002 error gives true.
                ibuNetInfo.isSuccessful = isSuccess && TextUtils.isEmpty(errorCode);
                ibuNetInfo.message = errorMessage;
                NetworkTime networkTime = new NetworkTime();
                // Measured from requestDetail.startTime up to the moment this callback runs.
                networkTime.totalTimeMillis = System.currentTimeMillis() - requestDetail.startTime;
                // LinkedHashMap keeps insertion order: serialize, deserialize, then queue time.
                LinkedHashMap<String, Long> networkTimeMillisMap = new LinkedHashMap<>();
                networkTimeMillisMap.put("serializeTime", requestDetail.serializeEndTime - requestDetail.serializeStartTime);
                networkTimeMillisMap.put("deserializeTime", requestDetail.deserializeEndTime - requestDetail.deserializeStartTime);
                networkTimeMillisMap.put("queueTime", requestDetail.startExecuteTime - requestDetail.startTime);
                networkTime.networkTimeMillisMap = networkTimeMillisMap;
                ibuNetInfo.networkTime = networkTime;

                HttpContent httpContent = new HttpContent();
                ibuNetInfo.networkContent = httpContent;
                httpContent.httpRequest.headers = requestDetail.httpHeaders;
                httpContent.httpRequest.method = requestDetail.method.toString();
                httpContent.httpRequest.url = requestDetail.url;
                httpContent.httpRequest.protocol = requestDetail.pipeType.toString();
                // Request body bytes are decoded as UTF-8; a null body gives a null payload.
                httpContent.httpRequest.payload = requestDetail.bodyBytes != null ? new String(requestDetail.bodyBytes, Charset.forName("utf-8")) : null;
                httpContent.httpResponse.code = httpStatusCode;
                httpContent.httpResponse.message = errorMessage;
                httpContent.httpResponse.protocol = requestDetail.pipeType.toString();
                if (null != response) {
                    httpContent.httpResponse.headers = response.headers;
                }

                // Text stored by performRequestSuccess, or null when that callback stored nothing
                // for this request.
                httpContent.httpResponse.payload = requestDetail.extLogInfo != null ? requestDetail.extLogInfo.get(RESPONSE_BODY_DATA) : null;

                GodEyeHelper.onNetworkEnd(ibuNetInfo);
            }
        } catch (Throwable e) {
            ApmLog.ee("Error: %s", e);
        }
    }

    @Override
    public void performRequestSuccess(final CTHTTPClient.RequestDetail requestDetail, final boolean isSuccess, final int httpStatusCode, final String statusMessage, final byte[] bytes) {
        if(PatchProxy.proxy(new Object[]{requestDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), new Integer(httpStatusCode), statusMessage, bytes}, this, changeQuickRedirect, false, 15397, new Class[]{CTHTTPClient.RequestDetail.class, Boolean.TYPE, Integer.TYPE, String.class, byte[].class}).isSupported) {
            return;
        }
        super.performRequestSuccess(requestDetail, isSuccess, httpStatusCode, statusMessage, bytes);
        // With a null requestDetail the body is not kept. bytes must be non-null here, since it is
        // decoded without a check.
        if(requestDetail != null){
            // The map is created on demand so the body can be stored even when the client set no
            // extra log info.
            if (requestDetail.extLogInfo == null) {
                requestDetail.extLogInfo = new HashMap<>();
            }
            requestDetail.extLogInfo.put(RESPONSE_BODY_DATA, new String(bytes, Charset.forName("utf-8")));
        }
    }
}
