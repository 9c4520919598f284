/*
 * Holds one request's outcome as plain public fields that callers fill and the metric loggers
 * read. The success and fail factories set the common fields: method, headers, status, lengths,
 * SOTP use and start time. The fail factory also adds the error code and reason. Every other
 * field, including request status, total time, tags, ext info and the SSE stream fields, is
 * assigned directly afterwards.
 */
package ctrip.android.httpv2;

import java.util.Map;

import ctrip.android.httpv2.sse.CtripHTTPSSELoadType;
import ctrip.android.httpv2.sse.CtripHTTPSSEStatus;

/** One request's outcome, as the metric loggers read it. */
public class CTHTTPMetricModel {
    public boolean success;
    public String url;
    public String method;
    public Map<String, String> headers;
    public String statusCode;
    /**
     * Both lengths start at -1 and keep it when a size is never set, which keeps an unknown size
     * apart from an empty body of length 0.
     */
    public long requestLen = -1;
    public long responseLen = -1;
    public String errorCode;
    public String errorReason;
    public String fromCode;
    public boolean useSOTP;
    public long startTimestamp;
    public long totalTime;
    public String requestTag;
    public boolean isPreload;
    public Map<String, String> extInfo;
    public CTHTTPRequestStatus requestStatus;
    // Server-sent events (SSE) requests: stream state, open time, the last event and counts.
    public boolean isSSERequest;
    public CtripHTTPSSEStatus sseStatus;
    public CtripHTTPSSELoadType sseLoadType = CtripHTTPSSELoadType.network;
    public long sseOpenTs;
    public long lastSSEEventReceiveTs;
    public String sseEventId;
    public String sseEventName;
    public int sseEventLength;
    public int sseEventCount;

    public CTHTTPMetricModel(boolean success, String url) {
        this.success = success;
        this.url = url;
    }

    /**
     * Watch the argument order: here responseLen comes before requestLen, while fail takes
     * requestLen first, so swapping them silently swaps the logged sizes. errorCode and
     * errorReason stay null.
     */
    public static CTHTTPMetricModel success(String url, String method, Map<String, String> headers, String statusCode,
                                            long responseLen, long requestLen, boolean useSOTP, long startTimestamp) {
        CTHTTPMetricModel model = new CTHTTPMetricModel(true, url);
        model.method = method;
        model.headers = headers;
        model.statusCode = statusCode;
        model.responseLen = responseLen;
        model.requestLen = requestLen;
        model.useSOTP = useSOTP;
        model.startTimestamp = startTimestamp;
        return model;
    }

    public static CTHTTPMetricModel fail(String url, String method, Map<String, String> headers, String statusCode,
                                         long requestLen, long responseLen, String errorCode, String errorReason,
                                         boolean useSOTP, long startTimestamp) {
        CTHTTPMetricModel model = new CTHTTPMetricModel(false, url);
        model.method = method;
        model.headers = headers;
        model.statusCode = statusCode;
        model.requestLen = requestLen;
        model.responseLen = responseLen;
        model.errorCode = errorCode;
        model.errorReason = errorReason;
        model.useSOTP = useSOTP;
        model.startTimestamp = startTimestamp;
        return model;
    }

    @Override
    public String toString() {
        // Leaves out headers, lengths, timing, ext info and the SSE fields, so the text stays
        // short for logs.
        return "CTHTTPMetricModel{success=" + success + ", url=" + url + ", method=" + method + ", statusCode=" + statusCode
                + ", errorCode=" + errorCode + ", errorReason=" + errorReason + ", useSOTP=" + useSOTP + "}";
    }
}
