/*
 * Each method hands a runnable to one of six static executors and drops null runnables. The three
 * single-thread executors run their tasks one at a time in submit order, so two queued message
 * sends never overlap. The cached pools start threads as needed and run tasks in parallel. All
 * executors are created when the class loads and are not shut down here.
 */
package ctrip.android.imlib.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the IM SDK runs its work: the main thread, a pool for network calls, and single threads
 * that keep message sending, message loading and conversation work each in order.
 */
public class ThreadUtils {
    /**
     * Bound to the main looper, so a posted runnable runs on the UI thread whichever thread posts
     * it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService networkPool = Executors.newCachedThreadPool();
    private static final ExecutorService workPool = Executors.newCachedThreadPool();
    /**
     * Single-thread executors: a task that blocks holds up every later task in the same queue.
     */
    private static final ExecutorService sendMsgThread = Executors.newSingleThreadExecutor();
    private static final ExecutorService loadMsgThread = Executors.newSingleThreadExecutor();
    private static final ExecutorService covThread = Executors.newSingleThreadExecutor();

    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the runnable runs at once, synchronously. From any other thread it is
        // queued and the call returns immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Always posts, even from the main thread, so a zero delay still defers the run to a later
     * pass of the loop.
     */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Removes only pending posts of this same runnable instance, and does not stop one that is
     * already running.
     */
    public static void removeFromUIThread(Runnable runnable) {
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void runOnNetwork(Runnable runnable) {
        if (runnable != null) {
            networkPool.execute(runnable);
        }
    }

    public static void threadWork(Runnable runnable) {
        if (runnable != null) {
            workPool.execute(runnable);
        }
    }

    public static void sendMsgWork(Runnable runnable) {
        if (runnable != null) {
            sendMsgThread.execute(runnable);
        }
    }

    public static void getLoadMsgWork(Runnable runnable) {
        if (runnable != null) {
            loadMsgThread.execute(runnable);
        }
    }

    public static void getCovWork(Runnable runnable) {
        if (runnable != null) {
            covThread.execute(runnable);
        }
    }
}
