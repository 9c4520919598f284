/*
 * Keeps a process-wide map of named objects behind a lazily created singleton. Values are read
 * through take, which can hand a value out once by removing it. Access to the map is serialized by
 * locking on the map itself. Each AppMethodBeat i call is matched by an o call on every return
 * path.
 */
package app.jsbridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class MemoryCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static MemoryCache instance;
    /**
     * Maps keys to arbitrary objects. A key holding null returns null from take, the same as a
     * missing key.
     */
    private final HashMap<String, Object> entries;

    public MemoryCache() {
        AppMethodBeat.i(2539);
        this.entries = new HashMap<>();
        AppMethodBeat.o(2539);
    }

    public static MemoryCache getInstance() {
        AppMethodBeat.i(2540);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21486, new Class[0]);
        if (proxy.isSupported) {
            MemoryCache memoryCache = (MemoryCache) proxy.result;
            AppMethodBeat.o(2540);
            return memoryCache;
        }
        // The class lock ensures the instance is created only once, even when several threads make
        // the first call at the same time.
        synchronized (MemoryCache.class) {
            if (instance == null) {
                instance = new MemoryCache();
            }
        }
        MemoryCache cache = instance;
        AppMethodBeat.o(2540);
        return cache;
    }

    /** Returns the value stored under the key, removing it when {@code remove} is set. */
    public Object take(String key, boolean remove) {
        AppMethodBeat.i(2544);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(remove ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21490, new Class[]{String.class, Boolean.TYPE});
        if (proxy.isSupported) {
            Object obj = proxy.result;
            AppMethodBeat.o(2544);
            return obj;
        }
        synchronized (this.entries) {
            // A null or empty key returns null without reading the map.
            if (StringUtil.emptyOrNull(key)) {
                AppMethodBeat.o(2544);
                return null;
            }
            if (this.entries.containsKey(key)) {
                Object value = this.entries.get(key);
                // With remove set, a stored value is returned by at most one call, because the
                // check and the removal happen under the same lock.
                if (remove) {
                    this.entries.remove(key);
                }
                AppMethodBeat.o(2544);
                return value;
            }
            AppMethodBeat.o(2544);
            return null;
        }
    }
}
