/*
 * A singleton handler that forwards both exception handling and every context-element operation to
 * one private CoroutineErrorLogger.
 */
package com.ctrip.ibu.framework.common.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

object DefaultCoroutineExceptionHandler : CoroutineExceptionHandler {

    /**
     * Using the CoroutineExceptionHandler key lets context[CoroutineExceptionHandler] find this
     * handler.
     */
    private val delegate = CoroutineErrorLogger(CoroutineExceptionHandler)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        delegate.handleException(context, exception)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return delegate.fold(initial, operation)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return delegate[key]
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return delegate.minusKey(key)
    }

    /**
     * Because the call is delegated, the combined context holds the delegate logger rather than
     * this object.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return delegate.plus(context)
    }

    override val key: CoroutineContext.Key<*>
        get() {
            return delegate.key
        }
}
