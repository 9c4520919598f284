/*
 * Posts runnables to the Android main thread through one lazily created Handler bound to the main
 * Looper. Both runOnUiThread overloads funnel into internalRunOnUiThread, which creates the
 * handler on first use and then posts with the given delay.
 */
package ctrip.android.view.slideviewlib.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ThreadUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        AppMethodBeat.i(93223);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28198, new Class[0], Handler.class);
        if (proxyResult.isSupported) {
            Handler result = (Handler) proxyResult.result;
            AppMethodBeat.o(93223);
            return result;
        }
        // Created on first use and kept for the rest of the process, so every post goes through
        // the same handler.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        AppMethodBeat.o(93223);
        return mainHandler;
    }

    public static void runOnUiThread(Runnable runnable) {
        AppMethodBeat.i(93221);
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 28196, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93221);
            return;
        }
        // A zero delay still queues the runnable. It runs after the current main-thread message,
        // even if the caller is already on the main thread.
        internalRunOnUiThread(runnable, 0);
        AppMethodBeat.o(93221);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        AppMethodBeat.i(93222);
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 28197, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93222);
            return;
        }
        internalRunOnUiThread(runnable, delayMillis);
        AppMethodBeat.o(93222);
    }

    private static void internalRunOnUiThread(Runnable runnable, long delayMillis) {
        AppMethodBeat.i(93224);
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delayMillis)}, null, changeQuickRedirect, true, 28199, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93224);
            return;
        }
        // Makes sure the main handler exists
        getMainHandler();
        // Reads the field rather than a return value, relying on the call above to have filled it.
        // The delay is in milliseconds from now.
        mainHandler.postDelayed(runnable, delayMillis);
        AppMethodBeat.o(93224);
    }
}
