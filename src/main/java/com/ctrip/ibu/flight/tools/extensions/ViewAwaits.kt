/*
 * Suspends a coroutine until a view has finished layout, and optionally until it also has a
 * positive size, by checking once on the main thread and otherwise rechecking after each global
 * layout pass.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.util.Size
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

suspend fun View.awaitGlobalLayout() {
    // Resumes with Unit only when the view has been laid out and has no pending layout request.
    awaitGlobalLayoutUntil(this) { if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) Unit else null }
}

/**
 * Also requires a width and height above zero, so a laid-out 0x0 view keeps waiting.
 */
suspend fun View.awaitValidSize(): Size {
    return awaitGlobalLayoutUntil(this) {
        val layout = ViewCompat.isLaidOut(it) && !it.isLayoutRequested
        val width = it.width
        val height = it.height
        if (layout && width > 0 && height > 0) Size(width, height) else null
    }
}

// Evaluates block on the main thread, then again after each global layout, until it yields a non-null value.
private suspend fun <V : View, R : Any> awaitGlobalLayoutUntil(
    view: V,
    block: (V) -> R?
): R {
    // Main.immediate runs at once when already on the main thread, so a ready view returns without
    // waiting for a dispatch.
    return withContext(Dispatchers.Main.immediate) {
        block(view) ?: suspendCancellableCoroutine { c ->
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = block(view)
                    if (r != null) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        c.resume(r)
                    }
                }
            }
            // Removing the listener on cancellation keeps it from outliving the coroutine and
            // resuming it later.
            c.invokeOnCancellation {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
