package ctrip.android.reactnative.manager;

/** Keeps finished React instances for reuse, as the config allows. */
public class CRNInstanceCacheManager {
    /** How many instances are kept and for how long; null from the config means none are reused. */
    public static class ReuseInstanceConfig {
        public int maxCacheCount;
        public long cacheTimeMS;
    }
}
