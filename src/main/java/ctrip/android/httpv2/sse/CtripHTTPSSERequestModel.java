package ctrip.android.httpv2.sse;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.CTHTTPMetricModel;

/**
 * A registered SSE request, kept by its tag until it closes, fails, times out or is cancelled:
 * its detail, its listener, and its metric once it is sent.
 */
public class CtripHTTPSSERequestModel {
    public CTHTTPClient.RequestDetail requestDetail;
    public CtripHTTPSSEListener listener;
    public CTHTTPMetricModel metricModel;

    public CtripHTTPSSERequestModel(CTHTTPClient.RequestDetail requestDetail, CtripHTTPSSEListener listener) {
        this.requestDetail = requestDetail;
        this.listener = listener;
    }
}
