/*
 * Backs IbuNetworkCache with a named MixinCache region from Cacher, created on first use with a
 * disk size limit and a memory count of five. The methods clear, get, put and remove each call
 * checkCache first so the region exists before obtain is used. invalidate goes through get and put
 * instead of calling checkCache directly. It keeps the entry but zeroes its times, so isExpired
 * reports it as stale.
 */
package com.ctrip.ibu.network.cache;

import com.ctrip.ibu.storage.cache.Cacher;
import com.ctrip.ibu.storage.cache.MixinCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Ibu network cache implementation
 */
public class IbuNetworkCacheImpl implements IbuNetworkCache {

    /**
     * 5 * 1024 * 1024 = 5,242,880, passed to setDiskMaxSize.
     */
    private static final int DISK_MAX_SIZE = 5 * 1024 * 1024;
    private static final int MEMORY_COUNT = 5;
    /**
     * Used both as the region name in Cacher and as its disk directory; create and obtain must use
     * this same string to reach the same region.
     */
    private static final String CACHE_MODULE = "IbuNetworkCache";
    /**
     * Read and written only inside the synchronized checkCache, so concurrent first calls create
     * the region only once.
     */
    private boolean isCacheInit;

    /**
     * Does nothing; the region is set up lazily by checkCache on the first clear, get, put or
     * remove.
     */
    @Override
    public void initialize() {

    }

    private synchronized void checkCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16984, new Class[0]).isSupported) {
            return;
        }
        // Runs the region setup once per instance; after that, checkCache returns without touching
        // Cacher.
        if (!isCacheInit) {
            MixinCache.Options options = new MixinCache.Options.Builder()
                .setDiskMaxSize(DISK_MAX_SIZE)
                .setMemoryCount(MEMORY_COUNT)
                .setDiskDir(CACHE_MODULE)
                .create();
            Cacher.get().create(CACHE_MODULE, options);
            isCacheInit = true;
        }
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16989, new Class[0]).isSupported) {
            return;
        }
        checkCache();
        Cacher.get().obtain(CACHE_MODULE).clear(true);
    }

    @Override
    public Entry get(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16985, new Class[]{String.class});
        if (result.isSupported) {
            return (Entry) result.result;
        }
        checkCache();
        // Deserialises the stored value as Entry.class and makes no expiry check here, so callers
        // decide freshness with isExpired.
        return Cacher.get().obtain(CACHE_MODULE).get(key, Entry.class);
    }

    @Override
    public void invalidate(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16987, new Class[]{String.class}).isSupported) {
            return;
        }
        // When get finds nothing for the key, this returns with no change. Otherwise, setting both
        // times to zero makes 0 + 0 fall below the current time so isExpired becomes true, while
        // the response stays stored; only remove drops it.
        Entry entry = get(key);
        if (entry != null) {
            entry.updateTimeMillis = 0;
            entry.validTimeMillis = 0;
            // Writing back with put stores the zeroed times in the cache, not just in this local
            // object.
            put(key, entry);
        }
    }

    @Override
    public void put(String key, Entry entry) {
        if (PatchProxy.proxy(new Object[]{key, entry}, this, changeQuickRedirect, false, 16986, new Class[]{String.class, Entry.class}).isSupported) {
            return;
        }
        checkCache();
        Cacher.get().obtain(CACHE_MODULE).put(key, entry);
    }

    @Override
    public void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16988, new Class[]{String.class}).isSupported) {
            return;
        }
        checkCache();
        Cacher.get().obtain(CACHE_MODULE).remove(key);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
