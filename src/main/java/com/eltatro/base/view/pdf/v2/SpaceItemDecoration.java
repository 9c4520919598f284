/*
 * Gives every RecyclerView item a margin of space pixels on the left, right and top, and gives
 * only the last item a 30 dp bottom margin.
 */
package com.eltatro.base.view.pdf.v2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.DeviceUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int space;

    public SpaceItemDecoration(int space) {
        this.space=space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26703, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}).isSupported) {
            return;
        }
        // The base call zeroes outRect, so every item except the last ends up with a bottom offset
        // of 0.
        super.getItemOffsets(outRect, view, parent, state);
        int    lastPosition = parent.getChildAdapterPosition(view);
        int    totalCount   = parent.getAdapter().getItemCount();
        // With 5 items the last adapter position is 4, and only the view at that position gets the
        // bottom offset.
        int    itemIndex    = totalCount - 1;
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        if (lastPosition == itemIndex) {
            outRect.bottom = DeviceUtil.getPixelFromDip(30F);
        }
    }
}
