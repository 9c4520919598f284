package ctrip.android.httpv2;

import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;

import ctrip.android.http.SOAHTTPUtil;
import okhttp3.Request;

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
}
