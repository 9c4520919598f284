/*
 * Makes a view follow a finger drag while reporting touch start, release and taps through
 * callbacks, and turns a view property into a flow sampled before each draw. Each scroll event
 * moves the view so its center sits at the finger's raw position.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.GestureDetectorCompat

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

fun View.draggable(onTouchStart: () -> Unit, onTouchEnd: () -> Unit, onClick: () -> Unit = {}) = gestureDetect(this, onTouchStart, onTouchEnd, onClick) { x, y -> moveBy(this, x, y) }

@SuppressLint("ClickableViewAccessibility")
private fun gestureDetect(view: View, onTouchStart: () -> Unit, onTouchEnd: () -> Unit, onClick: () -> Unit, onMove: (Float, Float) -> Unit) {
    val listener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here makes the touch listener accept ACTION_DOWN, so the rest of the
        // gesture is delivered.
        override fun onDown(e: MotionEvent): Boolean {
            onTouchStart()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Any exception thrown while moving is swallowed so the gesture keeps going.
            runCatching { onMove(e2.rawX, e2.rawY) }
            return true
        }
    }
    val detector = GestureDetectorCompat(view.context, listener)

    view.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            onTouchEnd()
        }
        detector.onTouchEvent(event)
    }
}

// Centers the view on the given raw screen coordinates.
private fun moveBy(target: View, rawX: Float, rawY: Float) {
    // For a 100-pixel-wide view at rawX 300, x becomes 250.
    val widthOffset = target.width / 2f
    val heightOffset = target.height / 2f
    target.x = rawX - widthOffset
    target.y = rawY - heightOffset
}

fun <T> View.propertyFlow(property: View.() -> T) = callbackFlow<T> {
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Returning true lets the frame draw, and repeated values are dropped by
            // distinctUntilChanged.
            trySend(property())
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
    // The listener is removed once the collector cancels.
    awaitClose {
        viewTreeObserver.removeOnPreDrawListener(listener)
    }
}.distinctUntilChanged()
