/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so the item at a given adapter position
 * ends up centered on an anchor view's center along the list's orientation. Positions are compared
 * in screen coordinates, so the anchor may sit outside the list. The public entry point waits for
 * one layout pass if the list is not yet laid out, then hands off to an instant or an animated
 * path. The instant path first jumps the item's leading edge to the anchor center, then scrolls by
 * the gap between the two centers once the item's view exists.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Screen-space bounds: the top-left corner from getLocationOnScreen plus the current width and
 * height, so rects of views in different parents can be compared directly.
 */
private fun View.screenRect(): Rect {
    val loc = IntArray(2).also { getLocationOnScreen(it) }
    return Rect(loc[0], loc[1], loc[0] + width, loc[1] + height)
}

/**
 * 将 position 对应的 item 滚动到其中心与 anchor 中心对齐的位置（基于屏幕坐标）
 */
fun RecyclerView.scrollToCenter(
    position: Int, useAnim: Boolean,
    anchor: View = this
) {
    // Screen positions and sizes are not valid before layout, so the call waits for the next
    // layout change; the listener removes itself on its first callback so it fires once.
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                if (useAnim) {
                    scrollToCenterWithAnim(position, anchor)
                } else {
                    scrollToCenterNoAnim(position, anchor)
                }
            }
        })
        return
    }

    if (useAnim) {
        scrollToCenterWithAnim(position, anchor)
    } else {
        scrollToCenterNoAnim(position, anchor)
    }
}

private fun RecyclerView.scrollToCenterNoAnim(
    position: Int,
    anchor: View = this
) {
    // Any other layout manager makes the call return without scrolling.
    val lm = layoutManager as? LinearLayoutManager ?: return
    val vg = this@scrollToCenterNoAnim.screenRect()
    // When the anchor is the list itself, its rect is reused instead of measured again.
    val va = if (this == anchor) vg else anchor.screenRect()

    val gOffset: Int
    val aOffset: Int

    when (val orientation = lm.orientation) {
        RecyclerView.HORIZONTAL -> {
            gOffset = va.centerX()
            aOffset = vg.left
        }
        RecyclerView.VERTICAL -> {
            gOffset = va.centerY()
            aOffset = vg.top
        }
        else -> error("Unsupported orientation: $orientation")
    }

    // The offset is the anchor center relative to the list's leading edge, so this places the
    // item's leading edge, not its center, there; e.g. list left 0 and anchor centerX 540 put the
    // item's left edge at 540.
    lm.scrollToPositionWithOffset(position, gOffset - aOffset)

    // The centering correction needs the item's view at its new place, so it waits for a layout
    // pass if one is still pending after the jump.
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)

                // If the item has no attached view after layout, no correction is made and the
                // item stays edge-aligned.
                val v = lm.findViewByPosition(position)

                v?.screenRect()?.also { vp ->
                    val g: Int
                    val v: Int
                    when (val orientation = lm.orientation) {
                        RecyclerView.HORIZONTAL -> {
                            g = va.centerX()
                            v = vp.centerX()
                        }
                        RecyclerView.VERTICAL -> {
                            g = va.centerY()
                            v = vp.centerY()
                        }
                        else -> error("Unsupported orientation: $orientation")
                    }
                    // Continuing the example, a 200-px-wide item has centerX 640, so the offset is
                    // -100 and scrollBy(100, 0) moves it left until its center sits at 540.
                    val offset = g - v

                    val dx: Int
                    val dy: Int
                    when (val orientation = lm.orientation) {
                        RecyclerView.HORIZONTAL -> {
                            dx = offset
                            dy = 0
                        }
                        RecyclerView.VERTICAL -> {
                            dx = 0
                            dy = offset
                        }
                        else -> error("Unsupported orientation: $orientation")
                    }
                    scrollBy(-dx, -dy)
                }
            }
        })
        return
    }

    // The same correction runs at once when no layout is pending.
    val v = lm.findViewByPosition(position)

    v?.screenRect()?.also { vp ->
        val g: Int
        val v: Int
        when (val orientation = lm.orientation) {
            RecyclerView.HORIZONTAL -> {
                g = va.centerX()
                v = vp.centerX()
            }
            RecyclerView.VERTICAL -> {
                g = va.centerY()
                v = vp.centerY()
            }
            else -> error("Unsupported orientation: $orientation")
        }
        val offset = g - v

        val dx: Int
        val dy: Int
        when (val orientation = lm.orientation) {
            RecyclerView.HORIZONTAL -> {
                dx = offset
                dy = 0
            }
            RecyclerView.VERTICAL -> {
                dx = 0
                dy = offset
            }
            else -> error("Unsupported orientation: $orientation")
        }
        scrollBy(-dx, -dy)
    }
}

/**
 * Here the offset is the anchor center minus the list center, measured before any scrolling; e.g.
 * list centerY 800 and anchor centerY 600 give -200, which is handed to CenterSmoothScroller.
 */
private fun RecyclerView.scrollToCenterWithAnim(
    position: Int,
    anchor: View = this
) {
    val lm = layoutManager as? LinearLayoutManager ?: return
    val vg = this@scrollToCenterWithAnim.screenRect()
    val va = if (this == anchor) vg else anchor.screenRect()

    val g: Int
    val v: Int
    when (val orientation = lm.orientation) {
        RecyclerView.HORIZONTAL -> {
            g = va.centerX()
            v = vg.centerX()
        }
        RecyclerView.VERTICAL -> {
            g = va.centerY()
            v = vg.centerY()
        }
        else -> error("Unsupported orientation: $orientation")
    }
    val offset = g - v

    val scroller = CenterSmoothScroller(context, offset)

    // The target position is set before startSmoothScroll is called.
    scroller.targetPosition = position
    lm.startSmoothScroll(scroller)
}
