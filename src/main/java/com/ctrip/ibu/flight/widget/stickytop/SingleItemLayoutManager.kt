/*
 * Lays out at most one adapter item, the one at position, at the top-left corner, with scrolling
 * disabled in both directions. Setting position requests a layout. onLayoutChildren then either
 * recycles every view or shows only that item at its measured size.
 */
package com.ctrip.ibu.flight.widget.stickytop

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

class SingleItemLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Every assignment requests a layout, even one with an unchanged value. Setting null clears
     * the list.
     */
    var position: Int? by Delegates.observable<Int?>(null) { _, _, _ ->
        requestLayout()
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val position = position
        // With itemCount 5, a position of 5 or -1 fails the range check, and all views are
        // recycled.
        if (position == null || itemCount <= 0 || position !in 0 until itemCount) {
            // clear all views if expanded position is out of bounds
            removeAndRecycleAllViews(recycler)
            return
        }

        // Scrapping first lets getViewForPosition reuse the view already shown instead of adding a
        // second child.
        detachAndScrapAttachedViews(recycler)

        //add only the expanded view to the layout
        val expandedView = recycler.getViewForPosition(position)
        addView(expandedView)
        measureChildWithMargins(expandedView, 0, 0)
        layoutDecorated(
            expandedView, 0, 0,
            getDecoratedMeasuredWidth(expandedView), getDecoratedMeasuredHeight(expandedView)
        )
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        // do nothing
    }
}
