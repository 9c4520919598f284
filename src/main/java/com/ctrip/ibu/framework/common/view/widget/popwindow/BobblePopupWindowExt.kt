/*
 * Extension that shows a BubblePopupWindow above an IBUCaptchaInputCodeView, centred over the
 * input item at the view's anchor position. It converts the view's window position plus the anchor
 * offset into a point, then measures the popup content so it can sit centred and just above that
 * point.
 */
package com.ctrip.ibu.framework.common.view.widget.popwindow

import android.view.Gravity
import android.view.View
import com.ctrip.ibu.framework.common.view.widget.gridpasswordview.IBUCaptchaInputCodeView
import kotlin.math.roundToInt

fun BubblePopupWindow.showAt(parent: IBUCaptchaInputCodeView) {
    // A negative anchorBubbleX gives null, so nothing is shown; otherwise half an item width is
    // added to reach the item's centre, e.g. anchor 100 and itemWidth 40 give 120.
    val anchorX = parent.anchorBubbleX.takeIf { it >= 0f }?.plus(parent.itemWidth / 2)
    anchorX?.let {
        val location = IntArray(2)
        // Window coordinates match what showAtLocation expects for a window-relative position.
        parent.getLocationInWindow(location)
        val (xPos, yPos) = location
        awaitShowAt(parent, xPos + it.roundToInt(), yPos)
    }
}

// Shows the popup horizontally centred on x, with its bottom edge at y
private fun BubblePopupWindow.awaitShowAt(parent: View, x: Int, y: Int) {
    val pushView = contentView ?: return
    // Both specs are UNSPECIFIED, so the content reports its natural size before the popup is
    // shown.
    pushView.measure(0, 0)
    showAtLocation(
        parent,
        Gravity.NO_GRAVITY,
        x - pushView.measuredWidth / 2,
        y - pushView.measuredHeight
    )
}
