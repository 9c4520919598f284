/*
 * Reports whether a call arrives within 300 ms of the last accepted call, using one static
 * timestamp shared by every caller in the process.
 */
package com.eltatro.base.view.pdf.v2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActionThrottle {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 重复调用判定间隔（毫秒） **/
    private static final int THROTTLE_INTERVAL = 300;

    private static long lastCallTime = 0;

    static boolean isRapidRepeat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26695, new Class[0]);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        long nowTime = System.currentTimeMillis();
        // Only accepted calls move lastCallTime, so a burst is timed from its first call: accepted
        // at 1000, a call at 1200 is rejected, and one at 1350 is accepted. A gap of zero or less
        // also counts as accepted.
        if (THROTTLE_INTERVAL > (nowTime - lastCallTime) && (nowTime - lastCallTime) > 0) {
            return true;
        } else {
            lastCallTime = nowTime;
            return false;
        }
    }
}
