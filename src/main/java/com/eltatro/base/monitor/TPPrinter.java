package com.eltatro.base.monitor;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Printer;

/**
 * 主线程消息的打印器：Looper 在分发每条消息前后各打印一行，两行之间的耗时超过阈值即为慢函数，
 * 连同主线程当时的调用栈一起记录下来。
 */
public class TPPrinter implements Printer {
    private static final String TAG = "TPPrinter";
    /** A message that keeps the main thread longer than this, in ms, is reported. */
    private static final long BLOCK_THRESHOLD_MILLIS = 300;

    private boolean dispatching = false;
    private long startMillis = 0;

    @Override
    public void println(String x) {
        if (!dispatching) {
            // ">>>>> Dispatching to ..." comes before the message runs
            startMillis = SystemClock.uptimeMillis();
            dispatching = true;
        } else {
            // "<<<<< Finished to ..." comes after it
            dispatching = false;
            long cost = SystemClock.uptimeMillis() - startMillis;
            if (cost > BLOCK_THRESHOLD_MILLIS) {
                StringBuilder stack = new StringBuilder();
                for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                    stack.append(element.toString()).append('\n');
                }
                Log.w(TAG, "block " + cost + "ms: " + x + "\n" + stack);
            }
        }
    }
}
