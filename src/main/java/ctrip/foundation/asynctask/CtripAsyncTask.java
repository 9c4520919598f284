/*
 * Wraps doInBackground in a FutureTask built once per instance, which is why a task can run only
 * once. executeOnExecutor moves status from PENDING to RUNNING, runs onPreExecute on the calling
 * thread, stores the params and hands the future to the executor. When the future completes,
 * done() takes the result, or null, and posts it to the main-thread Handler, where onPostExecute
 * or onCancelled runs and status becomes FINISHED. The cancelled flag set by cancel is checked by
 * both progress and result delivery.
 */
package ctrip.foundation.asynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's own AsyncTask: doInBackground runs on a shared background pool, and the result goes
 * to onPostExecute on the main thread, or to onCancelled(result) when the task was cancelled. A
 * task runs once.
 */
public abstract class CtripAsyncTask<Params, Progress, Result> {

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    /**
     * A cached pool starts a new thread when none is idle, so tasks started with execute do not
     * queue behind each other.
     */
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whichever thread
     * finished the task.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile Status status = Status.PENDING;
    /**
     * Set in executeOnExecutor before the future is handed over, and read by call() on the pool
     * thread.
     */
    private volatile Params[] params;
    private final FutureTask<Result> future;

    public CtripAsyncTask() {
        future = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        }) {
            @Override
            protected void done() {
                // Stays null when get() throws for cancellation or interruption, so onCancelled
                // then receives null.
                Result result = null;
                try {
                    result = get();
                } catch (InterruptedException | CancellationException e) {
                    // cancelled before or while running: no result
                } catch (ExecutionException e) {
                    // A failure in doInBackground is rethrown inside done() on the pool thread, so
                    // postResult is skipped and no callback runs.
                    throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
                }
                postResult(result);
            }
        };
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    public final Status getStatus() {
        return status;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled, so a result already posted but not yet
        // run still goes to onCancelled.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    public final CtripAsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(THREAD_POOL, params);
    }

    public final CtripAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        // A second execute throws "already running." until the main-thread callback sets FINISHED,
        // and "finished." after that.
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + (status == Status.RUNNING ? "already running." : "finished."));
        }
        status = Status.RUNNING;
        onPreExecute();
        this.params = params;
        executor.execute(future);
        return this;
    }

    protected final void publishProgress(final Progress... values) {
        // Progress published after cancel is dropped, but progress posted earlier still runs on
        // the main thread.
        if (!isCancelled()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    private void postResult(final Result result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (isCancelled()) {
                    onCancelled(result);
                } else {
                    onPostExecute(result);
                }
                // Set only after the callback, so getStatus reads RUNNING inside onPostExecute.
                status = Status.FINISHED;
            }
        });
    }
}
