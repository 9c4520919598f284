package ctrip.android.httpv2.cache;

import android.text.TextUtils;

import java.util.Arrays;

import ctrip.android.httpv2.CTHTTPClient;

/** Keys of cached answers and of requests in flight. */
public class CacheKeyProvider {

    /** The caller's key, or (with none) one made of the URL and the body. */
    public static String cacheKeyWrap(String cacheKey, CTHTTPClient.RequestDetail requestDetail) {
        if (!TextUtils.isEmpty(cacheKey)) {
            return "CTHTTP_" + cacheKey;
        }
        if (requestDetail == null) {
            return null;
        }
        int bodyHash = requestDetail.bodyBytes != null ? Arrays.hashCode(requestDetail.bodyBytes) : 0;
        return "CTHTTP_" + requestDetail.method + "_" + requestDetail.url + "_" + bodyHash;
    }

    public static String getCacheKey(CTHTTPClient.RequestDetail requestDetail) {
        String cacheKey = requestDetail != null && requestDetail.cacheConfig != null ? requestDetail.cacheConfig.cacheKey : null;
        return cacheKeyWrap(cacheKey, requestDetail);
    }
}
