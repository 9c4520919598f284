/*
 * Adapts an OnFailureListener into an ApiCallback that reports only failures, passing the task's
 * exception on the given executor. cancel clears the listener under the lock, and the posted
 * runnable rechecks it under the same lock. Cancelling before the executor runs therefore
 * suppresses the call.
 */
package tasks;

import java.util.concurrent.Executor;

import taskapi.ApiCallback;
import taskapi.OnFailureListener;
import taskapi.Task;

public final class FailureCallbackListener<TResult>
implements ApiCallback<TResult> {
    private OnFailureListener listener;
    private final Object lock;
    private Executor executor;

    FailureCallbackListener(Executor executor, OnFailureListener onFailureListener) {
        this.lock = new Object();
        this.listener = onFailureListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        Object object = this.lock;
        synchronized (object) {
            this.listener = null;
            return;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // For example, a task completed by setException is neither successful nor canceled, so it
        // is dispatched; a successful or canceled task is ignored.
        if (!task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable(){

                @Override
                public final void run() {
                    Object object = FailureCallbackListener.this.lock;
                    synchronized (object) {
                        if (FailureCallbackListener.this.listener != null) {
                            FailureCallbackListener.this.listener.onFailure(task.getException());
                        }
                        return;
                    }
                }
            });
        }
    }
}
