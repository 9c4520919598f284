/*
 * Throttles clicks process-wide: the static lastClickTime is shared by every caller and moves only
 * when a call is accepted.
 */
package ctrip.android.pay.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DoubleClickGuard {
    private static long lastClickTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    // True when called again within 500 ms of the last accepted click
    public static boolean isDoubleClick() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 45306, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastClickTime;
        // Example: accepted at 1000, calls at 1300 and 1499 return true without moving the window,
        // 1500 is accepted; a first call sees a huge gap, and a clock set back gives elapsed ≤ 0,
        // both accepted.
        if (0 >= elapsed || elapsed >= 500) {
            lastClickTime = currentTimeMillis;
            return false;
        }
        return true;
    }
}
