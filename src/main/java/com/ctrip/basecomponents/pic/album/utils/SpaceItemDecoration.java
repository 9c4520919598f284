/*
 * Adds spacing to a grid by converting a dp gap to pixels once, at construction, and giving every
 * item that gap on its left and top edges only.
 */
package com.ctrip.basecomponents.pic.album.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 影像模块网格间隔
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;
    public SpaceItemDecoration(Context context, int spaceDp) {
        this.mSpace = dp2px(context,spaceDp);
    }
    /**dp转换成px*/
    private int dp2px(Context context, int dpValue) {
        // The float result is truncated by the int cast; for example, 3 dp at density 1.5 gives
        // 4.5, which is stored as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Right and bottom offsets are not set here, so they stay 0 and the grid's outer right
            // and bottom edges get no gap from this decoration.
            outRect.left = mSpace;
            outRect.top = mSpace;
    }
}
