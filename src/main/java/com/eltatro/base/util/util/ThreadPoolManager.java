/*
 * Hands out two shared task runners, a general one and one for downloads, each a ThreadPoolProxy
 * that builds its ThreadPoolExecutor only when work first arrives. Callers get a proxy from
 * getInstance or getDownloadThreadPool and pass work to execute or submit, which both make sure
 * the executor exists before using it; remove only touches an executor that already exists. Every
 * method first offers its call to PatchProxy and returns that result when isSupported is true, and
 * every exit path is bracketed by matching AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.eltatro.base.util.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps one executor whose sizes are fixed at construction; initPool creates and replaces the
     * executor itself, so callers never hold it directly.
     */
    public static class ThreadPoolProxy{

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Volatile so a thread calling execute, submit or remove sees the executor written by
         * initPool in another thread without taking the lock itself.
         */
        private volatile ThreadPoolExecutor poolExecutor;
        private final int corePoolSize;
        private final int maximumPoolSize;
        /**
         * Milliseconds, since initPool passes TimeUnit.MILLISECONDS; by ThreadPoolExecutor's
         * default only threads above corePoolSize are timed out.
         */
        private final long keepAliveTime;

        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        // Creates the executor lazily, and again after it has been shut down
        private synchronized void initPool(){
            AppMethodBeat.i(70917);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9788, new Class[0], Void.TYPE).isSupported) {
                AppMethodBeat.o(70917);
                return;
            }
            // Reads the volatile field once, so the null check and the isShutdown check look at
            // the same executor.
            ThreadPoolExecutor poolExecutor = this.poolExecutor;
            if(poolExecutor == null || poolExecutor.isShutdown()){
                // With an unbounded LinkedBlockingQueue, tasks beyond corePoolSize busy threads
                // wait in the queue instead of starting extra threads; for the 3/6 pools below, a
                // fourth concurrent task queues behind the first three.
                this.poolExecutor = new ThreadPoolExecutor(corePoolSize ,  maximumPoolSize , keepAliveTime,  TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory());
            }
            AppMethodBeat.o(70917);
        }

        public void execute(Runnable runnable) {
            AppMethodBeat.i(70918);
            if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 9789, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(70918);
                return;
            }
            // initPool must run first: on the first call poolExecutor is still null, and a
            // shut-down executor would reject the task.
            initPool();
            poolExecutor.execute(runnable);
            AppMethodBeat.o(70918);
        }

        public Future<?> submit(Runnable runnable) {
            AppMethodBeat.i(70919);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 9790, new Class[]{Runnable.class}, Future.class);
            if (proxy.isSupported) {
                Future result = (Future) proxy.result;
                AppMethodBeat.o(70919);
                return result;
            }
            initPool();
            // The returned Future lets the caller wait or cancel; the executor wraps the runnable,
            // so this same runnable can no longer be found by remove.
            Future future = poolExecutor.submit(runnable);
            AppMethodBeat.o(70919);
            return future;
        }

        public void remove(Runnable runnable) {
            AppMethodBeat.i(70920);
            if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 9791, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                AppMethodBeat.o(70920);
                return;
            }
            // No initPool here, so removing from a pool that was never built or is shut down does
            // nothing rather than creating an executor.
            if (poolExecutor != null && !poolExecutor.isShutdown()){
                // Only drops a task still waiting in the queue; a running or finished task is
                // unaffected.
                poolExecutor.getQueue().remove(runnable);
            }
            AppMethodBeat.o(70920);
        }
    }

    /**
     * Built on the first getInstance call and then shared by every caller for the life of the
     * process.
     */
    private static ThreadPoolProxy mNormalThreadPoolProxy;

    public static ThreadPoolProxy getInstance() {
        AppMethodBeat.i(70921);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9786, new Class[0], ThreadPoolProxy.class);
        if (proxy.isSupported) {
            ThreadPoolProxy result = (ThreadPoolProxy) proxy.result;
            AppMethodBeat.o(70921);
            return result;
        }
        // Both getters lock the same class object, so creating either singleton is serialized with
        // the other.
        synchronized (ThreadPoolProxy.class) {
            if (mNormalThreadPoolProxy == null) {
                // 3 core threads, at most 6 threads, and idle threads above the core kept for 1000
                // ms.
                mNormalThreadPoolProxy = new ThreadPoolProxy(3, 6, 1000);
            }
        }
        ThreadPoolProxy threadPoolProxy = mNormalThreadPoolProxy;
        AppMethodBeat.o(70921);
        return threadPoolProxy;
    }

    /**
     * Separate from mNormalThreadPoolProxy so download tasks queue on their own executor and do
     * not wait behind general work, though both use the same sizes.
     */
    private static ThreadPoolProxy mDownloadThreadPoolProxy;

    public static ThreadPoolProxy getDownloadThreadPool(){
        AppMethodBeat.i(70922);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9787, new Class[0], ThreadPoolProxy.class);
        if (proxy.isSupported) {
            ThreadPoolProxy result = (ThreadPoolProxy) proxy.result;
            AppMethodBeat.o(70922);
            return result;
        }
        synchronized (ThreadPoolProxy.class){
            if (mDownloadThreadPoolProxy ==null ){
                mDownloadThreadPoolProxy = new ThreadPoolProxy(3, 6, 1000);
            }

        }
        ThreadPoolProxy threadPoolProxy = mDownloadThreadPoolProxy;
        AppMethodBeat.o(70922);
        return threadPoolProxy;
    }

}
