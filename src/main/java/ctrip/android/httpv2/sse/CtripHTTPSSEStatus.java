package ctrip.android.httpv2.sse;

/**
 * The state an SSE request's metric is reported in: an event arrived, the stream closed normally,
 * the request failed, or it was cancelled.
 */
public enum CtripHTTPSSEStatus {
    event,
    success,
    fail,
    cancel
}
