package ctrip.android.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.util.Map;

import ctrip.android.httpv2.CTHTTPMetricModel;
import ctrip.foundation.util.LogUtil;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Helpers for SOA (restapi/soa2) URLs and bodies. */
public class SOAHTTPUtil {

    /** A body that org.json could not read. */
    public static class OrgJsonException extends Exception {
        public OrgJsonException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** A relative path (e.g. "12345/json/getX") joined to the configured SOA base URL. */
    public static String generateUrl(String path, boolean https, boolean isPCIRequest) {
        if (path == null) {
            path = "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String baseUrl = HttpConfig.getUrlPolicy().getBaseUrl(https);
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            path = path.substring(1);
        } else if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return baseUrl + path;
    }

    public static boolean isSOAUrl(String url) {
        return url != null && (url.contains("/restapi/soa2/") || url.contains("/restful/soa2/"));
    }

    /** (service code, operation) of an SOA URL such as .../restapi/soa2/12345/json/getX, else null. */
    public static Pair<String, String> parseSOACode(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int start = url.indexOf("/soa2/");
        if (start < 0) {
            return null;
        }
        String rest = url.substring(start + 6);
        int query = rest.indexOf('?');
        if (query >= 0) {
            rest = rest.substring(0, query);
        }
        String[] parts = rest.split("/");
        if (parts.length < 2 || TextUtils.isEmpty(parts[0])) {
            return null;
        }
        String operation = parts[parts.length - 1];
        return new Pair<>(parts[0], operation);
    }

    /** Seconds between 1 and 120 become milliseconds; a value already in milliseconds is kept; 0 or less gives 15000. */
    public static int formatTimeout(int timeout) {
        if (timeout <= 0) {
            return 15000;
        }
        if (timeout <= 120) {
            return timeout * 1000;
        }
        return timeout;
    }

    public static String appendFrom(String url, String from) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(from)) {
            return url;
        }
        String value = Uri.encode(from);
        return url + (url.contains("?") ? "&" : "?") + "from=" + value;
    }

    /** Stands in for the native body-encryption library, which can't be had here: the body goes as it is. */
    public static byte[] encryptRequestIfNeed(Map<String, String> headers, byte[] body, String url) throws IOException {
        return body;
    }

    /** The body of the answer (read once; encrypted answers are never asked for, see encryptRequestIfNeed). */
    public static byte[] decryptResponseIfNeed(Response response) throws IOException {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.body();
        return body != null ? body.bytes() : new byte[0];
    }

    public static void logHTTPMetrics(CTHTTPMetricModel metricModel) {
        if (metricModel == null) {
            return;
        }
        LogUtil.d("HTTPMetric", metricModel.toString());
    }
}
