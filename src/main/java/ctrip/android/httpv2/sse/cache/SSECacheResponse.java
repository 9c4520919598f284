package ctrip.android.httpv2.sse.cache;

import java.util.List;

import ctrip.android.httpv2.CTHTTPClient;
import ctrip.android.httpv2.sse.CtripHTTPSSEEvent;

/**
 * A cached SSE response: the events of a stream that closed normally, replayed in order when a
 * later request reads the cache.
 */
public class SSECacheResponse extends CTHTTPClient.CacheResponse {
    public List<CtripHTTPSSEEvent> sseEventList;
}
