/*
 * Static key-value store shared across the process for handing objects between classes. A null
 * value is never stored, so null from getValue means the key is absent. cleanAll drops the map;
 * the next putValue makes a new one, and reads and removals before that return null. Keys must not
 * be null, as ConcurrentHashMap throws NullPointerException for them.
 */
package ctrip.android.pay.third.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 统一数据配置，进行类内的数据传输
 */
public class PayDataStore {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to null by cleanAll and recreated only by putValue, so every reader has to allow for
     * null.
     */
    private static Map<String, Object> mMap = new ConcurrentHashMap<>();

    public static Object getValue(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 46147, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // Reading the field once into a local keeps a concurrent cleanAll from nulling it between
        // the check and the get.
        Map<String, Object> map = mMap;
        if (map != null && map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    public static void putValue(String key, Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 46148, new Class[]{String.class, Object.class});
        if (proxyResult.isSupported) {
            return;
        }
        // Null values are dropped silently because ConcurrentHashMap rejects them; use removeValue
        // to clear a key.
        if (value != null) {
            if (mMap == null) {
                mMap = new ConcurrentHashMap<>();
            }
            mMap.put(key, value);
        }
    }

    public static boolean getBooleanValue(String key, boolean sDefault) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, new Byte(sDefault ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 46149, new Class[]{String.class, boolean.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        Object v = getValue(key);
        // Only a stored Boolean counts: a stored String "true" and a missing key both return
        // sDefault.
        if (v instanceof Boolean) {
            return (boolean) v;
        }else {
            return sDefault;
        }
    }

    public static Object removeValue(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 46150, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Object) proxyResult.result;
        }
        Object result = null;
        Map<String, Object> map = mMap;
        if (map != null && map.containsKey(key)) {
            result = map.remove(key);
        }
        return result;
    }

    public static Object getAndRemove(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 46151, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Object) proxyResult.result;
        }

        // Two separate calls, so another thread can change the key between the read and the
        // removal.
        Object result = getValue(key);
        removeValue(key);
        return result;
    }

    public static void cleanAll() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 46152, new Class[0]);
        if (proxyResult.isSupported) {
            return;
        }
        // Clearing before nulling means any caller still holding the old map sees it empty.
        if(mMap!=null){
            mMap.clear();
            mMap = null;
        }
    }
}
