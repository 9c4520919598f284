package ctrip.business.cache;

/**
 * Whether and how long a service answer is cached, under which key.
 */
public class CacheConfig {

    public enum CacheLocation {
        MEM,
        MEM_AND_DISK
    }

    public String cacheKey;
    public boolean enableCache;
    /** Milliseconds the answer stays valid. */
    public long cacheExpireTime;
    public boolean removeCacheWhenUsedOnce;
    public CacheLocation cacheLocation = CacheLocation.MEM;

    public CacheConfig() {
    }

    public CacheConfig(String cacheKey, boolean enableCache, long cacheExpireTime) {
        this.cacheKey = cacheKey;
        this.enableCache = enableCache;
        this.cacheExpireTime = cacheExpireTime;
    }
}
