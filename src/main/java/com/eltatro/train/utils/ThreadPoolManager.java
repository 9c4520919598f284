/*
 * Hands out two lazily created, process-wide ThreadPoolProxy objects, one for general work and one
 * for downloads, each wrapping its own ThreadPoolExecutor that is only built when first needed.
 * Every method first asks ASMUtils.getInterface for a handler under its own key and index; when
 * one is returned, the call goes to its accessFunc and the local body is skipped. Callers take a
 * proxy from getInstance or getDownloadThreadPool and then call execute, submit or remove on it.
 * execute and submit build or rebuild the executor through initPool before passing the task on.
 */
package com.eltatro.train.utils;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *    desc   : 对线程池进行管理
 * </pre>
 */
public class ThreadPoolManager {
    private static ThreadPoolProxy mNormalThreadPoolProxy;
    private static ThreadPoolProxy mDownloadThreadPoolProxy;

    public static ThreadPoolProxy getInstance(){
        if(ASMUtils.getInterface("eb1f00d89dc97a91cfaff13da2404fda", 1) != null)
        {
            return (ThreadPoolProxy) ASMUtils.getInterface("eb1f00d89dc97a91cfaff13da2404fda", 1)
                    .accessFunc(1, new Object[0], null);
        }
        // Locking on the class makes the null check and the creation one step, so concurrent first
        // callers share a single proxy; both getters use this same lock.
        synchronized (ThreadPoolProxy.class){
            if(mNormalThreadPoolProxy == null){
                // Three core threads and up to six in total, with extra idle threads ended after
                // 1000 ms; the download pool uses the same numbers.
                mNormalThreadPoolProxy = new ThreadPoolProxy(3,6,1000L);
            }
        }
        return mNormalThreadPoolProxy;
    }
    public static ThreadPoolProxy getDownloadThreadPool(){
        if(ASMUtils.getInterface("eb1f00d89dc97a91cfaff13da2404fda", 2) != null)
        {
            return (ThreadPoolProxy) ASMUtils.getInterface("eb1f00d89dc97a91cfaff13da2404fda", 2)
                    .accessFunc(2, new Object[0], null);
        }
        synchronized (ThreadPoolProxy.class){
            if(mDownloadThreadPoolProxy == null){
                mDownloadThreadPoolProxy = new ThreadPoolProxy(3,6,1000L);
            }
        }
        return mDownloadThreadPoolProxy;
    }

    public static class ThreadPoolProxy{
        private volatile ThreadPoolExecutor poolExecutor;
        private int corePoolSize;//核心线程数
        private int maximumPoolSize;//最大线程数
        private long keepAliveTime;//保持时间

        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }
        private synchronized void initPool(){
            if(ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 1) != null)
            {
                ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if(poolExecutor == null || poolExecutor.isShutdown()){
                // The LinkedBlockingQueue is created without a capacity, so once the three core
                // threads are busy, new tasks wait in the queue instead of starting more threads.
                // A shut-down executor is replaced here, so the proxy can be used again after
                // shutdown.
                poolExecutor = new ThreadPoolExecutor(
                        corePoolSize,
                        maximumPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory()
                );
            }
        }
        public void execute(Runnable runnable){
            if(ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 2) != null)
            {
                ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 2).accessFunc(2, new Object[]{runnable}, this);
                return;
            }
            initPool();
            poolExecutor.execute(runnable);
        }
        public Future<?> submit(Runnable runnable){
            if(ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 3) != null)
            {
                return (Future<?>) ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 3)
                        .accessFunc(3, new Object[]{runnable}, this);
            }
            initPool();
            return poolExecutor.submit(runnable);
        }
        public void remove(Runnable runnable){
            if(ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 4) != null)
            {
                ASMUtils.getInterface("8f8e61bb994fbe8b25b1f03f86c78df6", 4).accessFunc(4, new Object[]{runnable}, this);
                return;
            }
            // There is nothing to remove before the first task or after shutdown. Only tasks still
            // waiting in the queue are taken out; a task that is already running is not affected.
            if(poolExecutor == null || poolExecutor.isShutdown()){
                return;
            }
            poolExecutor.getQueue().remove(runnable);
        }
    }
}
