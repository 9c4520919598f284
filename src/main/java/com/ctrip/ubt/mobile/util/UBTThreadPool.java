/*
 * Starts one HandlerThread lazily on the first post; every later job runs on that thread's looper
 * after its delay.
 */
package com.ctrip.ubt.mobile.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for the tracking SDK's small delayed jobs.
 */
public class UBTThreadPool {
    private static Handler handler;

    /**
     * Synchronized so that concurrent first calls create only one thread and one handler.
     */
    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UBTThreadPool");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
