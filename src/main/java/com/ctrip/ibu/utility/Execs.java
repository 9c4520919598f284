/*
 * Exposes three shared Executors and an io Scheduler. The main executor posts to a Handler on the
 * main looper; the computation and io executors hand work to RxJava's computation and io
 * schedulers with scheduleDirect. Every execute returns without waiting for the Runnable to run.
 * The class is marked @Deprecated.
 */
package com.ctrip.ibu.utility;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

@Deprecated
public class Execs {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Posts every command to the main looper, so it runs later even when execute is called from
     * the main thread.
     */
    public static class MainThreadExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
        /**
         * The Handler is built on getMainLooper rather than on the current thread's looper, so the
         * singleton can be created from any thread.
         */
        private final Handler mUiHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 18224, new Class[]{Runnable.class}).isSupported) {
                return;
            }
            mUiHandler.post(command);
        }
    }

    /**
     * Runs each command on RxJava's computation scheduler pool.
     */
    public static class ComputationThreadExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        static final ComputationThreadExecutor INSTANCE = new ComputationThreadExecutor();

        private ComputationThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 18222, new Class[]{Runnable.class}).isSupported) {
                return;
            }
            Schedulers.computation().scheduleDirect(command);
        }
    }

    /**
     * Runs each command on RxJava's io scheduler pool, the same pool that ioScheduler returns.
     */
    public static class IoThreadExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        static final IoThreadExecutor INSTANCE = new IoThreadExecutor();

        private IoThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 18223, new Class[]{Runnable.class}).isSupported) {
                return;
            }
            Schedulers.io().scheduleDirect(command);
        }
    }

    /**
     * Each accessor returns a shared instance that is created when its nested class is first
     * initialised.
     */
    public static Executor main() {
        return MainThreadExecutor.INSTANCE;
    }

    public static Executor computation() {
        return ComputationThreadExecutor.INSTANCE;
    }

    public static Executor io() {
        return IoThreadExecutor.INSTANCE;
    }

    public static Scheduler ioScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18221, new Class[0]);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.io();
    }

}
