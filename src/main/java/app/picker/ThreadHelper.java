/*
 * Runs tasks on the main thread or on a lazily created cached thread pool that all callers share
 * through one instance. Any exception thrown while posting or submitting a task is logged at debug
 * level and not passed on.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ctrip.basecomponents.utils.BaseCompLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程帮助类
 * <p>
 * 统一的线程处理帮助类
 * </p>
 */
public class ThreadHelper {

    private static ThreadHelper instance;

    /**
     * The pool is created on the first background call and kept for the life of the instance.
     */
    private ExecutorService executor;

    private ThreadHelper() {
    }

    private Handler getMainHandler() {
        // A new Handler bound to the main looper is made for each post and not kept.
        return new Handler(Looper.getMainLooper());
    }

    private void ensureExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static ThreadHelper getInstance() {
        if (instance == null) {
            instance = new ThreadHelper();
        }
        return instance;
    }

    /**
     * 在UI线程中运行
     */
    public void runOnUiThread(@NonNull Runnable task) {
        // On the main thread the task runs at once, before this method returns, and is not queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            Handler handler = getMainHandler();
            try {
                handler.post(task);
            } catch (Exception e) {
                BaseCompLog.printDebug("update UI task fail. " + e.getMessage());
            }
        }
    }

    /**
     * 在子线程中运行
     */
    public void runInBackground(@NonNull Runnable task) {
        ensureExecutor();
        try {
            // Only exceptions thrown while submitting are caught here; exceptions inside the task
            // happen on the pool thread.
            executor.execute(task);
        } catch (Exception e) {
            BaseCompLog.printDebug("runnable stop running unexpected. " + e.getMessage());
        }
    }
}
