/*
 * Helpers for a PopupWindow: measureContentSize reports the content view's natural size for
 * choosing offsets, and showAt places the popup at an anchor's screen position and dismisses it
 * when the calling coroutine is cancelled.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.annotation.SuppressLint
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.eltatro.train.R
import kotlinx.coroutines.awaitCancellation

fun PopupWindow.measureContentSize(): Size {
    // Without a content view the size is 0 by 0.
    val contentView = contentView ?: return Size(0, 0)
    contentView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return Size(contentView.measuredWidth, contentView.measuredHeight)
}

// Shows the popup relative to the anchor's screen position and keeps it open until the coroutine is cancelled.
suspend fun PopupWindow.showAt(
    anchor: View,
    offsetX: Int,
    offsetY: Int,
    @SuppressLint("RtlHardcoded") gravity: Int = Gravity.TOP or Gravity.LEFT
) {
    try {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        animationStyle = R.style.Flight_AnimFadeIn150
        // Offsets add to the anchor's top-left screen point: anchor at (100, 400) with offsetY 40
        // gives (100, 440).
        showAtLocation(anchor, gravity, x + offsetX, y + offsetY)
        awaitCancellation()
    } finally {
        runCatching {
            dismiss()
        }
    }
}
