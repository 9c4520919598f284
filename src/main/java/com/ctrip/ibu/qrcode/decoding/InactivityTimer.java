/*
 * Keeps at most one pending finish() on a single daemon scheduler thread. onActivity cancels the
 * pending one and schedules a fresh one, and shutdown cancels it and stops the scheduler, so later
 * onActivity calls schedule nothing.
 */
package com.ctrip.ibu.qrcode.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Closes the scanner after five minutes without a scan, so the camera does not run on forever. Each
 * {@link #onActivity()} starts the five minutes again.
 */
public final class InactivityTimer {

    private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

    private final ScheduledExecutorService inactivityTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "qrcode-inactivity");
        // A daemon thread does not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });
    private final Activity activity;
    private ScheduledFuture<?> inactivityFuture;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public void onActivity() {
        cancel();
        // A shut-down executor would reject schedule() with an exception, so scheduling is
        // skipped.
        if (!inactivityTimer.isShutdown()) {
            // finish() is posted to the UI thread; the scheduler thread only triggers it.
            inactivityFuture = inactivityTimer.schedule(() -> activity.runOnUiThread(activity::finish),
                    INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    public void shutdown() {
        cancel();
        inactivityTimer.shutdown();
    }

    private void cancel() {
        if (inactivityFuture != null) {
            inactivityFuture.cancel(true);
            inactivityFuture = null;
        }
    }
}
