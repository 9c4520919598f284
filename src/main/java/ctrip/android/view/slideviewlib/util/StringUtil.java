/*
 * Null-tolerant string helpers for empty checks, equality, integer parsing and a trace call. Each
 * method handles null input without throwing, either through explicit checks or by catching
 * exceptions. Like the rest of the package, each first lets PatchProxy supply the result when
 * changeQuickRedirect reports support.
 */
package ctrip.android.view.slideviewlib.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class StringUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean emptyOrNull(String str) {
        AppMethodBeat.i(93216);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28191, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(93216);
            return result;
        }
        // Only null and zero length count as empty, so a string of spaces such as " " is not
        // empty.
        boolean empty = str == null || str.length() == 0;
        AppMethodBeat.o(93216);
        return empty;
    }

    public static boolean equals(String first, String second) {
        AppMethodBeat.i(93217);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 28192, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(93217);
            return result;
        }
        // Two nulls are equal, but a null and a non-null value are not, whichever side the null is
        // on.
        boolean same = first == null ? second == null : first.equals(second);
        AppMethodBeat.o(93217);
        return same;
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        AppMethodBeat.i(93218);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, 28193, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(93218);
            return result;
        }
        // Same null rule as equals, but case is ignored, so "ok" and "OK" match.
        boolean same = first == null ? second == null : first.equalsIgnoreCase(second);
        AppMethodBeat.o(93218);
        return same;
    }

    public static int toInt(String str) {
        AppMethodBeat.i(93219);
        // -1 is the fallback for null, non-numeric or out-of-range input such as "abc" or
        // "2147483648". A real "-1" gives the same value, so callers cannot tell the two apart.
        int i = -1;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 28194, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int result = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(93219);
            return result;
        }
        try {
            i = Integer.parseInt(str);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(93219);
        return i;
    }

    public static void logTrace(String key, Object data) {
        AppMethodBeat.i(93220);
        if (PatchProxy.proxy(new Object[]{key, data}, null, changeQuickRedirect, true, 28195, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93220);
            return;
        }
        // Resolved by reflection so the tracing library stays optional
        try {
            // If the class is missing, the ClassNotFoundException is caught below and only
            // printed, so tracing does nothing.
            Class<?> cls = Class.forName("com.ctrip.ubt.mobile.UBTMobileAgent");
            // getInstance is static, so invoke ignores the receiver passed in. The returned object
            // is the one trace is then called on.
            Object agent = cls.getMethod("getInstance", new Class[0]).invoke(cls, new Object[0]);
            cls.getMethod("trace", String.class, Object.class).invoke(agent, new Object[]{key, data});
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(93220);
    }
}
