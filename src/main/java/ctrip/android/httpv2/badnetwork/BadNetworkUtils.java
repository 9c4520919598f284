/*
 * Runs a request now when the network is up, or polls the network state on the main thread every
 * retryDelay ms until it comes back or the checks run out. With no checks left it runs the request
 * only if sendFinally is set.
 */
package ctrip.android.httpv2.badnetwork;

import android.os.Handler;
import android.os.Looper;

import ctrip.foundation.util.NetworkStateUtil;

/** Runs a request once the network is there, checking again a few times before giving up. */
public class BadNetworkUtils {
    private static Handler handler;

    public static void doUntilNetworkAvailable(final Runnable runnable, final int retryCount, final long retryDelay, final boolean sendFinally,
                                               final String url) {
        if (runnable == null) {
            return;
        }
        // Example: with retryCount 3 and retryDelay 1000, checks happen at 0, 1, 2 and 3 seconds,
        // and the last one lands here with retryCount 0.
        if (NetworkStateUtil.checkNetworkState() || retryCount <= 0) {
            // With checks used up and still no network, only sendFinally lets the request go out.
            if (NetworkStateUtil.checkNetworkState() || sendFinally) {
                runnable.run();
            }
            return;
        }
        // The main-thread handler is created once and shared, so every delayed check, and a
        // request it runs, happens on the main thread.
        synchronized (BadNetworkUtils.class) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doUntilNetworkAvailable(runnable, retryCount - 1, retryDelay, sendFinally, url);
            }
        }, retryDelay);
    }
}
