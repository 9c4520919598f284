package ctrip.android.httpv2.sse;

/**
 * Where the events of an SSE response come from: the network, the SSE cache, or a request for the
 * same data that is already on its way (on road).
 */
public enum CtripHTTPSSELoadType {
    network,
    cache,
    onroad
}
