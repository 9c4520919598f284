/*
 * Lets any thread run work on the main thread through one shared Handler bound to the main Looper
 * and created lazily on first use. Both post methods end in postDelayed on that handler, and
 * removeFromMain cancels pending posts of the same Runnable, so a caller must keep its Runnable
 * reference to cancel it. Each method returns the PatchProxy result instead when the proxy reports
 * the call as supported.
 */
package com.ctrip.ibu.flight.tools.manager;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightHandlerManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile so the double-checked creation in getMainHandler is seen fully built by other
     * threads.
     */
    private static volatile Handler mainHandler;

    private static Handler getMainHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4539, new Class[0]);
        if (result.isSupported)
            return (Handler) result.result;

        if (mainHandler == null) {
            synchronized (FlightHandlerManager.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean postToMain(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 4540,
            new Class[]{Runnable.class});
        if (result.isSupported)
            return (Boolean) result.result;

        // Delegates with zero delay, so the runnable is queued behind work already waiting on the
        // main queue rather than run inline.
        return postToMain(runnable, 0);
    }

    public static boolean postToMain(Runnable runnable, long delayMillis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 4541,
            new Class[]{Runnable.class, Long.TYPE});
        if (result.isSupported)
            return (Boolean) result.result;

        // A null runnable is rejected with false instead of being passed to the handler.
        if (runnable == null)
            return false;

        // Returns the result of postDelayed, which is false when the main looper is exiting.
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void removeFromMain(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 4542, new Class[]{Runnable.class}).isSupported)
            return;
        if (runnable != null)
            getMainHandler().removeCallbacks(runnable);
    }
}
