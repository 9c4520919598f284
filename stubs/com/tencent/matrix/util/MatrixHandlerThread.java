// Stand-in for Tencent Matrix's shared handler thread (com.tencent.matrix.util, not served): one
// background looper thread whose handler the performance monitors post their work to.
package com.tencent.matrix.util;

import android.os.Handler;
import android.os.HandlerThread;

public class MatrixHandlerThread {
    private static HandlerThread thread;
    private static Handler handler;

    public static synchronized Handler getDefaultHandler() {
        if (handler == null) {
            thread = new HandlerThread("default_matrix_thread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
