package com.eltatro.lib.tonet.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Coroutine scope on the main thread that ends with its lifecycle owner's destroy (or when
 * cancelScope is called). A failed request in one coroutine does not cancel the others.
 */
open class AndroidScope(lifecycleOwner: LifecycleOwner? = null) : CoroutineScope, Closeable {

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    init {
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    cancelScope()
                }
            }
        })
    }

    protected fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        beforeLaunch()
        return launch(context, block = block)
    }

    protected fun <T> asyncInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = async(context, block = block)

    /**
     * Runs on the caller's thread before a launch starts its coroutine.
     */
    protected open fun beforeLaunch() {
    }

    open fun cancelScope() {
        cancel()
    }

    override fun close() {
        cancelScope()
    }
}

/**
 * Runs the block in this scope with the scope as receiver.
 */
fun InnerTonetScope.launchInScope(block: suspend InnerTonetScope.() -> Unit): Job = launch { block() }
