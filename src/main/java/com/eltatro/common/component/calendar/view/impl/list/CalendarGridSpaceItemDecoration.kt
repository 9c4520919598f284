/*
 * Spaces the day cells of a seven-column calendar grid in a RecyclerView. For each child,
 * getItemOffsets looks up the item through the ItemProvider and finds its column. For DetailedDay
 * items it adds top spacing and splits the column spacing between left and right, so that every
 * gap between neighbours totals the same width. Marked, holiday or selected days then lose the
 * inset on any side that touches another highlighted day. Offsets depend on the items next to each
 * cell, so the provider must answer for adjacent positions too.
 */
package com.eltatro.common.component.calendar.view.impl.list

import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.foundation.FoundationContextHolder

import java.time.temporal.ChronoField

import calendar3.CalendarDay
import calendar3.DetailedDay

class CalendarGridSpaceItemDecoration(private var stickerFunInterface: ItemProvider) : RecyclerView.ItemDecoration() {

    /**
     * Maps adapter positions to items. getItemOffsets calls it for the current position and for
     * the positions before and after it.
     */
    interface ItemProvider {
        fun getItem(position: Int): Any
    }

    init {
        AppMethodBeat.i(10112)
    }

    private val TAG = "GridSpaceItemDecoration"

    /**
     * Must match the grid's span count, because the spacing split divides by it and the column
     * fallback clamps to it.
     */
    private val mSpanCount: Int = 7//列数

    private var mRowSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f, //间距
        FoundationContextHolder.getApplication().resources.displayMetrics
    ).toInt()

    private var mColumnSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f, //间距
        FoundationContextHolder.getApplication().resources.displayMetrics
    ).toInt()

    /**
     * When true, the outer cells get the full spacing at the grid's edges. When false, column 0
     * gets left 0 and column 6 gets right 0.
     */
    private var includeEdge = true

    init {
        AppMethodBeat.o(10112)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        AppMethodBeat.i(10113)
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 29851, arrayOf<Class<*>>(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java)).isSupported) {
            AppMethodBeat.o(10113)
            return
        }

        // Children that are being removed or are not yet bound have no adapter position, so they
        // get no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            AppMethodBeat.o(10113)
            return
        }

        val item = stickerFunInterface.getItem(position)
        // Every item the provider returns must be a CalendarDay, or the cast throws.
        val day = item as CalendarDay
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        // Uses the grid's spanIndex when present. Otherwise the weekday decides: Monday (1) gives
        // column 0 and Sunday (7) gives column 6.
        val column = layoutParams?.spanIndex ?: (day.date.dayOfWeek.value - 1).coerceIn(0, mSpanCount - 1)
        if (day is DetailedDay) {
            // ALIGNED_WEEK_OF_MONTH puts days 1–7 in week 1, days 8–14 in week 2, and so on.
            val weekOfMonth: Int = day.date.get(ChronoField.ALIGNED_WEEK_OF_MONTH)
            if (weekOfMonth > 0) {
                outRect.top = mRowSpacing
            }
            // With 18 px spacing and includeEdge, column 0 gets left 18 and right 18/7 = 2. Column
            // 1 gets left 18 - 2 = 16 and right 36/7 = 5. The shared gap is therefore 2 + 16 = 18
            // px.
            var left: Int = if (includeEdge) {
                mColumnSpacing - column * mColumnSpacing / mSpanCount
            } else {
                column * mColumnSpacing / mSpanCount
            }
            var right: Int =
                if (includeEdge) (column + 1) * mColumnSpacing / mSpanCount else mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount

            // Highlighted neighbours touch each other without a gap
            if ((day).isMarked || (day).isHoliday || (day).isSelected) {
                // The column check keeps the item before a column-0 cell, which ends the row
                // above, from counting as a neighbour.
                if (column > 0 && position > 0) {
                    val preItem = stickerFunInterface.getItem(position - 1)
                    if (preItem is DetailedDay) {
                        val preDay: DetailedDay = preItem as DetailedDay
                        if (preDay.isMarked || preDay.isHoliday || preDay.isSelected) {
                            left = 0
                        }
                    }
                }
                // In the last column the next item starts a new row, so it is not checked. Past
                // the end, any exception from getItem becomes null, and the cell keeps its right
                // inset.
                if (column < mSpanCount - 1) {
                    val nextDay: Any? = try {
                        stickerFunInterface.getItem(position + 1)
                    } catch (e: Exception) {
                        null
                    }
                    if (nextDay is DetailedDay && (nextDay.isMarked || nextDay.isHoliday || nextDay.isSelected)) {
                        right = 0
                    }
                }

                // After the neighbour checks, any holiday loses its right inset, and a selected
                // day that is not a holiday loses its left inset.
                if ((day).isHoliday && day.isSelected) {
                    right = 0
                } else if (day.isHoliday) {
                    right = 0
                } else if (day.isSelected) {
                    left = 0
                }
            }

            outRect.left = left
            outRect.right = right
        }
        // CalendarDay items that are not DetailedDay get no offsets from this decoration.
        AppMethodBeat.o(10113)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
