package ctrip.android.reactnative.manager;

import com.facebook.react.ReactInstanceManager;

/** Keeps finished React instances for reuse, as the config allows. */
public class CRNInstanceCacheManager {
    /** How many instances are kept and for how long; null from the config means none are reused. */
    public static class ReuseInstanceConfig {
        public int maxCacheCount;
        public long cacheTimeMS;
    }

    /** Keeps the instance from being handed out again, e.g. before its page is recreated. */
    public static void removeCachedReactInstanceManager(ReactInstanceManager instanceManager) {
        CRNInstanceManager.removeCachedInstance(instanceManager);
    }
}
