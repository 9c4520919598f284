package ctrip.android.httpv2.sse;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One shared scheduler for SSE timers. Every posted task runs on one worker thread.
 */
public class SSETimerHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    ScheduledThreadPoolExecutor executor;

    public static SSETimerHandler getInstance() {
        return InstanceHolder.instance;
    }

    private SSETimerHandler() {
        // With core size 0 and maximum 1, a single thread is created on demand. It ends after 60
        // seconds idle with nothing queued.
        executor = new ScheduledThreadPoolExecutor(0, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false,
                        36766, new Class[]{Runnable.class});
                if (result.isSupported) {
                    return (Thread) result.result;
                }
                // The thread name includes this instance's toString, which makes the thread easy
                // to spot in dumps.
                return new Thread(r, "SSETimerHandler:" + SSETimerHandler.this);
            }
        });
        executor.setMaximumPoolSize(1);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
    }

    public void post(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 36763,
                new Class[]{Runnable.class}).isSupported) {
            return;
        }
        // submit wraps the task in a Future. An exception thrown by the runnable is captured there
        // and not rethrown.
        executor.submit(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        if (PatchProxy.proxy(new Object[]{runnable, delay}, this, changeQuickRedirect, false, 36764,
                new Class[]{Runnable.class, long.class}).isSupported) {
            return;
        }
        // delay is in milliseconds.
        executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void removeCallbacks(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 36765,
                new Class[]{Runnable.class}).isSupported) {
            return;
        }
        executor.remove(runnable);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM makes that
     * creation thread-safe.
     */
    public static class InstanceHolder {
        public static final SSETimerHandler instance = new SSETimerHandler();

        private InstanceHolder() {
        }
    }
}
