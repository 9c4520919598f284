/*
 * Kotlin helpers that adapt androidx LiveData transformations to plain lambdas, build and convert
 * MutableLiveData, and turn Reactive Streams Publishers and RxJava Observables into LiveData. map
 * and switchMap wrap the lambda in an androidx Function and hand it to Transformations. The
 * conversion functions delegate to LiveDataTransformations and CompleteLiveDataReactiveStreams,
 * with ErrorHandlers.defaultErrorHandler() as the default error handler.
 */
package com.ctrip.ibu.framework.common.arch.livedata

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import org.reactivestreams.Publisher
import io.reactivex.Observable

public fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> {
    return Transformations.map(this, Function<X, Y> { body(it) })
}

public fun <X, Y> LiveData<X>.switchMap(body: (X) -> LiveData<Y>): LiveData<Y> {
    return Transformations.switchMap(this, Function<X, LiveData<Y>> { body(it) })
}

public fun <T> MutableLiveData<T>.postValueIfNew(newValue: T) {
    // The check uses equals against the value already set, not against one still waiting from an
    // earlier postValue, so two quick posts of the same value can both go through.
    if(value != newValue) postValue(newValue)
}

public fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> {
    // setValue runs at once, so observers see the initial value on their first emission, and this
    // must be called on the main thread.
    return MutableLiveData<T>().also { it.value = value }
}

public fun <X> LiveData<X>.toImmutableLiveData(): LiveData<X> {
    return LiveDataTransformations.toImmutableLiveData(this)
}

public fun <X> LiveData<X>.toMutableLiveData(): MutableLiveData<X> {
    return LiveDataTransformations.toMutableLiveData(this)
}

public fun <I, O> Publisher<I>.toLiveData(initValue: O?, convert: Function<I, O>, errorHandler: ErrorHandler<O> = ErrorHandlers.defaultErrorHandler()
): LiveData<O> {
    return CompleteLiveDataReactiveStreams.fromPublisher(this, convert, errorHandler, initValue)
}

public fun <T> Publisher<T>.toLiveData(errorHandler: ErrorHandler<T> = ErrorHandlers.defaultErrorHandler()): LiveData<T> {
    return CompleteLiveDataReactiveStreams.fromPublisher(this, errorHandler)
}

public fun <I, O> Observable<I>.toLiveData(initValue: O?, convert: Function<I, O>, errorHandler: ErrorHandler<O> = ErrorHandlers.defaultErrorHandler()
): LiveData<O> {
    return CompleteLiveDataReactiveStreams.fromObservable(this, convert, errorHandler, initValue)
}

public fun <T> Observable<T>.toLiveData(errorHandler: ErrorHandler<T> = ErrorHandlers.defaultErrorHandler()): LiveData<T> {
    return CompleteLiveDataReactiveStreams.fromObservable(this, errorHandler)
}
