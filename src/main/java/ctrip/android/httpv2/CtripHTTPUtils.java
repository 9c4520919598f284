package ctrip.android.httpv2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ctrip.android.http.SOAHTTPUtil;
import ctrip.android.httpv2.event.CTHTTPNetEventListener;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/** URL and header helpers shared by the HTTP senders. */
public class CtripHTTPUtils {
    private static final CtripHTTPUtils instance = new CtripHTTPUtils();

    public static CtripHTTPUtils getInstance() {
        return instance;
    }

    /** A full URL stays as it is; a relative SOA path gets the configured base URL. */
    public String generateUrl(String url, Map<String, String> params, CTHTTPRequest.HTTPMethod method, boolean isPCIRequest) {
        String full = SOAHTTPUtil.generateUrl(url, true, isPCIRequest);
        if (method == CTHTTPRequest.HTTPMethod.GET && params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(full);
            boolean first = !full.contains("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(first ? '?' : '&').append(entry.getKey()).append('=').append(android.net.Uri.encode(entry.getValue()));
                first = false;
            }
            full = builder.toString();
        }
        return full;
    }

    /** A fresh tag for one request to this URL. */
    public String getRequestTagByURL(String url) {
        return (url == null ? "" : url) + "_" + UUID.randomUUID();
    }

    /** Drops characters OkHttp refuses in a header value (control characters and non-ASCII). */
    public String filterInvalidChar(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c > '\u001f' && c < '\u007f') || c == '\t') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public Request.Builder addCustomerHeaderInBuilder(Request.Builder builder, Map<String, String> headers, String url) {
        if (builder == null || headers == null) {
            return builder;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                builder.header(entry.getKey(), filterInvalidChar(entry.getValue()));
            }
        }
        return builder;
    }

    /**
     * Logs an exception caught in the HTTP client and sends it as a dev trace: which part (type),
     * where, the message, and any extra entries.
     */
    public static void logHttpException(String type, String where, String message, Map<String, String> extra) {
        LogUtil.e("CtripHTTPUtils", type + " " + where + ": " + message);
        Map<String, String> data = new HashMap<>();
        if (extra != null) {
            data.putAll(extra);
        }
        data.put("type", type);
        data.put("where", where);
        data.put("message", message == null ? "" : message);
        UBTLogUtil.logDevTrace("o_http_exception", data);
    }

    /** The url with surrounding whitespace and the invalid characters removed. */
    public String filterUrl(String url) {
        return filterInvalidChar(url).trim();
    }

    /** True when url is not an http or https URL that OkHttp can send to. */
    public boolean requestUrlIsInvalid(String url) {
        return TextUtils.isEmpty(url) || HttpUrl.parse(url) == null;
    }

    /**
     * Records an anti-bot answer (HTTP 429 to 432) from the server as a dev trace with the code and
     * the url.
     */
    public void httpHandleAnitBot(String statusCode, Response response) {
        Map<String, String> data = new HashMap<>();
        data.put("statusCode", statusCode);
        data.put("url", response != null ? response.request().url().toString() : "");
        UBTLogUtil.logDevTrace("o_http_anti_bot", data);
    }

    /** The request tag and url, for the debug tools that list the requests sent. */
    public Map<String, String> combineFlipperParams(String requestTag, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("requestTag", requestTag);
        params.put("url", url);
        return params;
    }

    /**
     * Tags the request with the performance record that the network event listener fills: the
     * time the request was made, and whether the timing is reported as its own event.
     */
    public void addPerfData(boolean needCustomerTag, Request.Builder builder) {
        if (builder == null) {
            return;
        }
        JSONObject perfData = new JSONObject();
        try {
            perfData.put("requestAPIStart", System.currentTimeMillis());
            perfData.put(CTHTTPNetEventListener.NEED_PERF_TAG, needCustomerTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.tag(JSONObject.class, perfData);
    }
}
