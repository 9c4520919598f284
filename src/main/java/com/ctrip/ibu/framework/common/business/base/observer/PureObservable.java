package com.ctrip.ibu.framework.common.business.base.observer;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class PureObservable<T> {
    /**
     * Sentinel that separates "never set" from a dispatched null, so a sticky observer still gets
     * a null that was set.
     */
    static final Object NOT_SET = new Object();
    private List<Observer<T>> observers = new ArrayList<>();
    private Observer<T> serviceImpl;
    private Object value = NOT_SET;
    private List<Runnable> waitingRunnable;
    /**
     * While true, observe and removeObserver are queued rather than changing the list being
     * iterated, which would throw ConcurrentModificationException.
     */
    private boolean isIterating = false;
    private boolean isSkicky = true;

    private void performObserve(@NonNull Observer<T> observer, boolean isSkicky) {
        observers.add(observer);
        if (isSkicky) {
            if (value != NOT_SET) {
                // The sticky replay runs at once, inside the observe call.
                observer.onChanged((T) value);
            }
        }
    }

    private void addWaittingRunnalbe(@NonNull Runnable runnable) {
        if (waitingRunnable == null) {
            waitingRunnable = new ArrayList<>();
        }
        waitingRunnable.add(runnable);
    }

    private void runWaittingRunnable() {
        if (waitingRunnable != null) {
            for (Runnable runnable : waitingRunnable) {
                runnable.run();
            }
            waitingRunnable = null;
        }
    }

    /**
     * The value is stored before observers run. If one throws, the rest are skipped and the error
     * goes to onExceptionHappen. Queued changes run only after isIterating is cleared.
     */
    public void dispatchValue(T data) {
        try {
            isIterating = true;
            value = data;
            for (Observer<T> observer : observers) {
                observer.onChanged(data);
            }
        } catch (Throwable e) {
            onExceptionHappen(e, data);
        }
        isIterating = false;
        try {
            runWaittingRunnable();
        } catch (Throwable e) {
            // The queued changes left after the failing one are dropped.
            waitingRunnable = null;
            onExceptionHappen(e, data);
        }
    }

    @Nullable
    public T getValue() {
        Object data = value;
        // Null both before any value is set and after a null was dispatched.
        return data != NOT_SET ? (T) data : null;
    }

    /**
     * Used to intercept the exception.
     *
     * @param throwable Exception
     * @param value     The value will be dispatched to all observers, but exception cause this stopped.
     */
    public void onExceptionHappen(Throwable throwable, @Nullable T value) {

    }

    /**
     * Add one observer for this data.
     *
     * @param observer Observer waiting for data changed.
     */
    @MainThread
    public void observe(@NonNull final Observer<T> observer) {
        observe(observer, isSkicky);
    }

    /**
     * Add one observer; when isSkicky is true the current value, if set, is delivered at once.
     * Can not be called from background thread.
     *
     * @param observer Observer waiting for data changed.
     */
    @MainThread
    public void observe(@NonNull final Observer<T> observer, final boolean isSkicky) {
        if (isIterating) {
            addWaittingRunnalbe(new Runnable() {
                @Override
                public void run() {
                    performObserve(observer, isSkicky);
                }
            });
        } else {
            performObserve(observer, isSkicky);
        }
    }


    /**
     * Remove the observer.
     */
    @MainThread
    public void removeObserver(@NonNull final Observer<T> observer) {
        if (isIterating) {
            addWaittingRunnalbe(new Runnable() {
                @Override
                public void run() {
                    observers.remove(observer);
                }
            });
            return;
        }
        observers.remove(observer);
    }


    /**
     * Must be called from the main thread.
     *
     * @param value the new value
     */
    @MainThread
    public void setValue(T value) {
        try {
            if (this.serviceImpl == null) {
                // Created on the first setValue and reused after that.
                this.serviceImpl = new DefaultServiceImpl<>(this);
            }
            serviceImpl.onChanged(value);
        } catch (Throwable e) {
            onExceptionHappen(e, value);
        }
    }

}
