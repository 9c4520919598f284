/*
 * Converts RxJava Observables and Reactive Streams Publishers into LiveData that stops for good
 * once its source completes. Every public overload funnels into the private fromPublisher that
 * builds a PublisherLiveData. Observables are first turned into Flowables with a BUFFER strategy,
 * and a missing converter becomes the identity. PublisherLiveData subscribes when it gains active
 * observers and cancels when it loses them. A PublisherStatus, locked on itself, records the
 * current subscriber and whether the stream has completed. Values pass through the converter and
 * applyValue, while errors clear the status and go to the ErrorHandler on the main thread.
 */
package com.ctrip.ibu.framework.common.arch.livedata;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import org.reactivestreams.Publisher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CompleteLiveDataReactiveStreams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identity converter and no initial value; same as the three-argument form given
     * Converters.directConvert().
     */
    @NonNull
    public static <T> LiveData<T> fromObservable(
            @NonNull Observable<T> observable, @NonNull ErrorHandler<T> errorHandler
    ) {
        // PatchProxy.proxy consults the static changeQuickRedirect hook; when it reports
        // isSupported, its result is returned with an unchecked cast and the conversion below
        // never runs. Most methods here start with the same guard.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observable, errorHandler}, null, changeQuickRedirect, true, 12684,
                new Class[]{Observable.class, ErrorHandler.class});
        if (proxyResult.isSupported) {
            return (LiveData<T>) proxyResult.result;
        }
        return fromObservable(observable, Converters.directConvert(), errorHandler);
    }

    /**
     * Publisher counterpart of the identity-converter overload; the publisher is used as is, with
     * no backpressure adaptation.
     */
    @NonNull
    public static <T> LiveData<T> fromPublisher(
            @NonNull Publisher<T> publisher, @NonNull ErrorHandler<T> errorHandler
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publisher, errorHandler}, null, changeQuickRedirect, true, 12688,
                new Class[]{Publisher.class, ErrorHandler.class});
        if (proxyResult.isSupported) {
            return (LiveData<T>) proxyResult.result;
        }
        return fromPublisher(publisher, Converters.directConvert(), errorHandler);
    }

    /**
     * Like the two-argument form, but the LiveData is given defaultValue when it first becomes
     * active, before the subscription starts.
     */
    @NonNull
    public static <T> LiveData<T> fromObservable(
            @NonNull Observable<T> observable, @NonNull ErrorHandler<T> errorHandler, T defaultValue
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observable, errorHandler, defaultValue}, null, changeQuickRedirect, true, 12685,
                new Class[]{Observable.class, ErrorHandler.class, Object.class});
        if (proxyResult.isSupported) {
            return (LiveData<T>) proxyResult.result;
        }
        return fromObservable(observable, Converters.directConvert(), errorHandler, defaultValue);
    }

    @NonNull
    public static <T> LiveData<T> fromPublisher(
            @NonNull Publisher<T> publisher, @NonNull ErrorHandler<T> errorHandler, T defaultValue
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publisher, errorHandler, defaultValue}, null, changeQuickRedirect, true, 12689,
                new Class[]{Publisher.class, ErrorHandler.class, Object.class});
        if (proxyResult.isSupported) {
            return (LiveData<T>) proxyResult.result;
        }
        return fromPublisher(publisher, Converters.directConvert(), errorHandler, defaultValue);
    }

    @NonNull
    public static <I, O> LiveData<O> fromObservable(
            @NonNull Observable<I> observable, @NonNull Function<I, O> converter, @NonNull ErrorHandler<O> errorHandler
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observable, converter, errorHandler}, null, changeQuickRedirect, true, 12686,
                new Class[]{Observable.class, Function.class, ErrorHandler.class});
        if (proxyResult.isSupported) {
            return (LiveData<O>) proxyResult.result;
        }
        // An Observable has no backpressure, so toFlowable with BUFFER queues items rather than
        // dropping any; with the unbounded request made in onSubscribe, items are drained as they
        // arrive.
        return fromPublisher(observable.toFlowable(BackpressureStrategy.BUFFER), converter, errorHandler);
    }

    @NonNull
    public static <I, O> LiveData<O> fromPublisher(
            @NonNull Publisher<I> publisher, @NonNull Function<I, O> converter, @NonNull ErrorHandler<O> errorHandler
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publisher, converter, errorHandler}, null, changeQuickRedirect, true, 12690,
                new Class[]{Publisher.class, Function.class, ErrorHandler.class});
        if (proxyResult.isSupported) {
            return (LiveData<O>) proxyResult.result;
        }
        // Without a default the InitValue does nothing, so the LiveData stays unset until the
        // publisher emits its first item.
        return fromPublisher(
                publisher,
                converter,
                errorHandler,
                new InitValue<O>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(LiveDataPublisher<O> liveDataPublisher) {
                    }
                });
    }

    @NonNull
    public static <I, O> LiveData<O> fromObservable(
            @NonNull Observable<I> observable,
            @NonNull Function<I, O> converter,
            @NonNull ErrorHandler<O> errorHandler,
            O defaultValue
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observable, converter, errorHandler, defaultValue}, null, changeQuickRedirect, true, 12687,
                new Class[]{Observable.class, Function.class, ErrorHandler.class, Object.class});
        if (proxyResult.isSupported) {
            return (LiveData<O>) proxyResult.result;
        }
        // Same BUFFER conversion as above, with defaultValue carried through to the Publisher
        // overload.
        return fromPublisher(observable.toFlowable(BackpressureStrategy.BUFFER), converter, errorHandler, defaultValue);
    }

    @NonNull
    public static <I, O> LiveData<O> fromPublisher(
            @NonNull Publisher<I> publisher,
            @NonNull Function<I, O> converter,
            @NonNull ErrorHandler<O> errorHandler,
            O defaultValue
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publisher, converter, errorHandler, defaultValue}, null, changeQuickRedirect, true, 12691,
                new Class[]{Publisher.class, Function.class, ErrorHandler.class, Object.class});
        if (proxyResult.isSupported) {
            return (LiveData<O>) proxyResult.result;
        }
        // defaultValue is captured by the anonymous InitValue and applied on first activation,
        // before subscribing; a null default is still applied, making the value null rather than
        // unset.
        return fromPublisher(
                publisher,
                converter,
                errorHandler,
                new InitValue<O>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(LiveDataPublisher<O> liveDataPublisher) {
                        if (PatchProxy.proxy(new Object[]{liveDataPublisher}, this, changeQuickRedirect, false, 12693,
                                new Class[]{LiveDataPublisher.class}).isSupported) {
                            return;
                        }
                        liveDataPublisher.applyValue(defaultValue);
                    }
                }
        );
    }

    /**
     * Shared end point of all overloads; only this one takes an InitValue, which decides what
     * happens on first activation.
     */
    @NonNull
    private static <I, O> LiveData<O> fromPublisher(
            @NonNull Publisher<I> publisher,
            @NonNull Function<I, O> converter,
            @NonNull ErrorHandler<O> errorHandler,
            @NonNull InitValue<O> initOperator
    ) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{publisher, converter, errorHandler, initOperator}, null, changeQuickRedirect, true, 12692,
                new Class[]{Publisher.class, Function.class, ErrorHandler.class, InitValue.class});
        if (proxyResult.isSupported) {
            return (LiveData<O>) proxyResult.result;
        }
        return new CompleteLiveDataReactiveStreams.PublisherLiveData<>(publisher, converter, errorHandler, initOperator);
    }

    /**
     * LiveData backed by a Publisher that is also the LiveDataPublisher handed to InitValue and
     * ErrorHandler, so both can push values into it.
     */
    public static class PublisherLiveData<I, O> extends LiveData<O> implements LiveDataPublisher<O> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Lock and record of subscription state; every read or write of its fields happens inside
         * synchronized blocks on this object, since subscriber callbacks may arrive on other
         * threads.
         */
        final CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.PublisherStatus mPublisherStatus;
        private final Publisher<I> mPublisher;
        private final Function<I, O> mConverter;
        private final ErrorHandler<O> mErrorHandler;
        /**
         * Cleared after its first use in onActive, so the initial value is applied at most once
         * per instance.
         */
        private InitValue<O> mInitValue;

        PublisherLiveData(
                @NonNull Publisher<I> publisher,
                @NonNull Function<I, O> converter,
                @NonNull ErrorHandler<O> errorHandler,
                @NonNull InitValue<O> initOperator
        ) {
            mPublisher = publisher;
            mConverter = converter;
            mErrorHandler = errorHandler;
            mInitValue = initOperator;
            // Starts with no subscriber and not completed, so the first onActive subscribes.
            mPublisherStatus = new CompleteLiveDataReactiveStreams.PublisherLiveData.PublisherStatus((CompleteLiveDataReactiveStreams.PublisherLiveData.LiveDataSubscriber)null, false);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void applyValue(@Nullable O data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12696, new Class[]{Object.class}).isSupported) {
                return;
            }
            // setValue must run on the main thread; from any other thread postValue hands the
            // value over, and several posts made before the main thread runs deliver only the last
            // one.
            if (ArchTaskExecutor.getInstance().isMainThread()) {
                setValue(data);
            } else {
                postValue(data);
            }
        }

        @Override
        public void onActive() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12694, new Class[0]).isSupported) {
                return;
            }
            super.onActive();
            // Runs before subscribing so the initial value is set first; a publisher that emits
            // synchronously on subscribe then overwrites it.
            if (mInitValue != null) {
                mInitValue.accept(this);
                mInitValue = null;
            }

            synchronized (mPublisherStatus) {
                // A completed stream is never subscribed again, so a completed LiveData keeps its
                // last value across later activations.
                if (mPublisherStatus.completed) {
                    return;
                }

                // A fresh subscriber per activation lets callbacks from an earlier, cancelled
                // subscriber be recognized by identity and ignored.
                final CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.LiveDataSubscriber subscriber = new CompleteLiveDataReactiveStreams.PublisherLiveData.LiveDataSubscriber();
                mPublisherStatus.subscriber = subscriber;
                mPublisherStatus.completed = false;

                // Subscribing while holding the lock means a publisher that completes or fails
                // synchronously inside subscribe finds the status already pointing at this
                // subscriber; the monitor is reentrant on the same thread.
                mPublisher.subscribe(subscriber);
            }
        }

        @Override
        public void onInactive() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12695, new Class[0]).isSupported) {
                return;
            }
            super.onInactive();
            synchronized (mPublisherStatus) {
                // Only a live subscription is cancelled. After completion the subscriber is
                // already null, so completed stays true and the stream is not restarted; resetting
                // completed here lets the next onActive subscribe anew.
                final CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.LiveDataSubscriber subscriber = mPublisherStatus.subscriber;
                if (subscriber != null) {
                    subscriber.cancelSubscription();
                    mPublisherStatus.subscriber = null;
                    mPublisherStatus.completed = false;
                }
            }

        }

        /**
         * Mutable holder of the current subscriber and the completion flag; equality and hash use
         * these two fields.
         */
        public final class PublisherStatus {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Nullable
            CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.LiveDataSubscriber subscriber;
            boolean completed;

            PublisherStatus(@Nullable CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.LiveDataSubscriber subscriber, boolean completed) {
                this.subscriber = subscriber;
                this.completed = completed;
            }

            /**
             * Equal when completed matches and the subscriber is the same instance; the class
             * check is exact and ignores type arguments.
             */
            public boolean equals(Object o) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 12702,
                        new Class[]{Object.class});
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                if (this == o) {
                    return true;
                } else if (o != null && PublisherStatus.class == o.getClass()) {
                    CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.PublisherStatus that = (CompleteLiveDataReactiveStreams.PublisherLiveData<I, O>.PublisherStatus)o;
                    return this.completed == that.completed && Objects.equals(this.subscriber, that.subscriber);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12703,
                        new Class[0]);
                if (proxyResult.isSupported) {
                    return (Integer) proxyResult.result;
                }
                return Objects.hash(this.subscriber, this.completed);
            }

            @NonNull
            public String toString() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12704,
                        new Class[0]);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                return "PublisherStatus{subscriber=" + this.subscriber + ", completed=" + this.completed + '}';
            }
        }

        /**
         * Receives the stream for one activation; as an AtomicReference it holds the Subscription,
         * set once in onSubscribe.
         */
        public final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<I> {
            public static ChangeQuickRedirect changeQuickRedirect;
            LiveDataSubscriber() {
            }

            /**
             * Cancels the stored subscription if one has arrived; the reference itself is kept.
             */
            void cancelSubscription() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12700, new Class[0]).isSupported) {
                    return;
                }
                Subscription subscription = (Subscription)this.get();
                if (subscription != null) {
                    subscription.cancel();
                }
            }

            public void onSubscribe(Subscription subscription) {
                if (PatchProxy.proxy(new Object[]{subscription}, this, changeQuickRedirect, false, 12697,
                        new Class[]{Subscription.class}).isSupported) {
                    return;
                }
                // Only the first subscription is kept and asked for unbounded items; any later one
                // is cancelled at once, since a Reactive Streams subscriber accepts a single
                // subscription.
                if (this.compareAndSet(null, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                } else {
                    subscription.cancel();
                }

            }

            public void onNext(@Nullable I data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12698,
                        new Class[]{Object.class}).isSupported) {
                    return;
                }
                // Conversion runs on whichever thread emits; applyValue then picks setValue or
                // postValue.
                applyValue(mConverter.apply(data));
            }

            @SuppressLint({"RestrictedApi"})
            public void onError(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 12699,
                        new Class[]{Throwable.class}).isSupported) {
                    return;
                }
                synchronized (mPublisherStatus) {
                    // Only the current subscriber may reset the status; completed stays false, so
                    // unlike after onComplete the next activation subscribes again.
                    if (mPublisherStatus.subscriber == this) {
                        mPublisherStatus.subscriber = null;
                        mPublisherStatus.completed = false;
                    }
                }

                // The handler is always invoked on the main thread, whatever thread reported the
                // error, and receives this LiveData so it can set a fallback value.
                ArchTaskExecutor.getInstance().executeOnMainThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12701, new Class[0]).isSupported) {
                            return;
                        }
                        mErrorHandler.accept(CompleteLiveDataReactiveStreams.PublisherLiveData.this, throwable);
                    }
                });
            }

            public void onComplete() {
                // Marks the stream finished for the current subscriber only; onActive then skips
                // resubscribing and onInactive has nothing to cancel.
                synchronized (mPublisherStatus) {
                    if (mPublisherStatus.subscriber == this) {
                        mPublisherStatus.subscriber = null;
                        mPublisherStatus.completed = true;
                    }
                }
            }
        }
    }

    /**
     * Hook run once, on the LiveData's first activation, with the LiveData itself as the target
     * for an initial value.
     */
    public interface InitValue<T> {
        void accept(LiveDataPublisher<T> liveDataPublisher);
    }
}
