/*
 * Asserts that the caller runs on the main thread, or off it, as requested, by comparing the
 * current Looper with the main Looper.
 */
package com.ctrip.ibu.network.util;

import android.os.Looper;

import com.ctrip.ibu.network.exception.IbuNetworkUnexpectError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThreadUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void checkCurrentThread(boolean isMainThread) {
        // The boolean is passed to the patch proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isMainThread ? 1 : 0))}, null, changeQuickRedirect, true,
                17319, new Class[]{boolean.class}).isSupported) {
            return;
        }
        // A thread with no Looper has a null myLooper(), so it counts as not main.
        if (!((Looper.myLooper() == Looper.getMainLooper() && isMainThread) ||
              (Looper.myLooper() != Looper.getMainLooper() && !isMainThread))) {
            String detail = isMainThread ? "main" : "not main";
            String errorMessage = String.format("Asset current thread [%s] %s ,but it's not.", Thread.currentThread().getName(), detail);
            throw new IbuNetworkUnexpectError(errorMessage);
        }
    }
}
