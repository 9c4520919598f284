/*
 * Deprecated Volley Cache that keeps HTTP entries in a Cacher storage module named by
 * CACHE_MODULE. The module is created once with a disk limit of 5 * 1024 * 1024 and a memory count
 * of 5. A holder class creates the single instance on the first get() call, and every cache
 * operation obtains the module from Cacher and delegates to it. invalidate reads an entry, zeroes
 * its soft TTL (and its hard TTL for a full expire) and writes it back.
 */
package com.ctrip.ibu.framework.common.communiaction;

import com.android.volley.Cache;
import com.ctrip.ibu.storage.cache.Cacher;
import com.ctrip.ibu.storage.cache.MixinCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class IbuHttpCache implements Cache {

    private static final String CACHE_MODULE = "IBUHttpCache";

    public static ChangeQuickRedirect changeQuickRedirect;

    private IbuHttpCache() {
        MixinCache.Options options = new MixinCache.Options.Builder()
                .setDiskMaxSize(5 * 1024 * 1024)
                .setMemoryCount(5).setDiskDir(CACHE_MODULE).create();
        // get, put, remove and clear all obtain this module, so it is created in the only
        // constructor, before any of them can run.
        Cacher.get().create(CACHE_MODULE, options);
    }

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Initialized when InstanceHolder is first used, normally on the first get() call. Class
         * initialization makes that creation happen once, even across threads.
         */
        private static IbuHttpCache sHttpCache = new IbuHttpCache();

        private InstanceHolder() {
        }
    }

    public static IbuHttpCache get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12978, new Class[0]);
        if (proxy.isSupported) {
            return (IbuHttpCache) proxy.result;
        }
        return IbuHttpCache.InstanceHolder.sHttpCache;
    }

    @Override
    public Entry get(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12979, new Class[]{String.class});
        if (proxy.isSupported) {
            return (Entry) proxy.result;
        }
        return Cacher.get().obtain(CACHE_MODULE)
                .get(key, Entry.class, false);
    }

    @Override
    public void put(String key, Entry entry) {
        if (PatchProxy.proxy(new Object[]{key, entry}, this, changeQuickRedirect, false, 12980, new Class[]{String.class, Entry.class}).isSupported) {
            return;
        }
        Cacher.get().obtain(CACHE_MODULE)
                .put(key, entry, false);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void invalidate(String key, boolean fullExpire) {
        if (PatchProxy.proxy(new Object[]{key, new Byte(fullExpire ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12981, new Class[]{String.class, Boolean.TYPE}).isSupported) {
            return;
        }
        Entry entry = get(key);
        // A key with no entry is left alone and nothing is written.
        if (entry != null) {
            // In Volley, a softTtl of 0 marks the entry as needing a refresh, while the original
            // ttl keeps it servable during that refresh. With fullExpire, ttl is zeroed as well
            // and the entry counts as expired.
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
    }

    @Override
    public void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 12982, new Class[]{String.class}).isSupported) {
            return;
        }
        Cacher.get().obtain(CACHE_MODULE)
                .remove(key);
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12983, new Class[0]).isSupported) {
            return;
        }
        Cacher.get().obtain(CACHE_MODULE).clear(true);
    }

}
