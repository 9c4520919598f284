/*
 * A HashMap that renders its entries as text lines; its constructor is package-private, so only
 * code in this package can create one.
 */
package com.eltatro.base.ubt.uk.map;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class TPHashMap<K, T> extends HashMap<K, T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    TPHashMap() {
    }

    /**
     * Lists every entry as "key: value", one per line.
     */
    @Override
    public String toString() {
        AppMethodBeat.i(69468);
        // When a Robust patch is installed for this method, the patch supplies the string and the
        // loop below is skipped, though the trace marker is still closed.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8366, new Class[0], String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(69468);
            return str;
        }
        String result = "";
        // Order follows HashMap iteration, which is unspecified; an empty map returns "", and key
        // a with value 1 adds "a: 1" plus a newline.
        for (Map.Entry<K, T> entry : this.entrySet()) {
            result += entry.getKey() + ": " + entry.getValue() + "\n";
        }
        AppMethodBeat.o(69468);
        return result;
    }
}
