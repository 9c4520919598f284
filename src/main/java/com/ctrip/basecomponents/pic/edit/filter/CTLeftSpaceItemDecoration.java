/*
 * Gives every item in the list, the first included, the same left gap in pixels. The other sides
 * stay at the zero the base class sets.
 */
package com.ctrip.basecomponents.pic.edit.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CTLeftSpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int leftSpace;
    public CTLeftSpaceItemDecoration(int leftSpace) {
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftSpace;
    }

}
