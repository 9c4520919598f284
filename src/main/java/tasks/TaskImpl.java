/*
 * Holds the outcome of one asynchronous operation, completed once by setResult or setException;
 * later completion calls are ignored. Listeners added before completion are queued and notified in
 * order, while the lock is held, when completion happens. Listeners added afterwards are called at
 * once on the adding thread. Each listener is wrapped in a callback class that picks its executor
 * and filters by outcome, and the overloads without an executor use Tasks.directExecutor(). One
 * lock guards completed, result, exception and the listener list, and completion also wakes
 * threads waiting on it.
 */
package tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import taskapi.ApiCallback;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;
import taskapi.Tasks;

public final class TaskImpl<TResult>
extends Task<TResult> {
    private volatile boolean canceled;
    private boolean completed;
    private Exception exception;
    private final Object lock = new Object();
    /**
     * Queued callbacks; set to null after notification, which works because addListener appends
     * only while completed is still false.
     */
    private List<ApiCallback<TResult>> listeners;
    private TResult result;

    public TaskImpl() {
        this.listeners = new ArrayList<ApiCallback<TResult>>();
    }

    private Task<TResult> addListener(ApiCallback<TResult> apiCallback) {
        boolean bl;
        Object object2 = this.lock;
        synchronized (object2) {
            bl = this.isComplete();
            // Checking and appending under one lock keeps a listener from slipping in between
            // completion and notification.
            if (!bl) {
                this.listeners.add(apiCallback);
            }
        }
        if (bl) {
            // A late listener runs after the lock is released, on the thread that added it.
            apiCallback.onComplete(this);
        }
        return this;
    }

    private void notifyListeners() {
        Object object = this.lock;
        synchronized (object) {
            Iterator<ApiCallback<TResult>> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                ApiCallback<TResult> apiCallback = iterator.next();
                try {
                    // Callbacks run with the lock held; each wrapper's onComplete passes work to
                    // its executor.
                    apiCallback.onComplete(this);
                    continue;
                }
                catch (RuntimeException runtimeException) {
                    // A throwing callback ends the loop, so later callbacks are not notified and
                    // the list is not cleared.
                    throw runtimeException;
                }
                catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            this.listeners = null;
            return;
        }
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        return this.addOnCompleteListener(Tasks.directExecutor(), onCompleteListener);
    }

    @Override
    public final Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return this.addOnFailureListener(Tasks.directExecutor(), onFailureListener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return this.addOnSuccessListener(Tasks.directExecutor(), onSuccessListener);
    }

    @Override
    public final Exception getException() {
        Object object = this.lock;
        synchronized (object) {
            return this.exception;
        }
    }

    @Override
    public final TResult getResult() {
        Object object = this.lock;
        synchronized (object) {
            // For example, after setException(new IOException()), getResult throws a
            // RuntimeException whose cause is that IOException; before completion it returns null.
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        Object object = this.lock;
        synchronized (object) {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        Object object = this.lock;
        synchronized (object) {
            // setResult(null) still counts as success, since only completion, cancellation and a
            // stored exception are checked.
            boolean bl = this.completed && !this.isCanceled() && this.exception == null;
            return bl;
        }
    }

    public final void setException(Exception exception) {
        Object object = this.lock;
        synchronized (object) {
            // The first completion wins: setResult(a) followed by setException(e) leaves result a
            // and exception null.
            if (!this.completed) {
                this.completed = true;
                this.exception = exception;
            } else {
                return;
            }
            // Wakes any thread waiting on this lock before the listeners run.
            this.lock.notifyAll();
            this.notifyListeners();
            return;
        }
    }

    public final void setResult(TResult result) {
        Object object = this.lock;
        synchronized (object) {
            if (!this.completed) {
                this.completed = true;
                this.result = result;
            } else {
                return;
            }
            this.lock.notifyAll();
            this.notifyListeners();
            return;
        }
    }

    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        return this.addListener(new CancellableCompleteListener<TResult>(executor, onCompleteListener));
    }

    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        return this.addListener(new FailureCallbackListener<TResult>(executor, onFailureListener));
    }

    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        return this.addListener(new SuccessCallbackListener<TResult>(executor, onSuccessListener));
    }
}
