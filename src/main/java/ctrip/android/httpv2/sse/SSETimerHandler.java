/*
 * Runs runnables on one shared background thread, either at once or after a delay, and lets
 * delayed ones be withdrawn through the runnable object that was posted. postDelayed records each
 * scheduled future under its runnable in delayedTasks. The wrapper that fires removes its own
 * entry before running, and removeCallbacks removes the whole entry and cancels the futures. A
 * delayed run therefore goes ahead only if its entry is still present when it fires.
 */
package ctrip.android.httpv2.sse;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SSETimerHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    ScheduledThreadPoolExecutor executor;
    // Pending delayed tasks by the runnable the caller posted, guarded by itself.
    private final Map<Runnable, Set<ScheduledFuture<?>>> delayedTasks = new IdentityHashMap<>();

    /**
     * The instance is created when InstanceHolder is first loaded, that is, on the first call
     * here.
     */
    public static SSETimerHandler getInstance() {
        return InstanceHolder.instance;
    }

    private SSETimerHandler() {
        // A core size of zero with a 60 second keep-alive lets the single worker thread end when
        // it sits idle.
        executor = new ScheduledThreadPoolExecutor(0, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable r) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false,
                        36766, new Class[]{Runnable.class});
                if (result.isSupported) {
                    return (Thread) result.result;
                }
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
        executor.submit(runnable);
    }

    public void postDelayed(final Runnable runnable, long delay) {
        if (PatchProxy.proxy(new Object[]{runnable, delay}, this, changeQuickRedirect, false, 36764,
                new Class[]{Runnable.class, long.class}).isSupported) {
            return;
        }
        // The lock is held across scheduling and registering, so a wrapper that fires at once
        // (delay 0) waits on it until its future is in the map where untrack can find it.
        synchronized (delayedTasks) {
            // A one-slot array lets the wrapper read its own future, which is only known after
            // schedule returns.
            final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
            self[0] = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (delayedTasks) {
                        // False means removeCallbacks already dropped this future, so the runnable
                        // is skipped even when the cancel came too late to stop the wrapper.
                        if (!untrack(runnable, self[0])) {
                            return;
                        }
                    }
                    runnable.run();
                }
            }, delay, TimeUnit.MILLISECONDS);
            // Posting the same runnable twice yields one set holding two futures: postDelayed(r,
            // 100) twice stores {r: {f1, f2}}, f1 firing leaves {f2}, and f2 firing removes r.
            Set<ScheduledFuture<?>> futures = delayedTasks.get(runnable);
            if (futures == null) {
                futures = new HashSet<>();
                delayedTasks.put(runnable, futures);
            }
            futures.add(self[0]);
        }
    }

    /**
     * Must be called with delayedTasks locked. Returns true only when the future was still
     * tracked, and drops the key once its set is empty.
     */
    private boolean untrack(Runnable runnable, ScheduledFuture<?> future) {
        Set<ScheduledFuture<?>> futures = delayedTasks.get(runnable);
        if (futures == null || !futures.remove(future)) {
            return false;
        }
        if (futures.isEmpty()) {
            delayedTasks.remove(runnable);
        }
        return true;
    }

    public void removeCallbacks(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 36765,
                new Class[]{Runnable.class}).isSupported) {
            return;
        }
        synchronized (delayedTasks) {
            Set<ScheduledFuture<?>> futures = delayedTasks.remove(runnable);
            if (futures != null) {
                for (ScheduledFuture<?> future : futures) {
                    // cancel(false) does not interrupt a wrapper that is already running; one that
                    // has not yet passed untrack returns without running the runnable.
                    future.cancel(false);
                }
            }
        }
        executor.remove(runnable);
    }

    public static class InstanceHolder {
        public static final SSETimerHandler instance = new SSETimerHandler();

        private InstanceHolder() {
        }
    }
}
