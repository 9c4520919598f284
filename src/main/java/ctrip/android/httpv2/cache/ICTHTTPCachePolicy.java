/*
 * A store for cacheable answers by key; a read with or without the request's cache config, a
 * write, and removal.
 */
package ctrip.android.httpv2.cache;

import ctrip.android.httpv2.CTHTTPClient;

/** Where CTHTTPClient keeps answers that requests ask to cache. */
public interface ICTHTTPCachePolicy {
    CTHTTPClient.CacheResponse getCacheResponse(String cacheKey);

    CTHTTPClient.CacheResponse getCacheResponse(String cacheKey, CTHTTPClient.CacheConfig cacheConfig);

    void cacheResponse(String cacheKey, CTHTTPClient.CacheConfig cacheConfig, CTHTTPClient.CacheResponse cacheResponse);

    void removeCache(String cacheKey);
}
