package ctrip.android.httpv2;

/** One pipe (HTTP or SOTP) that CTHTTPClientExecutor sends a request through. */
public interface ITripNetworkSender {
    /** Returns the tag the request can be cancelled by. */
    String send(CTHTTPClient.RequestDetail requestDetail, InnerHttpCallback callback);

    void cancel(String requestTag);

    boolean checkSupported(CTHTTPClient.RequestDetail requestDetail);
}
