/*
 * Suspends a coroutine until a lifecycle state matches: await needs that exact state, and
 * awaitAtLeast accepts it or any later one. Both go through awaitBy, which returns at once on a
 * match or else waits on a self-removing observer. The Fragment helpers suspend until the first
 * non-null view lifecycle owner appears, or read that owner's current state.
 */
@file:JvmName("AwaitViewLifecycleOwnerKt")

package com.ctrip.ibu.framework.common.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

suspend fun LifecycleOwner.await(state: Lifecycle.State) =
    awaitBy(this, { it == state })

suspend fun LifecycleOwner.awaitAtLeast(state: Lifecycle.State) =
    awaitBy(this, { it >= state })

// Suspends until the lifecycle state of the owner satisfies the given block.
private suspend fun awaitBy(owner: LifecycleOwner, block: (Lifecycle.State) -> Boolean) {
    val currentState = owner.lifecycle.currentState
    if (block(currentState)) return

    suspendCancellableCoroutine { cont ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                val currentState = source.lifecycle.currentState
                if (block(currentState)) {
                    // Removing the observer before resuming stops later events from resuming the
                    // continuation a second time.
                    source.lifecycle.removeObserver(this)
                    cont.resume(Unit)
                }
            }
        }
        // Detaches the observer if the waiting coroutine is cancelled first.
        cont.invokeOnCancellation {
            owner.lifecycle.removeObserver(observer)
        }
        // Registration replays catch-up events, so a state reached after the earlier check is
        // still seen.
        owner.lifecycle.addObserver(observer)
    }
}

suspend fun Fragment.awaitViewLifecycleOwner(): LifecycleOwner =
    viewLifecycleOwnerLiveData.asFlow().filterNotNull().first()

/**
 * Null while the fragment has no view lifecycle owner.
 */
fun Fragment.getCurrentViewState(): Lifecycle.State? =
    viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
