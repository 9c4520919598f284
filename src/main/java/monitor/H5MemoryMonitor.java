/*
 * Polls heap use on the main thread every ten seconds between startMemoryProcess and
 * stopMemoryProcess, broadcasting within the app's own package when used heap passes 85% of the
 * maximum. The shared H5MemMonitorState gates each check, so any state other than RUNNING ends the
 * polling loop at its next run.
 */
package monitor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import ctrip.android.view.h5v2.performance.H5MemMonitorState;
import ctrip.foundation.FoundationContextHolder;

/**
 * Watches the app's heap while H5 pages are open. When the heap is nearly full it sends the
 * APP_LOW_MEMORY_WARNING broadcast, on which background H5 pages release their WebView.
 */
public class H5MemoryMonitor {
    static final String ACTION_LOW_MEMORY = "APP_LOW_MEMORY_WARNING";
    private static final long INTERVAL_MS = 10_000L;
    private static final float LOW_MEMORY_RATIO = 0.85f;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (H5MemMonitorState.getState() != H5MemMonitorState.RUNNING) {
                return;
            }
            Runtime runtime = Runtime.getRuntime();
            long used = runtime.totalMemory() - runtime.freeMemory();
            // With maxMemory at 256 MB the threshold is about 217.6 MB; 220 MB in use sends the
            // broadcast, again on every check while use stays above it.
            if (used > runtime.maxMemory() * LOW_MEMORY_RATIO && FoundationContextHolder.getContext() != null) {
                Intent intent = new Intent(ACTION_LOW_MEMORY);
                intent.setPackage(FoundationContextHolder.getContext().getPackageName());
                FoundationContextHolder.getContext().sendBroadcast(intent);
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static void startMemoryProcess() {
        H5MemMonitorState.setState(H5MemMonitorState.RUNNING);
        // Removing first means repeated starts leave one pending check instead of stacking several
        // loops.
        handler.removeCallbacks(check);
        handler.postDelayed(check, INTERVAL_MS);
    }

    public static void stopMemoryProcess() {
        handler.removeCallbacks(check);
        H5MemMonitorState.setState(H5MemMonitorState.STOPED);
    }
}
