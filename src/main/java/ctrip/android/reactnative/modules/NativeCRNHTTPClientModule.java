package ctrip.android.reactnative.modules;

/**
 * The HTTP client of hybrid pages: its cache settings, the hook that lets the app tell a repeated
 * request, and the interceptor that may rewrite each request URL.
 */
public class NativeCRNHTTPClientModule {

    /** Rewrites a request URL before it is sent. */
    public interface CRNHttpInterceptor {
        String intercept(String url);
    }

    public interface CRNNetworkHook {
        boolean isSameRequestOnRoad(String cacheKey);
    }

    /** The cache policy a page asks for; cacheExpireTime is in seconds. */
    public static class CacheConfig {
        public boolean enableCache;
        public long cacheExpireTime;
        public String cacheLocation;
        public String cacheKey;
        public boolean disableReadCache;
        public boolean removeCacheWhenUsedOnce;
    }

    private static CRNHttpInterceptor crnHttpInterceptor;

    public static void setCRNhttpInterceptor(CRNHttpInterceptor interceptor) {
        crnHttpInterceptor = interceptor;
    }

    /** The URL after the interceptor, or as given when none is set. */
    public static String interceptUrl(String url) {
        return crnHttpInterceptor == null ? url : crnHttpInterceptor.intercept(url);
    }
}
