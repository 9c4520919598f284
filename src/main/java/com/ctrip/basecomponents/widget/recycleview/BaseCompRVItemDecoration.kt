package com.ctrip.basecomponents.widget.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration for a BaseCompRecyclerView: subclasses give each item's offsets through
 * getRelItemOffsets. In any other RecyclerView items get no offsets.
 */
abstract class BaseCompRVItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent is BaseCompRecyclerView) {
            getRelItemOffsets(outRect, view, parent, state)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    protected abstract fun getRelItemOffsets(outRect: Rect, view: View, parent: BaseCompRecyclerView, state: RecyclerView.State)
}
