/*
 * Spaces the gallery grid by giving each cell a left and bottom inset of a fixed divider width. It
 * checks whether the cell fills a whole row, but both outcomes get the same inset.
 */
package com.ctrip.basecomponents.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.widget.recycleview.BaseCompRVGridLayoutManager;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRVItemDecoration;
import com.ctrip.basecomponents.widget.recycleview.BaseCompRecyclerView;

public class GalleryItemListDecoration extends BaseCompRVItemDecoration {

    private int mDividerWidth;

    public GalleryItemListDecoration(int dividerWidth) {
        mDividerWidth = dividerWidth;
    }

    @Override
    protected void getRelItemOffsets(Rect outRect, View view, BaseCompRecyclerView parent, RecyclerView.State state) {
        // These casts require the parent to use BaseCompRVGridLayoutManager with grid layout
        // params; any other layout manager or params throws ClassCastException.
        BaseCompRVGridLayoutManager layoutManager = (BaseCompRVGridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int size = layoutManager.getSpanCount();
        boolean isOneSpan = false;
        // A cell fills the row when its span size equals the span count, for example a span size
        // of 2 in a 2-column grid.
        if (lp.getSpanSize() == size) {
            isOneSpan = true;
        }

        // Full-row and partial cells get the same left and bottom inset, and the top and right
        // insets keep whatever values outRect already had.
        if (isOneSpan) {
            outRect.left = outRect.bottom = mDividerWidth;
        } else {
            outRect.left = outRect.bottom = mDividerWidth;
        }
    }
}
