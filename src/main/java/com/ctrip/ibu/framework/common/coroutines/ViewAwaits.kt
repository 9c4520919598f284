/*
 * Suspends a coroutine until a view has been laid out, until its next layout pass, or until it has
 * positive width and height. Each waiting function registers a one-shot listener. The listener
 * removes itself when it fires and is also removed if the coroutine is cancelled, so the view
 * keeps no stale listener.
 */
package com.ctrip.ibu.framework.common.coroutines

import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun View.awaitLayout() {
    // Returns at once when a layout exists and none is pending.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) return
    awaitNextLayout()
}

public suspend fun View.awaitNextLayout() {
    return suspendCancellableCoroutine { cont ->
            val listener = object : View.OnLayoutChangeListener {
                public override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing itself first keeps later layouts from resuming the continuation
                    // again.
                    view.removeOnLayoutChangeListener(this)
                    cont.resume(Unit)
                }
            }

            cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
            addOnLayoutChangeListener(listener)
        }
}

public suspend fun View.awaitPositiveSize(): Size {
    val laidOut = ViewCompat.isLaidOut(this) && !isLayoutRequested
    val w = width
    val h = height
    if (laidOut && w > 0 && h > 0) return Size(w, h)
    return suspendCancellableCoroutine { cont ->
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            public override fun onGlobalLayout() {
                val w2 = width
                val h2 = height
                // A pass that still gives a zero size, such as 0x120, keeps the listener
                // registered for a later layout.
                if (w2 <= 0 || h2 <= 0) return
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                cont.resumeWithSafely(Result.success(Size(w2, h2)))
            }
        }

        cont.invokeOnCancellation { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
