/*
 * Provides two executors: a new thread pool per call, sized from the processor count, and one
 * shared executor that posts runnables to the Android main looper. The static initializer fixes
 * the pool sizes once per process.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {
    static final int CORE_POOL_SIZE;
    private static final int CPU_COUNT;
    private static final TaskExecutors INSTANCE;
    static final int MAXIMUM_POOL_SIZE;
    private final Executor mainThreadExecutor;

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        INSTANCE = new TaskExecutors();
        // For example, with 4 processors CORE_POOL_SIZE is 5 and MAXIMUM_POOL_SIZE is 9.
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    }

    public TaskExecutors() {
        this.mainThreadExecutor = new MainThreadExecutor();
    }

    public static ExecutorService newBackgroundExecutor() {
        // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue rather than adding
        // threads beyond CORE_POOL_SIZE.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Core threads also stop after one idle second, so an unused pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static final class MainThreadExecutor
    implements Executor {
        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Each call posts to the main looper, so the runnable runs later on the main thread
            // even when execute is called from it.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
