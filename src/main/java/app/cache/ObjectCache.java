/*
 * Keeps a process-wide store of objects by string key in one static ConcurrentHashMap, so one
 * caller can hand an object to another. put stores a value, get reads it and leaves it in place,
 * remove deletes it, and take reads and then deletes so the entry is used up once. Each method
 * first asks PatchProxy, and when the proxy reports the call as supported the method returns the
 * proxy's result (or just returns, for put) without touching the map.
 */
package app.cache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ObjectCache {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ConcurrentHashMap rejects null keys and null values, so put filters out null values, and a
     * null key makes these calls throw NullPointerException.
     */
    private static Map<String, Object> cache = new ConcurrentHashMap();

    public static Object take(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, 45051, new Class[]{String.class});
        if (proxy.isSupported) {
            return proxy.result;
        }
        // get runs before remove so the value is captured first; a missing key gives null from
        // both calls.
        Object object = get(key);
        remove(key);
        return object;
    }

    public static Object get(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, 45047, new Class[]{String.class});
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (null != cache && cache.containsKey(key)) {
            return cache.get(key);
        }

        return null;
    }

    public static void put(String key, Object value) {
        if (PatchProxy.proxy(new Object[]{key, value}, (Object) null, changeQuickRedirect, true, 45048, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // A null value is skipped rather than stored, so get can't tell a null put from a missing
        // key; both give null.
        if (null != value) {
            if (null == cache) {
                cache = new ConcurrentHashMap();
            }
            cache.put(key, value);
        }
    }

    public static Object remove(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, (Object) null, changeQuickRedirect, true, 45050, new Class[]{String.class});
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (null != cache && cache.containsKey(key)) {
            return cache.remove(key);
        }

        return null;
    }
}
