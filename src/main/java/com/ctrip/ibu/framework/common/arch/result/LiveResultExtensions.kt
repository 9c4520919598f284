/*
 * Adapts Reactive Streams Publishers and RxJava Observables into LiveData holding LiveResult
 * values. Each adapter passes toLiveData an initial value (Loading by default), a convert function
 * applied to each emitted item (by default wrapping it in Success) and an ErrorHandler for
 * failures (by default publishing an Error). The overloads without a converter delegate to the
 * converting ones with the shared default converter. The default handler and converter are single
 * shared objects cast to whatever generic type the caller needs.
 */
@file:JvmName("LiveResultExtensions")

package com.ctrip.ibu.framework.common.arch.result

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import org.reactivestreams.Publisher

import com.ctrip.ibu.framework.common.arch.livedata.ErrorHandler
import com.ctrip.ibu.framework.common.arch.livedata.LiveDataPublisher
import com.ctrip.ibu.framework.common.arch.livedata.toLiveData

import io.reactivex.Observable

private val DEFAULT_ERROR_HANDLER: ErrorHandler<LiveResult<*>> =
    object : ErrorHandler<LiveResult<*>> {
        override fun accept(
            publisher: LiveDataPublisher<LiveResult<*>>,
            e: Throwable?
        ) {
            // This requires a non-null throwable: a null one throws NullPointerException instead
            // of publishing an Error.
            publisher.applyValue(LiveResult.Error(e!!))
        }
    }

/**
 * One instance serves every T. The unchecked cast works because generics are erased at runtime and
 * the handler only wraps the throwable, never reading a T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> defaultErrorHandler(): ErrorHandler<LiveResult<T>> =
    DEFAULT_ERROR_HANDLER as ErrorHandler<LiveResult<T>>

// Wraps every emitted value in a successful result.
private val DEFAULT_CONVERT: Function<Any?, LiveResult<*>> =
    object : Function<Any?, LiveResult<*>> {
        override fun apply(input: Any?): LiveResult<*> {
            return LiveResult.Success(input)
        }
    }

@Suppress("UNCHECKED_CAST")
private fun <T> defaultConvert(): Function<T, LiveResult<T>> =
    DEFAULT_CONVERT as Function<T, LiveResult<T>>

fun <T> Publisher<T>.toLiveResult(
    initValue: LiveResult<T> = LiveResult.Loading(),
    errorHandler: ErrorHandler<LiveResult<T>> = defaultErrorHandler()
): LiveData<LiveResult<T>> {
    // With the default converter, an emitted value v arrives as Success(v).
    return toLiveResult(defaultConvert(), initValue, errorHandler)
}

fun <I, O> Publisher<I>.toLiveResult(
    convert: Function<I, LiveResult<O>>,
    initValue: LiveResult<O> = LiveResult.Loading(),
    errorHandler: ErrorHandler<LiveResult<O>> = defaultErrorHandler()
): LiveData<LiveResult<O>> {
    return toLiveData(initValue, convert, errorHandler)
}

fun <T> Observable<T>.toLiveResult(
    initValue: LiveResult<T> = LiveResult.Loading(),
    errorHandler: ErrorHandler<LiveResult<T>> = defaultErrorHandler()
): LiveData<LiveResult<T>> {
    // This mirrors the Publisher overload: each emitted value is wrapped as Success.
    return toLiveResult(defaultConvert(), initValue, errorHandler)
}

fun <I, O> Observable<I>.toLiveResult(
    convert: Function<I, LiveResult<O>>,
    initValue: LiveResult<O> = LiveResult.Loading(),
    errorHandler: ErrorHandler<LiveResult<O>> = defaultErrorHandler()
): LiveData<LiveResult<O>> {
    return toLiveData(initValue, convert, errorHandler)
}
