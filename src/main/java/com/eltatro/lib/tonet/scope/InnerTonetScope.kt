package com.eltatro.lib.tonet.scope

import androidx.lifecycle.LifecycleOwner

import json.JsonBuilder

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import network.RequestOptions

open class InnerTonetScope(lifecycleOwner: LifecycleOwner?) : AndroidScope(lifecycleOwner) {
    private val handler: RequestOptions.() -> Unit
    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend InnerTonetScope.() -> Unit): Job {
        // Passes this scope explicitly so the block runs with InnerTonetScope as its receiver.
        return super.launchInScope(context) { block(this@InnerTonetScope) }
    }

    fun <T> async(context: CoroutineContext = EmptyCoroutineContext, block: suspend InnerTonetScope.() -> T): Deferred<T> {
        return super.asyncInScope(context) { block(this@InnerTonetScope) }
    }

    /**
     * The default handler is a no-op, so requests get no extra options unless a subclass overrides
     * this.
     */
    open fun getHandler(): RequestOptions.() -> Unit {
        return handler
    }

    init {
        handler = {}
    }

    fun createConfig(): JsonBuilder {
        return JsonBuilder().newBuilder()
    }
}
