package com.eltatro.base.ext

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores clicks coming within intervalMillis of the last one it let
 * through on this view, e.g. with 400 a double tap runs onClick once.
 */
fun View.setDebouncedClickListener(intervalMillis: Long, onClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            onClick(view)
        }
    }
}
