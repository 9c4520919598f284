package ctrip.android.httpv2;

/**
 * Where a request stands for its metric: sent, answered successfully, failed, or cancelled.
 */
public enum CTHTTPRequestStatus {
    send,
    success,
    fail,
    cancel
}
