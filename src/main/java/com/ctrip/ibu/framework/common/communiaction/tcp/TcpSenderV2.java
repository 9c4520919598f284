/*
 * Sends an Http2TcpRequest over the business TCP channel by packing its URL, method, headers and
 * body into one JSON string, then unpacks the JSON reply into a Volley NetworkResponse.
 * execCommand builds the payload through convertFrom and fills a BusinessRequestEntity with the
 * SOA service code and operation, a timeout and a unique token. It then runs the synchronous
 * excuteData call and reports each failure as an IBUTcpError with a code. The reply's "headers"
 * object becomes the header map and its "Status" entry gives the status code; a status that is not
 * 2xx or 304 is thrown as an error.
 */
package com.ctrip.ibu.framework.common.communiaction.tcp;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.RetryPolicy;
import com.ctrip.ibu.framework.common.business.entity.IBUTcpError;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.communiaction.retry.IBURetryPolicy;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ThrowableUtil;

import ctrip.android.http.SOAHTTPUtil;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.BusinessResponseEntity;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.sotp.CtripAppHttpRequest;
import ctrip.business.sotp.CtripAppHttpResponse;
import ctrip.business.sotp.CtripBusiness;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Deprecated
public class TcpSenderV2 {

    /**
     * Produces {"url","method","header","body"}, leaving out "header" when empty. It stores the
     * time spent building the payload in the request's performance record, and any Throwable from
     * getHttpBody propagates to the caller.
     */
    private static CtripAppHttpRequest convertFrom(Http2TcpRequest requestBase) throws Throwable {
        long startTime = SystemClock.elapsedRealtime();
        CtripAppHttpRequest ctripAppHttpRequest = new CtripAppHttpRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", requestBase.getHttpUrl());
        jsonObject.put("method", requestBase.getHttpMethod());
        String headers = requestBase.getHttpHeaders();
        if (!TextUtils.isEmpty(headers)) {
            jsonObject.put("header", headers);
        }
        jsonObject.put("body", requestBase.getHttpBody());
        ctripAppHttpRequest.body = jsonObject.toString();
        if (ContextHolder.sDebug) {
            CTLog.d("ibu.network", "\n\n**************execCommand request*******************\n " +
                    "request = " + ctripAppHttpRequest.body + "\n" +
                    "******************************\n\n");
        }

        requestBase.servicePerformance().parseToJsonTime = SystemClock.elapsedRealtime() - startTime;
        return ctripAppHttpRequest;
    }

    public static NetworkResponse execCommand(Http2TcpRequest requestBase) throws IBUTcpError {

        CtripAppHttpRequest apiRequest = null;

        try {
            // Any failure while building the payload, including body serialization, is reported as
            // code 100001.
            apiRequest = convertFrom(requestBase);
        } catch (Throwable e) {
            throw new IBUTcpError("100001", String.valueOf(e));
        }

        BusinessRequestEntity requestEntity = BusinessRequestEntity.getInstance();
        String url = requestBase != null ? requestBase.getHttpUrl() : "";
        Pair<String, String> pair = SOAHTTPUtil.parseSOACode(url);
        HashMap<String, String> extProperties = new HashMap<>();
        // When the URL yields no SOA code, both log fields are set to empty strings rather than
        // left out.
        if (pair != null) {
            extProperties.put("serviceCode", pair.first);
            extProperties.put("operation", pair.second);

        } else {
            extProperties.put("serviceCode", "");
            extProperties.put("operation", "");
        }

        requestEntity.setRequestBean(apiRequest);
        requestEntity.setShortConn(false);
        requestEntity.setProtocolBuffer(false);
        // Retry is disabled at the TCP layer, so a failed call surfaces once as an IBUTcpError.
        requestEntity.setNeedRetry(false);
        requestEntity.setLogExtInfo(extProperties);
        requestEntity.setSupportExtention(true);
        // Only a BaseRequest supplies its own timeout, taken from its retry policy's current
        // timeout, and its API name for the token; any other request uses the default timeout and
        // a fixed token prefix.
        boolean isBaseRequest = requestBase instanceof BaseRequest;

        if (isBaseRequest) {
            RetryPolicy retryPolicy = ((BaseRequest) requestBase).getRetryPolicy();
            if (retryPolicy != null) {
                requestEntity.setTimeoutInterval(retryPolicy.getCurrentTimeout());
            } else {
                requestEntity.setTimeoutInterval(IBURetryPolicy.DEFAULT_TIMEOUT_MS);
            }
        } else {
            requestEntity.setTimeoutInterval(IBURetryPolicy.DEFAULT_TIMEOUT_MS);
        }

        String token = isBaseRequest ? ((BaseRequest) requestBase).getApiName() : "CtripAppHttpRequest";
        // The nanoTime suffix keeps tokens distinct for concurrent calls to the same API, e.g.
        // "getOrder_123456789".
        token = token + "_" + System.nanoTime();
        requestEntity.setToken(token);
        // The token is marked active only for the duration of excuteData; the finally block
        // removes it whether the call returns or throws.
        ThreadStateManager.setThreadState(requestEntity.getToken(), ThreadStateEnum.activite);

        BusinessResponseEntity responseBase = null;
        long requestCustomTime = SystemClock.elapsedRealtime();
        try {
            // Blocks until the channel answers; any Throwable becomes code 300003 carrying its
            // stack text.
            responseBase = CtripBusiness.excuteData(requestEntity);
        } catch (Throwable ex) {
            throw new IBUTcpError("300003", ThrowableUtil.getThrowableString(ex));
        } finally {
            ThreadStateManager.removeThreadState(requestEntity.getToken());
        }
        long requestCost = SystemClock.elapsedRealtime() - requestCustomTime;

        // A nonzero channel error code is thrown as-is, converted to a string.
        if (responseBase.getErrorCode() != 0) {
            throw new IBUTcpError(String.valueOf(responseBase.getErrorCode()), responseBase.getErrorInfo());
        }

        CtripAppHttpResponse ctripAppHttpResponse = (CtripAppHttpResponse) responseBase.getResponseBean();
        if (ctripAppHttpResponse == null) {
            throw new IBUTcpError("300004", "tcp error , CtripAppHttpResponse is null | " + responseBase.getErrorInfo());
        }

        if (TextUtils.isEmpty(ctripAppHttpResponse.body)) {
            throw new IBUTcpError("300005", "tcp error, CtripAppHttpResponse body empty | " + responseBase.getErrorInfo());
        }

        // size
        requestBase.servicePerformance().responseSizeByte = ctripAppHttpResponse.body.getBytes().length;

        JSONObject responseJson = JSON.parseObject(ctripAppHttpResponse.body);

        if (ContextHolder.sDebug) {
            CTLog.d("ibu.network", "\n\n***********execCommand response*****************\n" +
                    "response = " + responseJson.toString() + "\n" +
                    "**************************\n\n");
        }

        // "headers" holds a JSON string that is parsed a second time; when it is absent,
        // headerJson stays null and the status reads as 0.
        String headerString = responseJson.getString("headers");
        JSONObject headerJson = null;

        if (!TextUtils.isEmpty(headerString))
            headerJson = JSON.parseObject(headerString);

        String bodyString = responseJson.getString("body");

        /** Retry if necessary */
        int httpStatusCode = getStatus(headerJson);
        // A missing or unreadable status gives 0, which also fails here; e.g. 503 is thrown as
        // IBUTcpError("503").
        if (shouldRetry(httpStatusCode)) {
            throw new IBUTcpError(String.valueOf(httpStatusCode), "tcp error , server error");
        }

        // Even with a 2xx or 304 status, an empty body is an error and reuses code 300003.
        if (TextUtils.isEmpty(bodyString)) {
            throw new IBUTcpError("300003", "tcp error , unknown error");
        } else {
            // requestCost covers only the excuteData call, not payload building or reply parsing.
            return new NetworkResponse(getStatus(headerJson), bodyString.getBytes(), convertToHeaderMap(headerJson), false, requestCost);
        }
    }

    /**
     * The "X-Android-Selected-Protocol" = "tcp" entry is added first, so a reply header with the
     * same key overwrites it; every other value is read back as a string.
     */
    private static Map<String, String> convertToHeaderMap(@Nullable JSONObject headers) {
        Map<String, String> convertedMap = new HashMap<>();

        convertedMap.put("X-Android-Selected-Protocol", "tcp");

        if (headers != null && !headers.isEmpty()) {
            Set<String> keySets = headers.keySet();
            Iterator<String> iterator = keySets.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                convertedMap.put(key, headers.getString(key));
            }
        }
        return convertedMap;
    }

    /**
     * Reads the case-sensitive "Status" key. A missing key makes Integer.valueOf(null) throw, and
     * a non-numeric value such as "OK" fails to parse; both are caught and give 0.
     */
    private static int getStatus(@Nullable JSONObject headers) {
        if (headers == null) {
            return 0;
        }
        String status = null;
        try {
            status = headers.getString("Status");
            return Integer.valueOf(status);
        } catch (Throwable throwable) {
        }
        return 0;
    }

    /**
     * Integer division keeps 200–299 as success, since 204/100 == 2. 304 is exempt, while 301 (3)
     * and 0 (0) return true.
     */
    private static boolean shouldRetry(int statusCode) {
        if (statusCode / 100 == 2 || statusCode == 304) {
            return false;
        }

        return true;
    }
}
