package ctrip.android.httpv2.sse;

/**
 * Callbacks of one SSE request: the stream opened, an event arrived, the request failed, the
 * stream closed.
 */
public interface CtripHTTPSSEListener {

    void onOpen(CtripHTTPSSEResponse response);

    void onEvent(CtripHTTPSSEResponse response);

    void onFailure(CtripHTTPSSEResponse response);

    void onClosed(CtripHTTPSSEResponse response);
}
