package com.ctrip.ibu.framework.common.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A [kotlinx.coroutines.CoroutineScope] tied to a lifecycle that launches blocks
 * once the lifecycle reaches a given state.
 */
interface LifecycleCoroutineSafeScope : CoroutineScope {

    /**
     * One exception to a scope function is that invocations return a [Job], thus allowing
     * manual lifecycle management if required
     *
     * @see [androidx.lifecycle.whenCreated]
     */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job

    /**
     * One exception to a scope function is that invocations return a [Job], thus allowing
     * manual lifecycle management if required
     *
     * @see [androidx.lifecycle.whenStarted]
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job

    /**
     * One exception to a scope function is that invocations return a [Job], thus allowing
     * manual lifecycle management if required
     *
     * @see [androidx.lifecycle.whenResumed]
     */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job
}
