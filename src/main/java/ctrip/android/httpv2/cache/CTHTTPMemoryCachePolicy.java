/*
 * Keeps answers in memory by key, each with the valid time its config gave when it was stored. A
 * read drops an answer that has outlived that time and stamps its age on the rest.
 */
package ctrip.android.httpv2.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.httpv2.CTHTTPClient;

/** The default cache: answers kept in memory until their valid time runs out. */
public class CTHTTPMemoryCachePolicy implements ICTHTTPCachePolicy {
    /**
     * Both maps share keys; cacheResponse and removeCache always change them together.
     */
    private final Map<String, CTHTTPClient.CacheResponse> cache = new ConcurrentHashMap<>();
    private final Map<String, Long> validTimes = new ConcurrentHashMap<>();

    @Override
    public CTHTTPClient.CacheResponse getCacheResponse(String cacheKey) {
        return getCacheResponse(cacheKey, null);
    }

    @Override
    public CTHTTPClient.CacheResponse getCacheResponse(String cacheKey, CTHTTPClient.CacheConfig cacheConfig) {
        if (cacheKey == null) {
            return null;
        }
        CTHTTPClient.CacheResponse response = cache.get(cacheKey);
        if (response == null) {
            return null;
        }
        Long validTime = validTimes.get(cacheKey);
        long age = System.currentTimeMillis() - response.saveCacheTime;
        // A missing or non-positive valid time means the answer never expires. Example: valid time
        // 60000 and saved 90000 ms ago gives age 90000, so the entry is removed and null returned.
        if (validTime != null && validTime > 0 && age > validTime) {
            removeCache(cacheKey);
            return null;
        }
        // The stored object itself is stamped, so every reader of that key sees the latest age.
        response.cachedTime = age;
        return response;
    }

    @Override
    public void cacheResponse(String cacheKey, CTHTTPClient.CacheConfig cacheConfig, CTHTTPClient.CacheResponse cacheResponse) {
        if (cacheKey == null || cacheResponse == null) {
            return;
        }
        cache.put(cacheKey, cacheResponse);
        // A null config stores 0, which never expires.
        validTimes.put(cacheKey, cacheConfig != null ? cacheConfig.cacheValidTime : 0L);
    }

    @Override
    public void removeCache(String cacheKey) {
        if (cacheKey != null) {
            cache.remove(cacheKey);
            validTimes.remove(cacheKey);
        }
    }
}
