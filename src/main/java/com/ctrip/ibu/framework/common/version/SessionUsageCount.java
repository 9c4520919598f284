/*
 * Counts cold starts of the app per version code and persists the counts as a map from version
 * code to count. onOpenAppCold must run first in each process. It loads the map, increments the
 * current version's entry once, saves the map and records the current version. usageCount,
 * usageCountThisVersion and the two first-open checks read that map and throw until it is loaded.
 * The methods that touch the map are synchronized on the single instance returned by get.
 */
package com.ctrip.ibu.framework.common.version;

import android.util.ArrayMap;

import com.ctrip.ibu.storage.persistent.preference.Sesistent;
import com.ctrip.ibu.storage.persistent.preference.SesistentFactory;
import com.ctrip.ibu.utility.ContextHolder;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.storage.CTKVStorage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionUsageCount {
    private static final String DOMAIN_SESSION_USAGE_LAST_VERSION = "SessionUsageCount";
    private static final String KEY_SESSION_USAGE_COUNT = "KEY_SESSION_USAGE_COUNT";
    private static final String KEY_SESSION_USAGE_LAST_VERSION = "KEY_SESSION_USAGE_LAST_VERSION";
    private static final String SP_NAME_VERSION = "ctrip.store.user.version";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int lastVersion;

    static {
        // Class initialization happens before any instance exists, and so before onOpenAppCold
        // writes. lastVersion therefore holds the version code saved by an earlier process, or 0
        // when none was saved.
        CTKVStorage cTKVStorage = CTKVStorage.getInstance();
        lastVersion = cTKVStorage.getInt(DOMAIN_SESSION_USAGE_LAST_VERSION, KEY_SESSION_USAGE_LAST_VERSION, 0);
    }

    private final AtomicBoolean hasInit = new AtomicBoolean(false);
    private Map<Integer, Integer> mUsageCountMap;
    private Sesistent mStoreSesistent;

    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The instance is created when get first touches InstanceHolder, and class initialization
         * makes that creation happen once.
         */
        private static SessionUsageCount sInstance = new SessionUsageCount();

        private InstanceHolder() {
        }
    }

    public static SessionUsageCount get() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14524, new Class[0]);
        if (proxyResult.isSupported) {
            return (SessionUsageCount) proxyResult.result;
        }
        return InstanceHolder.sInstance;
    }

    private Sesistent getStoreSesistent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14530, new Class[0]);
        if (proxyResult.isSupported) {
            return (Sesistent) proxyResult.result;
        }
        // Created lazily; it is called from onOpenAppCold, which holds the instance lock.
        if (this.mStoreSesistent == null) {
            this.mStoreSesistent = SesistentFactory.obtain(ContextHolder.sContext, SP_NAME_VERSION);
        }
        return this.mStoreSesistent;
    }

    public synchronized boolean isFirstOpen() throws Exception {
        boolean firstOpen;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14526, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when the total over all versions is 1, because usageCount never returns less
        // than 1.
        if (usageCount() <= 1) {
            firstOpen = true;
        } else {
            firstOpen = false;
        }
        return firstOpen;
    }

    public synchronized boolean isFirstOpenThisVersion() throws Exception {
        boolean firstOpen;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14527, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only when the current version's count is 1, the floor that usageCountThisVersion
        // applies.
        if (usageCountThisVersion() <= 1) {
            firstOpen = true;
        } else {
            firstOpen = false;
        }
        return firstOpen;
    }

    public synchronized void onOpenAppCold() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14525, new Class[0]).isSupported) {
            return;
        }
        // hasInit makes the increment happen once per instance, so repeated calls in one process
        // do not inflate the count.
        if (!this.hasInit.get()) {
            this.mUsageCountMap = (Map) getStoreSesistent().getObject(KEY_SESSION_USAGE_COUNT, new TypeToken<Map<Integer, Integer>>() {
            }.getType());
            // When the store returns no map, counting starts from an empty one.
            if (this.mUsageCountMap == null) {
                this.mUsageCountMap = new ArrayMap();
            }
            int i = 1;
            Integer num = this.mUsageCountMap.get(Integer.valueOf(ContextHolder.sVersionCode));
            // A missing or non-positive count restarts at 1; otherwise it goes up by one. For
            // example, a stored {100=3} with version code 100 becomes {100=4}, and after an
            // upgrade to 101 it becomes {100=3, 101=1}.
            if (num != null && num.intValue() > 0) {
                i = 1 + num.intValue();
            }
            this.mUsageCountMap.put(Integer.valueOf(ContextHolder.sVersionCode), Integer.valueOf(i));
            getStoreSesistent().putObject(KEY_SESSION_USAGE_COUNT, this.mUsageCountMap);
            CTKVStorage instance = CTKVStorage.getInstance();
            // Written after the map is saved; lastVersion in this process keeps the value read at
            // class load.
            instance.setInt(DOMAIN_SESSION_USAGE_LAST_VERSION, KEY_SESSION_USAGE_LAST_VERSION, ContextHolder.sVersionCode);
            this.hasInit.set(true);
        }
    }

    public synchronized int usageCount() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14528, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (this.mUsageCountMap != null) {
            int i = 0;
            for (Map.Entry<Integer, Integer> value : this.mUsageCountMap.entrySet()) {
                // Negative counts add nothing. For {100=3, 101=1} the sum is 4, and an empty map
                // still reports 1.
                i += Math.max(0, ((Integer) value.getValue()).intValue());
            }
            return Math.max(1, i);
        }
        // A null map means onOpenAppCold has not run yet on this instance.
        throw new Exception("SessionUsageCount not initialized(onOpenAppCold)");
    }

    public synchronized int usageCountThisVersion() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14529, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (this.mUsageCountMap != null) {
            // Reads only the entry for the current version code, with a floor of 1.
            return Math.max(1, this.mUsageCountMap.get(Integer.valueOf(ContextHolder.sVersionCode)).intValue());
        }
        throw new Exception("SessionUsageCount not initialized(onOpenAppCold)");
    }

    private SessionUsageCount() {
    }
}
