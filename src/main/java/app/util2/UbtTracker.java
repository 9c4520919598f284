/*
 * Thin static wrappers over UbtUtil for tracking. trackEvent and trackEventWithExtras forward to
 * UbtUtil.traceExInfo after the Robust patch check. trackAction calls traceClick directly, with no
 * patch check or trace marks. initTracker, trackEventLegacy, trackPage and trackNoop have empty
 * bodies, so calls to them record nothing.
 */
package app.util2;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class UbtTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void initTracker(Context context, String orderID, String memberID) {
    }

    public static void trackEvent(String orderID, String memberID) {
        AppMethodBeat.i(6103);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderID, memberID}, null, changeQuickRedirect, true, 25371, new Class[]{String.class, String.class});
        if (proxyResult.isSupported) {
            AppMethodBeat.o(6103);
            return;
        }
        UbtUtil.traceExInfo(orderID, memberID);
        AppMethodBeat.o(6103);
    }

    /**
     * The extra key-value strings are passed on as they arrive; calling with none passes an empty
     * array.
     */
    public static void trackEventWithExtras(String key, String value, String... otherKeyValues) {
        AppMethodBeat.i(6104);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value, otherKeyValues}, null, changeQuickRedirect, true, 25372, new Class[]{String.class, String.class, String[].class});
        if (proxyResult.isSupported) {
            AppMethodBeat.o(6104);
            return;
        }
        UbtUtil.traceExInfo(key, value, otherKeyValues);
        AppMethodBeat.o(6104);
    }

    @Deprecated
    public static void trackEventLegacy(String first, String second, String third, String fourth, String fifth, String sixth) {
    }

    public static void trackPage(String pageName) {
    }

    public static void trackNoop(String pageName) {
    }

    public static void trackAction(String pageName, String action) {
        UbtUtil.traceClick(pageName, action);
    }
}
