/*
 * Adds scrollToCenter to RecyclerView, which brings the item at a position to the centre of an
 * anchor view, either at once or smoothly. The anchor is the list itself by default. If the list
 * is not yet laid out, the request waits for a one-shot layout listener. The instant path first
 * places the item's start edge at the anchor centre, then measures the item on screen and scrolls
 * by the gap between the two centres. The animated path hands a signed centre offset to
 * CenterSmoothScroller. Only LinearLayoutManager is handled; other managers make both paths return
 * without scrolling.
 */
package com.ctrip.ibu.flight.tools.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * View 在屏幕中的位置
 */
private fun View.screenRect(): Rect = IntArray(2).run {
    // Works in screen coordinates, so the list, the anchor and an item can be compared even when
    // they sit in different parents.
    getLocationOnScreen(this)
    val x = this[0]
    val y = this[1]
    Rect(x, y, x + width, y + height)
}

/**
 * 让列表滚到 [position] 项并居中显示。
 *
 * 支持线性布局管理器
 *
 * @param anchor 以此 view 的中心为目的地
 */
fun RecyclerView.scrollToCenter(position: Int, useAnim: Boolean, anchor: View = this) {
    // Positions and sizes are only current once the list has been laid out and no new layout is
    // pending.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        // 可以接受立即滚动
        if (useAnim) {
            scrollToCenterWithAnim(position, anchor)
        } else {
            scrollToCenterNoAnim(position, anchor)
        }
    } else {
        // 需要等待滚动
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself first, so the deferred scroll runs only once.
                view.removeOnLayoutChangeListener(this)
                if (useAnim) {
                    scrollToCenterWithAnim(position, anchor)
                } else {
                    scrollToCenterNoAnim(position, anchor)
                }
            }
        })
    }
}

private fun RecyclerView.scrollToCenterNoAnim(position: Int, anchor: View = this) {
    // 支持线性布局管理器
    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

    val screenRect = this@scrollToCenterNoAnim.screenRect()
    // When the anchor is the list itself, its rect is reused instead of being measured again.
    val screenRectAnchor = if (this == anchor) {
        screenRect
    } else {
        anchor.screenRect()
    }

    // 立刻滚动到大致位置
    val pos = when (val orientation = linearLayoutManager.orientation) {
        // Example: the list's left edge is at screen x 0 and the anchor's centre is at x 540, so
        // the offset is 540. The item's start edge is therefore placed 540 px from the list's
        // start.
        LinearLayoutManager.HORIZONTAL -> screenRectAnchor.centerX() - screenRect.left
        LinearLayoutManager.VERTICAL -> screenRectAnchor.centerY() - screenRect.top
        else -> error("Unsupported orientation: $orientation")
    }
    linearLayoutManager.scrollToPositionWithOffset(position, pos)

    // 修正位置，尽量居中
    // 需要等待滚动
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                view.removeOnLayoutChangeListener(this)

                // The view is null when the item is not attached. In that case no correction is
                // made.
                val topview = linearLayoutManager.findViewByPosition(position)
                topview?.run {
                    val topviewRect = this.screenRect()
                    // Despite its name, this is the gap along the scroll axis. Example: an item
                    // 200 px wide now spans 540 to 740, with its centre at 640. The gap is 540 -
                    // 640 = -100, so scrollBy(100, 0) moves the item's centre to 540.
                    val xDistance = when (val orientation = linearLayoutManager.orientation) {
                        LinearLayoutManager.HORIZONTAL -> screenRectAnchor.centerX() - topviewRect.centerX()
                        LinearLayoutManager.VERTICAL -> screenRectAnchor.centerY() - topviewRect.centerY()
                        else -> error("Unsupported orientation: $orientation")
                    }
                    val x2 = when (val orientation = linearLayoutManager.orientation) {
                        LinearLayoutManager.HORIZONTAL -> xDistance
                        LinearLayoutManager.VERTICAL -> 0
                        else -> error("Unsupported orientation: $orientation")
                    }
                    val y2 = when (val orientation = linearLayoutManager.orientation) {
                        LinearLayoutManager.HORIZONTAL -> 0
                        LinearLayoutManager.VERTICAL -> xDistance
                        else -> error("Unsupported orientation: $orientation")
                    }
                    // The value is negated because a positive scrollBy moves the content toward
                    // the start.
                    this@scrollToCenterNoAnim.scrollBy(-x2, -y2)
                }
            }
        })
    } else {
        // Layout is already current here, so the same correction is applied immediately.
        val topview = linearLayoutManager.findViewByPosition(position)
        topview?.run {
            val topviewRect = this.screenRect()
            val xDistance = when (val orientation = linearLayoutManager.orientation) {
                LinearLayoutManager.HORIZONTAL -> screenRectAnchor.centerX() - topviewRect.centerX()
                LinearLayoutManager.VERTICAL -> screenRectAnchor.centerY() - topviewRect.centerY()
                else -> error("Unsupported orientation: $orientation")
            }
            val x2 = when (val orientation = linearLayoutManager.orientation) {
                LinearLayoutManager.HORIZONTAL -> xDistance
                LinearLayoutManager.VERTICAL -> 0
                else -> error("Unsupported orientation: $orientation")
            }
            val y2 = when (val orientation = linearLayoutManager.orientation) {
                LinearLayoutManager.HORIZONTAL -> 0
                LinearLayoutManager.VERTICAL -> xDistance
                else -> error("Unsupported orientation: $orientation")
            }
            this@scrollToCenterNoAnim.scrollBy(-x2, -y2)
        }
    }
}

/**
 * @param anchor 以此 view 的中心为目的地
 */
private fun RecyclerView.scrollToCenterWithAnim(position: Int, anchor: View = this) {

    // 支持线性布局管理器
    val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return

    val screenRect = screenRect()
    val screenRectAnchor = if (this == anchor) {
        screenRect
    } else {
        anchor.screenRect()
    }
    // Example: the list's centre is at y 800 and the anchor's centre is at y 600, which gives
    // -200. The item then stops with its centre 200 px above the list's centre.
    val distance = when (val orientation = linearLayoutManager.orientation) {
        LinearLayoutManager.HORIZONTAL -> screenRectAnchor.centerX() - screenRect.centerX()
        LinearLayoutManager.VERTICAL -> screenRectAnchor.centerY() - screenRect.centerY()
        else -> error("Unsupported orientation: $orientation")
    }
    val smoothScroller = CenterSmoothScroller(context, distance).apply {
        // The target position must be set before startSmoothScroll is called.
        targetPosition = position
    }
    linearLayoutManager.startSmoothScroll(smoothScroller)
}

/**
 * Smooth scroller that stops with the target item's centre on the list's centre moved by
 * distance, which is where the anchor view's centre lies.
 */
private class CenterSmoothScroller(context: Context, private val distance: Int) : LinearSmoothScroller(context) {
    /**
     * The snap preference is ignored. Example: a box from 0 to 1000 with distance -200 gives a
     * target of 300. A view from 400 to 600 has centre 500, so dt is 300 - 500 = -200.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2 + distance) - (viewStart + (viewEnd - viewStart) / 2)
}
