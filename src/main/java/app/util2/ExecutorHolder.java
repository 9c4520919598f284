/*
 * Hands out two lazily created TaskExecutor instances, each wrapping its own ThreadPoolExecutor.
 * The two getters share one lock on TaskExecutor.class, so each static field is filled at most
 * once under concurrent first calls. A TaskExecutor builds its pool on the first execute and
 * builds a new one if the old pool has been shut down. Both holders use the same settings but
 * separate pools, so tasks on one never wait in the other's queue.
 */
package app.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    private static TaskExecutor primaryExecutor = null;
    private static TaskExecutor secondaryExecutor = null;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds pool settings and creates the ThreadPoolExecutor only when a task first arrives.
     */
    public static class TaskExecutor {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int corePoolSize;
        private ThreadPoolExecutor executor;
        private final long keepAliveTime;
        private final int maxPoolSize;

        /**
         * keepAliveTime is read as milliseconds when the pool is built.
         */
        public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized on the instance so two threads calling execute at the same time cannot each
         * build a pool.
         */
        private synchronized void ensureExecutor() {
            AppMethodBeat.i(6247);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25516, new Class[0]).isSupported) {
                AppMethodBeat.o(6247);
                return;
            }
            if (this.executor == null || this.executor.isShutdown()) {
                // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond
                // corePoolSize only when the queue refuses a task, which this queue never does. At
                // most corePoolSize threads run, and extra tasks wait in the queue.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory());
            }
            AppMethodBeat.o(6247);
        }

        public void execute(Runnable runnable) {
            AppMethodBeat.i(6248);
            if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 25517, new Class[]{Runnable.class}).isSupported) {
                AppMethodBeat.o(6248);
                return;
            }
            // Must run before the field is used, because executor stays null until the first task.
            ensureExecutor();
            this.executor.execute(runnable);
            AppMethodBeat.o(6248);
        }
    }

    public static TaskExecutor getPrimaryExecutor() {
        AppMethodBeat.i(6251);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25514, new Class[0]);
        if (result.isSupported) {
            TaskExecutor patched = (TaskExecutor) result.result;
            AppMethodBeat.o(6251);
            return patched;
        }
        // Both getters lock the same class object, so creating the primary and the secondary
        // holder never overlaps.
        synchronized (TaskExecutor.class) {
            if (primaryExecutor == null) {
                // Three core threads, six maximum, 1000 ms keep-alive.
                primaryExecutor = new TaskExecutor(3, 6, 1000);
            }
        }
        // Read after the lock is released; once set, the field is never reassigned here.
        TaskExecutor executor = primaryExecutor;
        AppMethodBeat.o(6251);
        return executor;
    }

    public static TaskExecutor getSecondaryExecutor() {
        AppMethodBeat.i(6252);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25515, new Class[0]);
        if (result.isSupported) {
            TaskExecutor patched = (TaskExecutor) result.result;
            AppMethodBeat.o(6252);
            return patched;
        }
        synchronized (TaskExecutor.class) {
            if (secondaryExecutor == null) {
                // Same settings as the primary holder, but its own pool.
                secondaryExecutor = new TaskExecutor(3, 6, 1000);
            }
        }
        TaskExecutor executor = secondaryExecutor;
        AppMethodBeat.o(6252);
        return executor;
    }
}
