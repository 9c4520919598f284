/*
 * Adapts an OnCompleteListener into an ApiCallback that forwards every completion, whatever its
 * outcome, by posting a runnable to the given executor. cancel clears the listener under the lock.
 * The runnable takes the same lock and checks for null before calling the listener, so a cancel
 * that lands before the executor runs suppresses delivery.
 */
package tasks;

import java.util.concurrent.Executor;

import taskapi.ApiCallback;
import taskapi.OnCompleteListener;
import taskapi.Task;

public final class CancellableCompleteListener<TResult>
implements ApiCallback<TResult> {
    private final Object lock;
    Executor executor;
    private OnCompleteListener<TResult> listener;

    CancellableCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.lock = new Object();
        this.listener = onCompleteListener;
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
        // Nothing is checked here; the listener is read only when the executor runs the posted
        // runnable.
        this.executor.execute(new Runnable(){

            @Override
            public final void run() {
                Object object = CancellableCompleteListener.this.lock;
                synchronized (object) {
                    if (CancellableCompleteListener.this.listener != null) {
                        CancellableCompleteListener.this.listener.onComplete(task);
                    }
                    return;
                }
            }
        });
    }
}
