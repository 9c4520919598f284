/*
 * Static helpers that read, write and remove string values in CTStorage by channel and key. The
 * Default variants fix the channel to "TP". Reads funnel from getDefault into getWithChannel into
 * getFromStorage, which queries with persistent false unless called directly with true. Writes
 * build a StorageEntry and go through put, which catches storage failures and logs them as a
 * metric. Every method first offers the call to the patch proxy and wraps its body in
 * AppMethodBeat i and o with matching ids, so each return path calls o, whether patched or not.
 */
package app.storage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.foundation.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class StorageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getFromStorage(String key, String channel, boolean persistent) {
        AppMethodBeat.i(4984);
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, channel, new Byte(persistent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 24239, new Class[]{String.class, String.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(4984);
            return patched;
        }
        StorageEntry storageEntry = new StorageEntry();
        storageEntry.key = key;
        storageEntry.channel = channel;
        storageEntry.persistent = persistent;
        // The third argument to get is null; what comes back for a missing key is up to CTStorage.
        String value = CTStorage.getInstance().get(storageEntry.channel, storageEntry.key, null, storageEntry.persistent);
        AppMethodBeat.o(4984);
        return value;
    }

    public static String getDefault(String key) {
        AppMethodBeat.i(4982);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 24237, new Class[]{String.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(4982);
            return patched;
        }
        String value = getWithChannel(key, "TP");
        AppMethodBeat.o(4982);
        return value;
    }

    public static String getWithChannel(String key, String channel) {
        AppMethodBeat.i(4983);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, channel}, null, changeQuickRedirect, true, 24238, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(4983);
            return patched;
        }
        // persistent is always false on this path, so getDefault and getWithChannel never read
        // persistent entries; call getFromStorage with true for those.
        String value = getFromStorage(key, channel, false);
        AppMethodBeat.o(4983);
        return value;
    }

    public static void removeDefault(String key) {
        AppMethodBeat.i(4985);
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 24240, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(4985);
        } else {
            // Removal takes no persistent flag, unlike reads.
            removeWithChannel(key, "TP");
            AppMethodBeat.o(4985);
        }
    }

    public static void removeWithChannel(String key, String channel) {
        AppMethodBeat.i(4986);
        if (PatchProxy.proxy(new Object[]{key, channel}, null, changeQuickRedirect, true, 24241, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(4986);
        } else {
            // Argument order here is channel first, then key, the reverse of this method's
            // parameters.
            CTStorage.getInstance().remove(channel, key);
            AppMethodBeat.o(4986);
        }
    }

    public static void put(StorageEntry storageEntry) {
        AppMethodBeat.i(4979);
        if (PatchProxy.proxy(new Object[]{storageEntry}, null, changeQuickRedirect, true, 24234, new Class[]{StorageEntry.class}).isSupported) {
            AppMethodBeat.o(4979);
            return;
        }
        // Any exception from set is caught and reported as the o_storage_result_exception metric
        // with channel "app" and the exception message, so the caller never sees the error.
        try {
            CTStorage.getInstance().set(storageEntry.channel, storageEntry.key, storageEntry.value, storageEntry.expiry, storageEntry.persistent);
        } catch (Exception e) {
            Map hashMap = new HashMap();
            hashMap.put("channel", "app");
            hashMap.put("message", e.getMessage());
            LogUtil.logMetric("o_storage_result_exception", 1, hashMap);
        }
        AppMethodBeat.o(4979);
    }

    public static void putDefault(String key, String value) {
        AppMethodBeat.i(4980);
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 24235, new Class[]{String.class, String.class}).isSupported) {
            AppMethodBeat.o(4980);
            return;
        }
        // The entry keeps its defaults: channel "TP", expiry -1 and persistent false.
        StorageEntry storageEntry = new StorageEntry();
        storageEntry.key = key;
        storageEntry.value = value;
        put(storageEntry);
        AppMethodBeat.o(4980);
    }
}
