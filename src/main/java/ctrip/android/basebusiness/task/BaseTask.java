/*
 * Runs one background computation per instance and delivers its outcome on a Looper thread, in the
 * manner of AsyncTask. doWork moves the status from PENDING to RUNNING, calls preExcute on the
 * caller's thread and hands a FutureTask wrapping the worker to the given executor. The worker
 * runs onExcute and posts the result to the task's handler. The handler calls finish, which picks
 * onCancelled or endExcute and marks the task FINISHED. Both cancel and a failing onExcute set the
 * shared mCancelled flag that finish reads.
 */
package ctrip.android.basebusiness.task;

import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTask<Params, Result> {
    private static final String LOG_TAG = "CtripTask";
    private static final int MESSAGE_POST_RESULT = 1;
    /**
     * Shared by every task bound to the main looper; created lazily in getMainHandler.
     */
    private static InternalHandler sHandler;
    private TaskFinishedListener finishedListener;
    private final Handler mHandler;
    private final FutureTask<Result> mFuture;
    private volatile Status mStatus;
    private final WorkerRunnable<Params, Result> mWorker;
    private String name;
    /**
     * Set by cancel and by a throw inside onExcute; finish reads it to choose between onCancelled
     * and endExcute.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * Set as soon as the worker starts, so the FutureTask's done() posts a result only for a task
     * cancelled before it ever ran, and the handler gets a single message.
     */
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();


    private static class InternalHandler extends Handler {
        public InternalHandler(Looper l) {
            super(l);
        }

        public void handleMessage(Message msg) {
            ITaskResult result = (ITaskResult) msg.obj;
            switch (msg.what) {
                case 1:
                    result.task.finish(result.data[0]);
                default:
            }
        }
    }

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    public interface TaskFinishedListener {
        void onCancelled();

        void onCompleted();
    }

    public abstract void endExcute(Result result);

    public abstract void onCancelled();

    public abstract Result onExcute(Params... paramsArr);

    public abstract void preExcute();

    private abstract static class WorkerRunnable<Params, Result> implements Callable<Result> {
        Params[] params;

        private WorkerRunnable() {
        }
    }

    private static class ITaskResult<Data> {
        final BaseTask task;
        final Data[] data;

        ITaskResult(BaseTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    private static Handler getMainHandler() {
        Handler handler;
        synchronized (AsyncTask.class) {
            if (sHandler == null) {
                sHandler = new InternalHandler(Looper.getMainLooper());
            }
            handler = sHandler;
        }
        return handler;
    }

    private Handler getHandler() {
        return this.mHandler;
    }

    public BaseTask(Looper mainLooper) {
        this.mStatus = Status.PENDING;
        // A null or main looper reuses the one shared main handler; any other looper gets its own
        // InternalHandler, so finish and the callbacks run on that looper's thread.
        this.mHandler = (mainLooper == null || mainLooper == Looper.getMainLooper()) ? getMainHandler() : new InternalHandler(mainLooper);
        this.mWorker = new WorkerRunnable<Params, Result>() {
            public Result call() {
                BaseTask.this.mTaskInvoked.set(true);
                Result result = null;
                try {
                    long st = System.currentTimeMillis();
                    // Priority 10 is Android's background thread priority, which keeps the work
                    // below UI threads.
                    android.os.Process.setThreadPriority(10);
                    result = BaseTask.this.onExcute(this.params);
                    Binder.flushPendingCommands();
                    long cost = System.currentTimeMillis() - st;
                    // only slow tasks are traced
                    if (cost > 800L) {
                        HashMap timeParam = new HashMap();
                        timeParam.put("time", cost / 1000.0d);
                        UBTLogUtil.logDevTrace("o_task_pool_excute_time", timeParam);
                    }
                } catch (Throwable e) {
                    // Marking the task cancelled makes finish call onCancelled with the null
                    // result instead of endExcute.
                    BaseTask.this.mCancelled.set(true);
                    HashMap param = new HashMap();
                    param.put("error", e.toString());
                    param.put("stack", TaskUtil.getStackTrace(e, 6));
                    UBTLogUtil.logDevTrace("o_task_pool_error", param);
                    e.printStackTrace();
                } finally {
                    // The finally block posts even after a failure, so a failed run still reaches
                    // finish; the listener's onCompleted runs before that, on the worker thread.
                    if (BaseTask.this.finishedListener != null) {
                        BaseTask.this.finishedListener.onCompleted();
                    }
                    BaseTask.this.postResult(result);
                }
                return result;
            }
        };
        this.mFuture = new FutureTask<Result>(this.mWorker) {
            protected void done() {
                try {
                    BaseTask.this.postResultIfNotInvoked(get());
                } catch (InterruptedException e) {
                    Log.w(BaseTask.LOG_TAG, e);
                } catch (ExecutionException e) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                } catch (CancellationException e) {
                    // Reached when cancel hit the future before the worker started: mTaskInvoked
                    // is still false, so null is posted and finish calls onCancelled.
                    BaseTask.this.postResultIfNotInvoked(null);
                }
            }
        };
    }

    public BaseTask() {
        this(null);
    }

    private void postResultIfNotInvoked(Result result) {
        if (!this.mTaskInvoked.get()) {
            postResult(result);
        }
    }

    private Result postResult(Result result) {
        getHandler().obtainMessage(1, new ITaskResult(this, result)).sendToTarget();
        return result;
    }

    public final Status getStatus() {
        return this.mStatus;
    }

    public boolean isCancelled() {
        return this.mCancelled.get();
    }

    public String getName() {
        return this.name;
    }

    protected void setFinishedListener(TaskFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    public final BaseTask<Params, Result> doWork(Executor executor, Params... params) {
        // Each instance runs at most once: any status other than PENDING throws, whether the task
        // is running or already finished.
        if (this.mStatus != Status.PENDING) {
            switch (this.mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        this.mStatus = Status.RUNNING;
        preExcute();
        // The params are stored before the future reaches the executor, so the worker already sees
        // them when call runs.
        this.mWorker.params = params;
        executor.execute(this.mFuture);
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled, so a task whose onExcute is already
        // running still ends in onCancelled once it posts.
        this.mCancelled.set(true);
        return this.mFuture.cancel(mayInterruptIfRunning);
    }

    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled();
        } else {
            endExcute(result);
        }
        // Set on the handler thread after the callback, so getStatus stays RUNNING until the
        // delivered result has been handled.
        this.mStatus = Status.FINISHED;
    }
}
