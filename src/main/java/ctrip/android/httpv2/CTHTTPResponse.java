/*
 * Carries one answer back to the caller: status, headers, the raw body next to its deserialized
 * bean, and whether it came from cache, disk or an on-road request.
 */
package ctrip.android.httpv2;

import java.util.Map;

public class CTHTTPResponse<V> {
    public int statusCode;
    public Map<String, String> headers;
    /** The body as received, before deserializing. */
    public byte[] originData;
    public V responseBean;
    public boolean fromCache;
    public boolean isCacheFromDisk;
    public boolean fromOnRoad;
    public long saveCacheTimestamp;
    public long cachedTime;
}
