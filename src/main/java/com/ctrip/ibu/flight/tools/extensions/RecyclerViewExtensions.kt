/*
 * Suspending and Flow helpers that let coroutines wait on RecyclerView and view events.
 * awaitAnimationFrame suspends until the view's next animation frame, and awaitScrollEnd uses it
 * before waiting for the scroll state to become idle. changeFlow turns adapter data-observer
 * callbacks into a Flow of timestamps. smoothSnapToPosition starts a smooth scroll whose target
 * item is aligned by snapMode. changeFlow and smoothSnapToPosition first ask PatchProxy, and when
 * it reports support they skip their own body.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Hot-patch hook checked before each function body runs: the package's changeQuickRedirect
// (FlightFunctionExtension.kt)

suspend fun View.awaitAnimationFrame() {
    AppMethodBeat.i(3609)
    // The continuation resumes only when the view runs the posted runnable on its next animation
    // frame. Cancelling removes the runnable, so a cancelled wait is not resumed later.
    suspendCancellableCoroutine { continuation ->
        val inner = Runnable {
            AppMethodBeat.i(3595)
            continuation.resume(Unit)
            AppMethodBeat.o(3595)
        }
        continuation.invokeOnCancellation {
            AppMethodBeat.i(3594)
            removeCallbacks(inner)
            AppMethodBeat.o(3594)
        }
        postOnAnimation(inner)
    }
    AppMethodBeat.o(3609)
}

suspend fun RecyclerView.awaitScrollEnd() {
    AppMethodBeat.i(3607)
    // Waiting one frame lets a scroll requested just before this call move the state off idle;
    // without it the check below could see idle and return before scrolling begins.
    this.awaitAnimationFrame()
    if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
        AppMethodBeat.o(3607)
        return
    }
    // Cancelling the wait also stops the scroll, so the list does not keep moving after the caller
    // gave up.
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            AppMethodBeat.i(3596)
            this@awaitScrollEnd.stopScroll()
            AppMethodBeat.o(3596)
        }
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                AppMethodBeat.i(3597)
                // Dragging and settling changes are ignored, and only reaching idle resumes. The
                // listener removes itself so it resumes just once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    continuation.resume(Unit)
                }
                AppMethodBeat.o(3597)
            }
        })
    }
    AppMethodBeat.o(3607)
}

fun RecyclerView.Adapter<*>.changeFlow(): Flow<Long> {
    AppMethodBeat.i(3608)
    val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 4357, arrayOf<Class<*>>(RecyclerView.Adapter::class.java))
    if (proxy.isSupported) {
        AppMethodBeat.o(3608)
        return proxy.result as Flow<Long>
    }
    // Each collection registers its own observer, and awaitClose unregisters it when the collector
    // cancels or the flow closes.
    val flow = callbackFlow<Long> {
        val listener = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                AppMethodBeat.i(3598)
                // trySend does not suspend; if the channel buffer is full or closed, this
                // timestamp is dropped without an error.
                trySend(System.currentTimeMillis())
                AppMethodBeat.o(3598)
            }

            // Every range and policy callback forwards to onChanged, so the flow reports only when
            // a change happened, not where. For example, inserting 3 items at position 5 emits a
            // single timestamp.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                AppMethodBeat.i(3600)
                onChanged()
                AppMethodBeat.o(3600)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                AppMethodBeat.i(3599)
                onChanged()
                AppMethodBeat.o(3599)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                AppMethodBeat.i(3601)
                onChanged()
                AppMethodBeat.o(3601)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                AppMethodBeat.i(3602)
                onChanged()
                AppMethodBeat.o(3602)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                AppMethodBeat.i(3603)
                onChanged()
                AppMethodBeat.o(3603)
            }

            override fun onStateRestorationPolicyChanged() {
                AppMethodBeat.i(3604)
                onChanged()
                AppMethodBeat.o(3604)
            }
        }
        this@changeFlow.registerAdapterDataObserver(listener)
        awaitClose { this@changeFlow.unregisterAdapterDataObserver(listener) }
    }
    AppMethodBeat.o(3608)
    return flow
}

fun RecyclerView.smoothSnapToPosition(
    position: Int,
    snapMode: Int = LinearSmoothScroller.SNAP_TO_START
) {
    AppMethodBeat.i(3610)
    if (PatchProxy.proxy(
            arrayOf<Any?>(this, position, snapMode), null, changeQuickRedirect, true, 4359,
            arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java, Int::class.java)
        ).isSupported
    ) {
        AppMethodBeat.o(3610)
        return
    }
    val smoothScroller = object : LinearSmoothScroller(context) {
        // The same mode is used on both axes, so the call works for horizontal and vertical
        // layouts alike.
        override fun getHorizontalSnapPreference(): Int = snapMode
        override fun getVerticalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    // If no layout manager is attached, the safe call skips the scroll and nothing moves.
    layoutManager?.startSmoothScroll(smoothScroller)
    AppMethodBeat.o(3610)
}
