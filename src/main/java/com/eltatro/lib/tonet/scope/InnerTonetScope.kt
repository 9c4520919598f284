/*
 * Runs coroutines on an AndroidScope bound to an optional LifecycleOwner, with this scope as each
 * block's receiver. Only launch sends non-cancellation failures to the error handler set by
 * onError, and async never consults it. Request configuration is a RequestOptions lambda that does
 * nothing unless a subclass overrides getCustomConfig or getHandler.
 */
package com.eltatro.lib.tonet.scope

import androidx.lifecycle.LifecycleOwner

import json.JsonBuilder

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import network.RequestOptions

open class InnerTonetScope(private val lifecycleOwner: LifecycleOwner?) : AndroidScope(lifecycleOwner) {
    private val handler: RequestOptions.() -> Unit
    /**
     * Null until onError is called, and each call replaces the previous handler.
     */
    private var errorHandler: ((Throwable) -> Unit)? = null

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend InnerTonetScope.(InnerTonetScope) -> Unit): Job {
        // Passes this scope explicitly so the block runs with InnerTonetScope as its receiver.
        // A failure goes to the handler set by onError; without one it is rethrown.
        return super.launchInScope(context) {
            try {
                block(this@InnerTonetScope, this@InnerTonetScope)
            } catch (e: CancellationException) {
                // Rethrown first so that cancellation is never treated as a failure by the handler
                // below.
                throw e
            } catch (e: Throwable) {
                // invoke returns Unit, which is non-null, so the throw runs only when no handler
                // is set.
                errorHandler?.invoke(e) ?: throw e
            }
        }
    }

    fun onError(handler: (Throwable) -> Unit) {
        errorHandler = handler
    }

    fun setErrorHandler(handler: (Throwable) -> Unit) = onError(handler)

    fun owner(): LifecycleOwner? = lifecycleOwner

    open fun getCustomConfig(): RequestOptions.() -> Unit = handler

    /**
     * Returns the same lambda as getCustomConfig, so overriding that method also changes this
     * result.
     */
    fun defaultConfig(): (RequestOptions) -> Unit = getCustomConfig()

    fun <T> async(context: CoroutineContext = EmptyCoroutineContext, block: suspend InnerTonetScope.() -> T): Deferred<T> {
        return super.asyncInScope(context) { block(this@InnerTonetScope) }
    }

    open fun getHandler(): RequestOptions.() -> Unit {
        return handler
    }

    init {
        handler = {}
    }

    fun createConfig(): JsonBuilder {
        return JsonBuilder().newBuilder()
    }

    companion object {
        fun launch(scope: InnerTonetScope, block: suspend InnerTonetScope.(InnerTonetScope) -> Unit): Job =
            scope.launch(block = block)
    }
}
