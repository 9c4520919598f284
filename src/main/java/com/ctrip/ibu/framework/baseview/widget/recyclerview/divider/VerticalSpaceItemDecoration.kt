/*
 * Sets top and bottom offsets on each RecyclerView item so that stacked items are spaceDimen
 * apart, with their own spacing above the first item and below the last. getItemOffsets runs per
 * child during layout after a Robust patch check. Offsets stay unset while no adapter is attached.
 */
package com.ctrip.ibu.framework.baseview.widget.recyclerview.divider

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Vertical spacing between RecyclerView items.
 *
 * @param spaceDimen       space between two neighbouring items, split evenly on both sides
 * @param topSpaceDimen    space above the first item
 * @param bottomSpaceDimen space below the last item
 */
class VerticalSpaceItemDecoration @JvmOverloads
constructor(
    @param:Dimension
    val spaceDimen: Int,
    @param:Dimension
    val topSpaceDimen: Int = 0,
    @param:Dimension
    val bottomSpaceDimen: Int = 0
) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 9004, arrayOf(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java)).isSupported) {
            return
        }
        val adapter = parent.adapter
        if (adapter != null) {
            // A view with no adapter position gets -1 and so takes spaceDimen / 2 above and below,
            // unless the adapter is empty.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = topSpaceDimen
            } else {
                // Half the gap goes on each side, so two items sit spaceDimen apart; an odd value
                // loses 1 px, e.g. 7 gives 3 + 3.
                outRect.top = spaceDimen / 2
            }
            // A single item is both first and last and gets topSpaceDimen and bottomSpaceDimen.
            if (position == adapter.itemCount - 1) {
                outRect.bottom = bottomSpaceDimen
            } else {
                outRect.bottom = spaceDimen / 2
            }
        }
    }
}
