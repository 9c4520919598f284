/*
 * Moves work between the main thread and two pools of daemon threads. The main Handler is made
 * lazily, once, and shared by every UI-posting method. backgroundExecutor takes plain and delayed
 * background tasks, and ioExecutor takes IO work. Every method that takes a runnable ignores null.
 */
package ctrip.foundation.util.threadUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

    private static volatile Handler mainHandler;
    /**
     * Four core threads that stay alive and run both immediate and delayed work.
     */
    private static final ScheduledExecutorService backgroundExecutor =
            Executors.newScheduledThreadPool(4, namedFactory("ctrip-background-"));
    private static final ExecutorService ioExecutor = Executors.newCachedThreadPool(namedFactory("ctrip-io-"));

    private static ThreadFactory namedFactory(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, prefix + count.incrementAndGet());
                // Daemon threads don't keep the JVM from exiting. Each pool numbers its thread
                // names after the prefix, starting at 1.
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    public static Handler getMainHandler() {
        // Double-checked locking: the volatile field makes the new Handler visible to other
        // threads once it is set.
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs at once when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        // This always posts, even on the main thread, so the runnable never runs inline and runs
        // no sooner than the delay.
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            getMainHandler().post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            getMainHandler().postDelayed(runnable, delayMillis);
        }
    }

    public static void removeCallback(Runnable runnable) {
        if (runnable != null) {
            getMainHandler().removeCallbacks(runnable);
        }
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        if (runnable != null) {
            backgroundExecutor.execute(runnable);
        }
    }

    public static void runOnBackgroundThread(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            // A negative delay is clamped to 0, so the task runs as soon as a pool thread is free.
            backgroundExecutor.schedule(runnable, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
        }
    }

    public static void runOnIOThread(Runnable runnable) {
        if (runnable != null) {
            // A cached pool makes a new thread whenever none is idle and reuses idle ones, so
            // blocking IO never waits behind other tasks.
            ioExecutor.execute(runnable);
        }
    }

    public static String getStackTraceString(StackTraceElement[] elements) {
        if (elements == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            // Each frame ends in a newline, and a null array gives "".
            sb.append(element.toString()).append('\n');
        }
        return sb.toString();
    }
}
