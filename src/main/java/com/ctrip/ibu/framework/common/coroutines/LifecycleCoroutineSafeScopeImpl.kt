/*
 * Launches each block as a child of the lifecycle's coroutine scope, with the default exception
 * handler added. Inside that coroutine it waits via whenCreated, whenStarted or whenResumed until
 * the lifecycle reaches that state.
 */
package com.ctrip.ibu.framework.common.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class LifecycleCoroutineSafeScopeImpl(private val lifecycle: Lifecycle)
    : LifecycleCoroutineSafeScope, CoroutineScope {

    private val scope = lifecycle.coroutineScope + DefaultCoroutineExceptionHandler

    override fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        // launch here uses coroutineContext below, so the returned Job belongs to the lifecycle
        // scope and can also be cancelled by hand.
        return launch { lifecycle.whenCreated(block) }
    }

    override fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { lifecycle.whenStarted(block) }
    }

    override fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { lifecycle.whenResumed(block) }
    }

    override val coroutineContext: CoroutineContext
        get() {
            return scope.coroutineContext
        }
}
