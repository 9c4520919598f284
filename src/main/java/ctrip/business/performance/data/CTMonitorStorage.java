/*
 * Static wrapper over CTKVStorage that keeps every key in the single "CTMonitorDomain" namespace.
 * CTMonitorBlockDataManager uses set and clear to hold a system-ANR payload until its send
 * succeeds. getString returns "" for a missing key, and contains tells a missing key apart from a
 * stored empty value.
 */
package ctrip.business.performance.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.storage.CTKVStorage;

public class CTMonitorStorage {
    public static ChangeQuickRedirect changeQuickRedirect;
  
    /**
     * Removes the key from the CTMonitorDomain namespace, as used after a successful system-ANR
     * send.
     */
    public static void clear(String key) {
        AppMethodBeat.i(101369);
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 35674, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101369);
            return;
        }
        CTKVStorage.getInstance().remove("CTMonitorDomain", key);
        AppMethodBeat.o(101369);
    }

    public static boolean contains(String key) {
        AppMethodBeat.i(101368);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 35673, new Class[]{String.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            boolean contains = CTKVStorage.getInstance().contains("CTMonitorDomain", key);
            AppMethodBeat.o(101368);
            return contains;
        }
        AppMethodBeat.o(101368);
        return (Boolean) proxyResult.result;
    }

    public static String getString(String key) {
        AppMethodBeat.i(101367);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 35672, new Class[]{String.class}, String.class);
        if (!proxyResult.isSupported) {
            // The "" default means a missing key and a stored empty string look the same here; use
            // contains to tell them apart.
            String string = CTKVStorage.getInstance().getString("CTMonitorDomain", key, "");
            AppMethodBeat.o(101367);
            return string;
        }
        AppMethodBeat.o(101367);
        return (String) proxyResult.result;
    }

    public static void set(String key, String value) {
        AppMethodBeat.i(101366);
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, 35671, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(101366);
            return;
        }
        // Writes into the CTMonitorDomain namespace, replacing any value already stored under the
        // key.
        CTKVStorage.getInstance().setString("CTMonitorDomain", key, value);
        AppMethodBeat.o(101366);
    }
}
