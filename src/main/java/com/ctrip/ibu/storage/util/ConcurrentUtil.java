/*
 * Sleeps the current thread for a given number of milliseconds, ignoring interruption, unless a
 * registered patch takes over the call.
 */
package com.ctrip.ibu.storage.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConcurrentUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sleepSilent(long timeMs) {
        if (PatchProxy.proxy(new Object[]{new Long(timeMs)}, null, changeQuickRedirect, true, 18693, new Class[]{long.class}).isSupported) {
            return;
        }
        try {
            // A negative time still throws IllegalArgumentException. An interrupt just ends the
            // sleep early, and the caught exception leaves the thread's interrupt flag cleared.
            Thread.sleep(timeMs);
        } catch (InterruptedException ignored) {
        }
    }
}
