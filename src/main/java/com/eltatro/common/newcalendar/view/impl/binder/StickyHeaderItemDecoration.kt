/*
 * Draws a pinned header over a RecyclerView: the nearest header at or above the top child, as
 * decided by the isHeader callback. onDrawOver finds that position. It uses the header's view if
 * it is still on screen, or else binds a detached holder, which is cached in detachedHeaderHolder
 * and reused while the view type matches. As the next visible header reaches the top, the pinned
 * one is shifted up so it appears to be pushed off.
 */
package com.eltatro.common.newcalendar.view.impl.binder

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat

class StickyHeaderItemDecoration(private val isHeader: (position: Int) -> Boolean) : RecyclerView.ItemDecoration() {
    private var detachedHeaderHolder: RecyclerView.ViewHolder? = null

    init {
        AppMethodBeat.i(10808)
        AppMethodBeat.o(10808)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        AppMethodBeat.i(10809)
        if (parent.childCount == 0) {
            AppMethodBeat.o(10809)
            return
        }

        // Child 0 is taken as the top of the list; it has no adapter position while it is being
        // removed.
        var topHeaderPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
        if (topHeaderPosition == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(10809)
            return
        }

        // Walks back to the nearest header: with the first visible position at 7 and headers at 0
        // and 5, the loop stops at 5.
        while (topHeaderPosition >= 0) {
            if (isHeader(topHeaderPosition)) {
                break
            }
            topHeaderPosition--
        }

        // With no header at or above the top child, the loop ends at -1, which equals NO_POSITION.
        if (topHeaderPosition == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(10809)
            return
        }

        // Once that header's own view has scrolled out, the header is bound into a detached view
        // and laid out here.
        val stickyHeaderView = findHeaderView(parent, topHeaderPosition)
            ?: bindDetachedHeaderView(parent, topHeaderPosition)
        if (stickyHeaderView == null) {
            AppMethodBeat.o(10809)
            return
        }

        // MAX_VALUE means no next header is visible, so the pinned header is not shifted.
        var nextHeaderTop = Int.MAX_VALUE
        // Starts at 1 because child 0 may be the pinned header itself.
        for (i in 1 until parent.childCount) {
            val v = parent.getChildAt(i)
            val p = parent.getChildAdapterPosition(v)
            if (p != RecyclerView.NO_POSITION && isHeader(p)) {
                nextHeaderTop = v.top
                break
            }
        }

        var translateY = 0f
        val headerHeight = stickyHeaderView.height
        if (nextHeaderTop < headerHeight) {
            // Example: a header 40 tall with the next header's top at 25 is drawn 15 pixels up, so
            // it ends where the next header begins.
            translateY = (nextHeaderTop - headerHeight).toFloat()
        }

        // save/restore keeps the translation from affecting later drawing on this canvas.
        canvas.save()
        canvas.translate(0f, translateY)
        // draw paints in the view's own coordinates, so even a header found among the children
        // appears at the top of the list.
        stickyHeaderView.draw(canvas)
        canvas.restore()
        AppMethodBeat.o(10809)
    }

    private fun bindDetachedHeaderView(parent: RecyclerView, headerPosition: Int): View? {
        // The star-projected adapter cannot take a holder back, so it is read as an adapter of
        // plain view holders.
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        val viewType = adapter.getItemViewType(headerPosition)
        // A cached holder of another view type cannot be bound here, so a new one is created and
        // replaces it.
        val holder = detachedHeaderHolder?.takeIf { it.itemViewType == viewType }
            ?: adapter.createViewHolder(parent, viewType).also { detachedHeaderHolder = it }
        adapter.bindViewHolder(holder, headerPosition)
        val view = holder.itemView
        // Width is fixed to the list's width and height is unbounded, so the header takes its
        // natural height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Laid out at 0,0 because it is never attached to the list and is only drawn at the canvas
        // origin.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /**
     * Returns null when the header position is not among the laid-out children.
     */
    private fun findHeaderView(parent: RecyclerView, headerPosition: Int): View? {
        AppMethodBeat.i(10810)
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(v) == headerPosition) {
                AppMethodBeat.o(10810)
                return v
            }
        }
        AppMethodBeat.o(10810)
        return null
    }
}
