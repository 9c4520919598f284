/*
 * Reports whether right-to-left layout is on by reading IBURtlManager on each call, after
 * deferring to PatchProxy.proxy when it reports isSupported.
 */
package com.ctrip.ibu.flight.tools.utils;

import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightRTLUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isRTL() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4778, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return IBURtlManager.getInstance().isRtlOpen();
    }
}
