/*
 * Suspending helpers for a fragment's view owner and for lifecycle states. awaitAtLeast and await
 * both go through awaitBy. awaitBy returns at once when the current state already meets the
 * condition. Otherwise it suspends until an observer sees a matching state, and removes that
 * observer on match or cancellation.
 */
package com.ctrip.ibu.framework.common.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 等待 [Fragment.getViewLifecycleOwnerLiveData] 出现非空的 [LifecycleOwner] 并返回它。
 *
 * 如果当前还没有，协程会被挂起。
 */
suspend fun Fragment.awaitViewLifecycleOwner(): LifecycleOwner {
    return viewLifecycleOwnerLiveData.asFlow().filterNotNull().first()
}

/**
 * [Fragment.getViewLifecycleOwnerLiveData] 当前状态
 */
fun Fragment.getCurrentViewState(): Lifecycle.State? =
    viewLifecycleOwnerLiveData.value?.lifecycle?.currentState

/**
 * 等待生命周期至少到某个状态，如果尚未达到，这个协程将会被挂起，直到生命周期至少到了该状态。
 *
 * 如果生命周期已经超出了该状态，则什么也不会发生。
 */
suspend fun LifecycleOwner.awaitAtLeast(state: Lifecycle.State) = awaitBy(this) {
    // For example, waiting for STARTED while RESUMED returns at once, since RESUMED compares
    // greater.
    it >= state
}

/**
 * 等待生命周期正好处于某个特定的状态。
 *
 * 如果当前不是这个状态，则协程会被挂起直到生命周期处于该状态。
 */
suspend fun LifecycleOwner.await(state: Lifecycle.State) = awaitBy(this) {
    // Exact match: await(CREATED) while RESUMED suspends until a stop brings the state back down
    // to CREATED.
    it == state
}


private suspend fun awaitBy(owner: LifecycleOwner, block: (Lifecycle.State) -> Boolean) {
    val currentState = owner.lifecycle.currentState
    // 如果当前状态并不包含在满足的范围中，等待生命周期变更
    if (!block(currentState)) {
        suspendCancellableCoroutine<Unit> { cont ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    val newState = source.lifecycle.currentState
                    if (block(newState)) {
                        source.lifecycle.removeObserver(this)
                        cont.resume(Unit)
                    }
                }
            }
            cont.invokeOnCancellation { owner.lifecycle.removeObserver(observer) }
            // Adding the observer replays events up to the current state, so a change between the
            // check above and this line is not missed.
            owner.lifecycle.addObserver(observer)
        }
    }
}
