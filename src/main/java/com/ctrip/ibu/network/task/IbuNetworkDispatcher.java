/*
 * Runs network tasks as RxJava Observables and keeps a shared queue of the tasks that are
 * currently subscribed. execute builds a chain whose subscription starts on Execs.ioScheduler().
 * There, doOnSubscribe registers the performance collector, adds the task to the queue and
 * notifies callbacks, and then task.call runs on a pool chosen by getScheduler. After the call the
 * task leaves the queue and callbacks are told. The result is emitted unless it is a cancel the
 * request does not accept, and the request's callbacks are unregistered. Requests tagged with an
 * ignore key are dropped when a queued task carries an equal key.
 */
package com.ctrip.ibu.network.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.Log4Network;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.tag.IbuRequestTags;
import com.ctrip.ibu.network.util.ThreadUtil;
import com.ctrip.ibu.utility.Execs;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ubt.mobile.UBTMobileAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IbuNetworkDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Main pool, built lazily by networkExecutor and rebuilt if it has been shut down; it is read
     * and replaced only while holding mIbuNetworkExecutorLock.
     */
    @Nullable
    private ThreadPoolExecutor mIbuNetworkExecutor;
    private final Object mIbuNetworkExecutorLock = new Object();
    /**
     * Pool used only when a no-waiting request finds the main pool busy; it is built and rebuilt
     * like the main pool under its own lock.
     */
    @Nullable
    private ThreadPoolExecutor mIbuNetworkNoWaitingExecutor;
    private final Object mIbuNetworkNoWaitingExecutorLock = new Object();
    /**
     * Holds tasks from doOnSubscribe until their call finishes, in insertion order; every access
     * holds mMutex because tasks are added on IO threads and removed on pool threads.
     */
    private List<IbuNetworkTask> mIbuNetworkTaskQueue = new ArrayList<>();
    private IbuNetworkTaskCallbackManager mIbuNetworkTaskCallbackManager = new IbuNetworkTaskCallbackManager();
    /**
     * The mutex is this dispatcher itself, so these blocks share a monitor with synchronized
     * methods such as noWaitingExecutor.
     */
    private final Object mMutex = this;

    public IbuNetworkTaskCallbackManager getIbuNetworkTaskCallbackManager() {
        return mIbuNetworkTaskCallbackManager;
    }

    public Observable<IbuNetworkResult<?>> execute(final IbuNetworkTask task) {
        // When a Robust patch is installed for this method, its result is returned in place of the
        // body; every PatchProxy guard below works the same way.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 17234, new Class[]{IbuNetworkTask.class});
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Log prefix such as [svcCode][bizKey][reqId], built from the request's service code,
        // business key and request id.
        String traceId = String.format("[%s][%s][%s]", task.realRequest().getServiceCode(), task.realRequest().getBusinessKey(), task.realRequest().getRequestId());

        //如果配置了该配置，则检查是否有相同的key已经存在于任务队列中，如果存在则忽略该请求，不执行该任务。
        if (shouldJudgeIgnoreWhenExistKey(task)) {
            // The lookup runs when execute is called and only sees tasks already added in
            // doOnSubscribe; this task is not in the queue yet, so it never matches itself.
            IbuNetworkTask existIgnoreTask = findNetworkTask(new IgnoreWhenExistTaskFilter(task));

            if (existIgnoreTask != null) {
                Log4Network.d("%s the request is ignored because there are some requests with same key in the queue", traceId);

                // The ignored task never runs, so the callbacks registered for its request id are
                // released here.
                mIbuNetworkTaskCallbackManager.unregisterSingleAll(task.realRequest().getRequestId());

                // The returned Observable completes without emitting, so the subscriber gets no
                // IbuNetworkResult for an ignored request.
                return Observable.create(new ObservableOnSubscribe<IbuNetworkResult<?>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void subscribe(ObservableEmitter<IbuNetworkResult<?>> e) throws Exception {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17238, new Class[]{ObservableEmitter.class}).isSupported) {
                            return;
                        }
                        if (!e.isDisposed()) {
                            e.onComplete();
                        }
                    }
                });
            }
        }

        return Observable
                .create(new ObservableOnSubscribe<IbuNetworkResult<?>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void subscribe(ObservableEmitter<IbuNetworkResult<?>> e) throws Exception {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 17241, new Class[]{ObservableEmitter.class}).isSupported) {
                            return;
                        }
                        ThreadUtil.checkCurrentThread(false);

                        IbuNetworkResult result;

                        // Only IbuNetworkError becomes a result. Any other runtime exception removes
                        // the task and its callbacks, then leaves subscribe.
                        try {
                            // call runs on the pool thread chosen by getScheduler and reports its
                            // stages through the shared callback manager.
                            result = new IbuNetworkResult(task.realRequest(), task.call(mIbuNetworkTaskCallbackManager));
                        } catch (IbuNetworkError error) {
                            result = new IbuNetworkResult(task.realRequest(), error);
                        } catch (RuntimeException re) {
                            synchronized (mMutex) {
                                mIbuNetworkTaskQueue.remove(task);
                            }
                            mIbuNetworkTaskCallbackManager.unregisterSingleAll(task.realRequest().getRequestId());
                            throw re;
                        }

                        synchronized (mMutex) {
                            mIbuNetworkTaskQueue.remove(task);
                            Log4Network.d("%s remove the task from the queue，current the number of tasks: %s"
                                    , traceId, String.valueOf(mIbuNetworkTaskQueue.size()));
                        }

                        // Removal is reported with the final result before anything is emitted to
                        // the subscriber.
                        mIbuNetworkTaskCallbackManager.notifyOnTaskRemovedQueue(result);

                        // Example: a cancelled result is emitted only when the request tag
                        // NETWORK_ACCEPT_CANCEL_RESULT is true, otherwise the subscriber sees only
                        // onComplete; a result that was not cancelled is emitted whenever the
                        // emitter is not disposed.
                        if (!result.isCancel() || IbuRequestTags.isRequestAcceptCancelResult(task.realRequest().origin())) {
                            if (!e.isDisposed()) {
                                e.onNext(result);
                            }
                        }

                        if (!e.isDisposed()) {
                            e.onComplete();
                        }

                        // Callbacks for this request id are released last, after the result and
                        // completion have been delivered.
                        mIbuNetworkTaskCallbackManager.unregisterSingleAll(task.realRequest().getRequestId());
                    }
                })
                .subscribeOn(getScheduler(task, traceId))
                .doOnSubscribe(new Consumer<Disposable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 17239, new Class[]{Disposable.class}).isSupported) {
                            return;
                        }
                        ThreadUtil.checkCurrentThread(false);

                        mIbuNetworkTaskCallbackManager.registerNetworkPerformanceCollector(task.realRequest().getRequestId());

                        synchronized (mMutex) {
                            mIbuNetworkTaskQueue.add(task);
                            Log4Network.d("%s add the task to the queue，current the number of tasks: %s"
                                    , traceId, String.valueOf(mIbuNetworkTaskQueue.size()));
                        }

                        mIbuNetworkTaskCallbackManager.notifyOnTaskAddQueue(task.realRequest());
                    }
                })
                .subscribeOn(Execs.ioScheduler());
    }

    /**
     * Picks the main pool unless the request is tagged no-waiting and every main-pool thread is
     * active.
     */
    private Scheduler getScheduler(IbuNetworkTask task, String traceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, traceId}, this, changeQuickRedirect, false, 17235, new Class[]{IbuNetworkTask.class, String.class});
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        Scheduler s = networkScheduler();

        Map<String, Object> tags = task.realRequest().getTags();
        if (tags != null) {
            try {
                if ((boolean) tags.get(IbuRequestTags.NETWORK_ENABLE_REQUEST_NO_WAITING)) {
                    //如果任务已经占满线程并且该请求不允许等待，则采用新的线程池立即开始执行该任务
                    if (networkExecutor().getActiveCount() >= networkExecutor().getMaximumPoolSize()) {
                        s = noWaitingScheduler();
                        Log4Network.d("%s there are not enough request pool thread and the request dose not want to wait. a new thread is started to executed", traceId);

                        // Both pools' toString output, which includes their state and thread and
                        // task counts, is traced with the tag name as the event key.
                        Map map = new HashMap<>();
                        map.put("requestTag", traceId);
                        map.put("noWaitingExecutor", noWaitingExecutor().toString());
                        map.put("networkExecutor", networkExecutor().toString());

                        UBTMobileAgent.getInstance().trace(IbuRequestTags.NETWORK_ENABLE_REQUEST_NO_WAITING, map);
                    }
                }
            } catch (Exception e) {
                // a missing or non-boolean tag keeps the default scheduler
            }
        }

        return s;
    }

    /**
     * 是否判断IGNORE KEY
     */
    private static boolean shouldJudgeIgnoreWhenExistKey(IbuNetworkTask task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 17233, new Class[]{IbuNetworkTask.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the presence of the ignore key is checked here; its value is compared later by
        // IgnoreWhenExistTaskFilter.
        return task.realRequest() != null
                && task.realRequest().getTags() != null
                && task.realRequest().getTags().get(IbuRequestTags.NETWORK_IGNORE_WHEN_EXIST_KEY) != null;
    }

    /**
     * Counts tasks that are subscribed and not yet finished.
     */
    public int getQueuedTaskCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17236, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        synchronized (mMutex) {
            return mIbuNetworkTaskQueue.size();
        }
    }

    public ThreadPoolExecutor networkExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17229, new Class[0]);
        if (result.isSupported) {
            return (ThreadPoolExecutor) result.result;
        }
        synchronized (mIbuNetworkExecutorLock) {
            if (mIbuNetworkExecutor == null || mIbuNetworkExecutor.isShutdown()) {
                // Ten core and ten maximum threads with an unbounded queue: at most ten tasks run
                // at once and the rest wait in the queue.
                mIbuNetworkExecutor = new ThreadPoolExecutor(10,
                        10,
                        60, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new IbuNetworkThreadFactory());
                // Core threads stay alive while idle, and every thread here is a core thread, so
                // the 60 second keep-alive has no effect on this pool.
                mIbuNetworkExecutor.allowCoreThreadTimeOut(false);
            }

            return mIbuNetworkExecutor;
        }
    }

    public Scheduler networkScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17230, new Class[0]);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        // Each call wraps the current executor in a new Scheduler; all tasks share the same
        // threads.
        return Schedulers.from(networkExecutor());
    }

    public synchronized ThreadPoolExecutor noWaitingExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17231, new Class[0]);
        if (result.isSupported) {
            return (ThreadPoolExecutor) result.result;
        }
        synchronized (mIbuNetworkNoWaitingExecutorLock) {
            if (mIbuNetworkNoWaitingExecutor == null || mIbuNetworkNoWaitingExecutor.isShutdown()) {
                // No core threads, so every idle thread ends after 60 seconds and the pool can
                // shrink to zero.
                mIbuNetworkNoWaitingExecutor = new ThreadPoolExecutor(0,
                        5,
                        60, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new IbuNetworkThreadFactory());
            }

            return mIbuNetworkNoWaitingExecutor;
        }
    }

    public Scheduler noWaitingScheduler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17232, new Class[0]);
        if (result.isSupported) {
            return (Scheduler) result.result;
        }
        return Schedulers.from(noWaitingExecutor());
    }

    @Nullable
    public IbuNetworkTask findNetworkTask(IbuTaskFilter filter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filter}, this, changeQuickRedirect, false, 17237, new Class[]{IbuTaskFilter.class});
        if (result.isSupported) {
            return (IbuNetworkTask) result.result;
        }
        synchronized (mMutex) {
            for (IbuNetworkTask task : mIbuNetworkTaskQueue) {
                if (filter.isThisTask(task)) {
                    return task;
                }
            }
        }

        return null;
    }

    /**
     * Creates named, non-daemon, normal-priority threads for both pools; interrupting one of its
     * threads also traces the interrupter's stack.
     */
    public static class IbuNetworkThreadFactory implements ThreadFactory {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final String namePrefix;
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        /**
         * poolNumber is static, so each factory instance gets the next number: the first two use
         * the prefixes ibu-network-pool-1-thread- and ibu-network-pool-2-thread-.
         */
        IbuNetworkThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "ibu-network-pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 17242, new Class[]{Runnable.class});
            if (result.isSupported) {
                return (Thread) result.result;
            }
            // A stack size of 0 leaves the choice of stack size to the VM.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void interrupt() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17243, new Class[0]).isSupported) {
                        return;
                    }
                    // Thread.currentThread() here is the thread calling interrupt, so its stack,
                    // not the interrupted thread's, is traced; a tracing failure is reported
                    // through IbuExceptionHelper instead of being thrown.
                    super.interrupt();
                    try {
                        UBTMobileAgent.getInstance().trace("ibu.network.thread.interrupt", Arrays.toString(Thread.currentThread().getStackTrace()));
                    } catch (Exception e) {
                        IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "ibu.network.thread.interrupt.error")
                                .addException(e)
                                .get());
                    }
                }
            };
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to keep pool threads non-daemon at normal priority.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    /**
     * 判断已经存在的任务是不是当前请求
     */
    public static class IgnoreWhenExistTaskFilter implements IbuTaskFilter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Tags of the task being submitted, captured once when the filter is built.
         */
        private Map<String, Object> mThisTaskTags;

        public IgnoreWhenExistTaskFilter(IbuNetworkTask task) {
            mThisTaskTags = task.realRequest().getTags();
        }

        @Override
        public boolean isThisTask(IbuNetworkTask task) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 17244, new Class[]{IbuNetworkTask.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Example: a submitted task with key "k" matches a queued task whose tag under the
            // same name equals "k"; a queued task without that key, or either side without tags,
            // does not match.
            if (mThisTaskTags == null || task.realRequest().getTags() == null) {
                return false;
            }

            Object thisKey = mThisTaskTags.get(IbuRequestTags.NETWORK_IGNORE_WHEN_EXIST_KEY);
            if (thisKey == null) {
                return false;
            }

            if (thisKey.equals(task.realRequest().getTags().get(IbuRequestTags.NETWORK_IGNORE_WHEN_EXIST_KEY))) {
                return true;
            }

            return false;
        }
    }
}
