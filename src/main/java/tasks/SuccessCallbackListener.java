/*
 * Adapts an OnSuccessListener into an ApiCallback that reports only successful completions,
 * handing the task's result to the listener on the given executor. cancel clears the listener
 * under the lock, and the posted runnable rechecks it under the same lock. Cancelling before the
 * executor runs therefore suppresses the call.
 */
package tasks;

import java.util.concurrent.Executor;

import taskapi.ApiCallback;
import taskapi.OnSuccessListener;
import taskapi.Task;

public final class SuccessCallbackListener<TResult>
implements ApiCallback<TResult> {
    private final Object lock;
    private Executor executor;
    private OnSuccessListener<TResult> listener;

    SuccessCallbackListener(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.lock = new Object();
        this.listener = onSuccessListener;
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
        if (task.isSuccessful() && !task.isCanceled()) {
            this.executor.execute(new Runnable(){

                @Override
                public final void run() {
                    Object object = SuccessCallbackListener.this.lock;
                    synchronized (object) {
                        if (SuccessCallbackListener.this.listener != null) {
                            // getResult is reached only after isSuccessful held, which requires no
                            // stored exception, so its throwing branch is not taken here.
                            SuccessCallbackListener.this.listener.onSuccess(task.getResult());
                        }
                        return;
                    }
                }
            });
        }
    }
}
