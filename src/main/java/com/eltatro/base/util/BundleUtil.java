/*
 * Turns an Android Bundle into a HashMap with the same keys, leaving most values as they are and
 * flattening Bundle arrays into one string. The body runs only when the PatchProxy check reports
 * no patched result, and every return path closes the AppMethodBeat trace opened on entry.
 */
package com.eltatro.base.util;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class BundleUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, Object> bundleToMap(Bundle bundle) {
        AppMethodBeat.i(4890);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 24132, new Class[]{Bundle.class});
        if (proxy.isSupported) {
            Map result = (Map) proxy.result;
            AppMethodBeat.o(4890);
            return result;
        }
        HashMap<String, Object> data = new HashMap<>();
        // A null bundle gives a new empty map rather than null, so the unpatched path never hands
        // back null.
        if (bundle == null) {
            AppMethodBeat.o(4890);
            return data;
        }
        for (String s : bundle.keySet()) {
            // Only Bundle[] values are rewritten: two bundles become "[" + first.toString() + ", "
            // + second.toString() + "]" and an empty array becomes "[]". A single nested Bundle is
            // stored as the Bundle object, not converted.
            if (bundle.get(s) instanceof Bundle[]) {
                Bundle[] bunarr = (Bundle[]) bundle.get(s);
                StringBuilder bundleStr = new StringBuilder();
                bundleStr.append("[");
                for (int j = 0; j < bunarr.length; j++) {
                    if (j > 0) {
                        bundleStr.append(", ");
                    }
                    bundleStr.append(bunarr[j].toString());
                }
                data.put(s, bundleStr.append("]").toString());
            } else {
                data.put(s, bundle.get(s));
            }
        }
        AppMethodBeat.o(4890);
        return data;
    }
}
