/*
 * Insets calendar day cells in a GridLayoutManager so that a row of spanCount days fits between a
 * start and an end margin instead of spanning the full RecyclerView width. The margins are lambdas
 * evaluated against the parent's ContextOwner on every offset pass, and start and end both default
 * to horizontal. A single shared instance with equal margins is available from the companion.
 */
package com.ctrip.ibu.flight.widget.calendar.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.utils.ContextOwner
import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil
import com.ctrip.ibu.flight.tools.utils.asOwner
import com.ctrip.ibu.flight.widget.xadapter.XAdapter

/**
 * 对星期，“日...六”进行边距调整。
 *
 *
 * 关键点：左右为固定宽度
 */
class FlightWeekDayMarginDecoration(
    horizontal: ContextOwner.(RecyclerView) -> Int = { 0 },
    val start: ContextOwner.(RecyclerView) -> Int = horizontal,
    val end: ContextOwner.(RecyclerView) -> Int = horizontal,
) : RecyclerView.ItemDecoration() {

    // Any other adapter, layout manager, an unbound view or a non-Day item returns early without
    // setting offsets.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val actualAdapter = parent.adapter as? XAdapter<*> ?: return
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        val spanCount = layoutManager.spanCount

        val day = actualAdapter.dataSource.getOrNull(position) as? CalendarItem.Day ?: return

        val owner = parent.asOwner()
        val start = start(owner, parent)
        val end = end(owner, parent)

        // Example: width 700, 7 spans and margins of 20 give originWidth 100 and targetWidth 94
        // (660 divided as integers). Day 0 gets left 20 and right -14; day 6 gets left -16 and
        // right 22, so its content ends at 678.
        val originWidth = parent.width / spanCount  // 平均宽度
        val targetWidth = (parent.width - (end + start)) / spanCount  // 减去边距后的宽度
        // Insets move each cell's content from its grid slot starting at originX to the slot
        // starting at targetX with width targetWidth.
        val left = leftOffset(start, targetWidth, originWidth, day.indexInWeek)
        val right = rightOffset(targetWidth, originWidth, start, day.indexInWeek)

        // In right-to-left layouts the two offsets are swapped, so the start margin lands on the
        // right.
        val rtl = FlightRTLUtil.isRTL()
        outRect.left = if (rtl) right else left
        outRect.right = if (rtl) left else right
    }

    private fun leftOffset(base: Int, targetWidth: Int, originWidth: Int, index: Int): Int =
        targetX(base, targetWidth, index) - originX(originWidth, index)

    private fun rightOffset(targetWidth: Int, originWidth: Int, base: Int, index: Int): Int =
        originX(originWidth, index) + originWidth - (targetX(base, targetWidth, index) + targetWidth)

    private fun originX(originWidth: Int, index: Int): Int = index * originWidth

    private fun targetX(base: Int, targetWidth: Int, index: Int): Int = base + index * targetWidth

    companion object {
        /**
         * Only the first lambda is given, so start and end both use it.
         */
        private val Default = FlightWeekDayMarginDecoration(
            {
                12.ctdp - 3.ctdp
            }
        )

        fun getDefault(): FlightWeekDayMarginDecoration = Default
    }

}
