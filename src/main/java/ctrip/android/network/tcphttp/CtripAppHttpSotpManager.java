package ctrip.android.network.tcphttp;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPException;
import ctrip.android.httpv2.InnerHttpCallback;
import ctrip.foundation.storage.CTKVStorage;

/**
 * HTTP over SOTP (the TCP gateway). This build has no SOTP gateway connection, so no URL is routed
 * there; a request handed over anyway is answered with error 7001, which sends it over HTTP instead.
 */
public class CtripAppHttpSotpManager {
    private static final String STORAGE_DOMAIN = "BaseNetworkHttpOverTcpStorageSP";
    private static final String KEY_DISABLE = "disable_sotp_over_http";
    /** Largest body that goes over SOTP. */
    private static final int MAX_SOTP_BODY = 512 * 1024;
    private static List<String> whiteList = new ArrayList<>();

    public static void setCustomerHttpToTcpDefaultWhiteList(List<String> list) {
        whiteList = list != null ? new ArrayList<>(list) : new ArrayList<String>();
    }

    /** Off when the user or the start switched it off in storage. */
    public static boolean isHttpToTcpEnabled() {
        return !"true".equals(CTKVStorage.getInstance().getString(STORAGE_DOMAIN, KEY_DISABLE, ""));
    }

    /** No gateway connection here: every URL stays on HTTP. */
    public static boolean needHttpToTcpForSoa(String url) {
        return false;
    }

    public static boolean checkSizeHTTPtoSOTP(String url, byte[] body) {
        return body == null || body.length <= MAX_SOTP_BODY;
    }

    public static String sendCTHTTPRequestBySOTP(CTHTTPClient.RequestDetail detail, InnerHttpCallback callback, boolean usePB) {
        if (callback != null) {
            callback.onError(new CTHTTPException(7001, "SOTP pipe not available, switch to HTTP", null), detail != null ? detail.extLogInfo : null);
        }
        return detail != null ? detail.requestTag : null;
    }

    /**
     * Outcome of a blocking HTTP-over-SOTP call: errorCode "0" with a response, or another code with failEnum.
     */
    public static class HTTPToTcpResult {
        public String errorCode;
        public String failEnum;
        public CtripAppHttpResponseV2 response;
    }

    /**
     * Blocking send of an HTTP request over SOTP. No gateway connection here: answers error 7001,
     * as sendCTHTTPRequestBySOTP does, so the caller goes over HTTP instead.
     */
    public static HTTPToTcpResult sendAppHttpRequestForSOAV2Sync(String url, String method, JSONObject headers, byte[] body, long timeoutMillis, String source) {
        HTTPToTcpResult result = new HTTPToTcpResult();
        result.errorCode = "7001";
        result.failEnum = "SOTP pipe not available, switch to HTTP";
        return result;
    }

    public static void cancelRequest(String requestTag) {
    }
}
