/*
 * Null-or-empty tests on strings; each method first offers the call to PatchProxy and returns its
 * Boolean result when supported.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class StringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean emptyOrNull(String str) {
        AppMethodBeat.i(87890);
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23184,
                new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(87890);
            return booleanValue;
        }
        // Only length is checked, so whitespace such as " " counts as non-empty.
        if (str != null && str.length() != 0) {
            z = false;
        }
        AppMethodBeat.o(87890);
        return z;
    }

    public static boolean isEmpty(String str) {
        AppMethodBeat.i(87891);
        boolean z = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 23185,
                new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(87891);
            return booleanValue;
        }
        // Same test as emptyOrNull, with its own PatchProxy number, so the two can be redirected
        // separately.
        if (str != null && str.length() != 0) {
            z = false;
        }
        AppMethodBeat.o(87891);
        return z;
    }
}
