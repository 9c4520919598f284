/*
 * Adds horizontal gaps around the items of a quick date-select list: 12dp before the first item,
 * 8dp before each later one, and 12dp after the last. Left and right are swapped when the layout
 * is right-to-left.
 */
package com.ctrip.ibu.flight.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.extensions.dp2px
import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil

/**
 * function:快速选择日期
 */
class FlightSpaceQuickSelectDate : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val isRTL = FlightRTLUtil.isRTL()
        if (parent.getChildAdapterPosition(view) != 0) {
            if (isRTL) {
                outRect.right = 8f.dp2px()
            } else {
                outRect.left = 8f.dp2px()
            }
        }
        if (parent.getChildAdapterPosition(view) == 0) {
            if (isRTL) {
                outRect.right = 12f.dp2px()
            } else {
                outRect.left = 12f.dp2px()
            }
        }
        // This is not an else branch, so a list with one item gives that item 12dp on both sides;
        // the adapter must be attached.
        if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
            if (isRTL) {
                outRect.left = 12f.dp2px()
            } else {
                outRect.right = 12f.dp2px()
            }
        }
    }
}
