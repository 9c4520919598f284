/*
 * Sends a request body over the tcp channel as a synchronous POST and converts the reply into an
 * IbuServerNetworkResponse. sendBy95000001 builds a JSON header object from the body's media type
 * and copies the anti-bot cookie into the WebView cookie store for the URL. It then calls the
 * manager's synchronous send with the call's timeout, converts the result, and records diagnostics
 * into the ServerCallParams. Conversion returns only when the error code is "0", meta and body
 * data are present, the meta JSON has a headers object, and its Status is 2xx.
 */
package com.ctrip.ibu.network.servercall;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.network.cookie.IbuAntiBotCookieManager;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.originhttp.IbuRequestBodyReal;
import com.ctrip.ibu.network.task.IbuNetworkTaskImpl;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.network.tcphttp.CtripAppHttpResponseV2;
import ctrip.android.network.tcphttp.CtripAppHttpSotpManager;

import java.util.Map;

public class Sotp95000001 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Checks run in a fixed order, and the first one that fails decides the error. For example,
     * errorCode "0" with a null response gives code "300002". A non-zero errorCode is passed on as
     * the code, with failEnum's string form in the other two arguments.
     */
    private static IbuServerNetworkResponse convertToIbuServerNetworkResponseBy95000001(CtripAppHttpSotpManager.HTTPToTcpResult hTTPToTcpResult) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hTTPToTcpResult}, null, changeQuickRedirect, true, 17220, new Class[]{CtripAppHttpSotpManager.HTTPToTcpResult.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        if (hTTPToTcpResult == null) {
            throw new IbuNetworkError("300002", "convert95000001ToIbuServerNetworkResponse httpToTcpResult == null");
        }
        // The comparison ignores case. A null errorCode fails it and falls through to the final
        // throw.
        if ("0".equalsIgnoreCase(hTTPToTcpResult.errorCode)) {
            CtripAppHttpResponseV2 ctripAppHttpResponseV2 = hTTPToTcpResult.response;
            if (ctripAppHttpResponseV2 != null) {
                String str = ctripAppHttpResponseV2.metaData;
                if (str != null) {
                    // bodyData is checked before the meta string is parsed, so a missing body is
                    // reported even when the meta is malformed.
                    if (ctripAppHttpResponseV2.bodyData == null) {
                        throw new IbuNetworkError("300002", "httpToTcpResult.response.bodyData == null");
                    }
                    // Malformed meta text throws from fastjson rather than IbuNetworkError, and
                    // IbuSotpServerCall wraps that as "300001".
                    JSONObject parseObject = JSON.parseObject(str);
                    if (parseObject != null) {
                        JSONObject jSONObject = parseObject.getJSONObject("headers");
                        if (jSONObject != null) {
                            Map<String, String> convertToResponseHeaderMap = SotpUtil.convertToResponseHeaderMap(jSONObject);
                            // The status comes from the meta headers. For example, Status "204"
                            // returns a response with code 204, and Status "503" throws with code
                            // "503".
                            int status = SotpUtil.getStatus(convertToResponseHeaderMap);
                            if (SotpUtil.isSuccessful(status)) {
                                return new IbuServerNetworkResponse(status, hTTPToTcpResult.response.bodyData.toByteArray(), convertToResponseHeaderMap);
                            }
                            throw new IbuNetworkError(String.valueOf(status), "tcp statusCode error");
                        }
                        throw new IbuNetworkError("300002", "headerJson == null");
                    }
                    throw new IbuNetworkError("300002", "metaJson == null");
                }
                throw new IbuNetworkError("300002", "httpToTcpResult.response.metaData == null");
            }
            throw new IbuNetworkError("300002", "httpToTcpResult.response == null");
        }
        throw new IbuNetworkError(hTTPToTcpResult.errorCode, String.valueOf(hTTPToTcpResult.failEnum), String.valueOf(hTTPToTcpResult.failEnum));
    }

    /**
     * Blocks until the manager returns. The request is always sent as POST with gzip accepted.
     */
    public static IbuServerNetworkResponse sendBy95000001(@NonNull IbuNetworkTaskImpl ibuNetworkTaskImpl, String requestUrl, @NonNull IbuRequestBodyReal ibuRequestBodyReal, @NonNull ServerCallParams serverCallParams) throws IbuNetworkError {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ibuNetworkTaskImpl, requestUrl, ibuRequestBodyReal, serverCallParams}, null, changeQuickRedirect, true, 17218, new Class[]{IbuNetworkTaskImpl.class, String.class, IbuRequestBodyReal.class, ServerCallParams.class});
        if (result.isSupported) {
            return (IbuServerNetworkResponse) result.result;
        }
        // Recorded before sending, so a failed call still shows which transport was used.
        serverCallParams.addCurrentServerCallExtraInfos("identifier", "tcp");
        JSONObject jSONObject = new JSONObject();
        // Accept and Content-Type both carry the body's media type. String.valueOf writes "null"
        // if the media type is null.
        jSONObject.put("Accept", String.valueOf(ibuRequestBodyReal.mediaType));
        jSONObject.put("Accept-Encoding", "gzip");
        jSONObject.put("Content-Type", String.valueOf(ibuRequestBodyReal.mediaType));
        long timeoutMillis = serverCallParams.getTimeoutMillis();
        try {
            // Failures here, such as WebView not being available on the device, are reported to
            // the exception helper and do not stop the send.
            CookieManager.getInstance().setCookie(requestUrl, IbuAntiBotCookieManager.get().getCookie());
        } catch (Throwable th) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.95000001.cookie").addException(th).get());
        }
        IbuServerNetworkResponse convertToIbuServerNetworkResponseBy95000001 = convertToIbuServerNetworkResponseBy95000001(CtripAppHttpSotpManager.sendAppHttpRequestForSOAV2Sync(requestUrl, "POST", jSONObject, ibuRequestBodyReal.content, timeoutMillis, "IBU"));
        // Diagnostics are recorded only after a successful conversion, because a failed conversion
        // throws first.
        parseAndAddCurrentServerCallExtraInfos(serverCallParams, convertToIbuServerNetworkResponseBy95000001.headers);
        return convertToIbuServerNetworkResponseBy95000001;
    }

    /**
     * Writes the same fields as the HTTP transport, with protocolName fixed to "tcp" and the
     * timing fields as zeros. gatewayTime is the x-service-call value times 1000, e.g. "1.5"
     * becomes 1500.0, and an unparsable value is skipped.
     */
    private static void parseAndAddCurrentServerCallExtraInfos(ServerCallParams serverCallParams, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{serverCallParams, map}, null, changeQuickRedirect, true, 17219, new Class[]{ServerCallParams.class, Map.class}).isSupported) {
            return;
        }
        serverCallParams.addCurrentServerCallExtraInfos("protocolName", "tcp");
        serverCallParams.addCurrentServerCallExtraInfos("dnsTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("connTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("tlsConnTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("reqSendTime", 0);
        String str = map.get("x-service-call");
        if (str != null) {
            try {
                serverCallParams.addCurrentServerCallExtraInfos("gatewayTime", 1000.0d * Double.parseDouble(str));
            } catch (Throwable unused) {
            }
        }
        serverCallParams.addCurrentServerCallExtraInfos("respReceiveTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("transmissionTime", 0);
        serverCallParams.addCurrentServerCallExtraInfos("reusedConnection", 0);
        serverCallParams.addCurrentServerCallExtraInfos("proxyConnection", 0);
        serverCallParams.addCurrentServerCallExtraInfos("traceId", "");
        serverCallParams.addCurrentServerCallExtraInfos("RootMessageId", map.get("RootMessageId"));
        serverCallParams.addCurrentServerCallExtraInfos("CLOGGING_TRACE_ID", map.get("CLOGGING_TRACE_ID"));
    }
}
