/*
 * A GridLayoutManager that keeps RecyclerView layout and scrolling from crashing. Any Exception
 * thrown while laying out children, and any IndexOutOfBoundsException thrown while scrolling, is
 * printed and swallowed instead of propagating. Predictive item animations are turned off.
 */
package com.ctrip.basecomponents.pic.album.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局和滚动时捕获异常的GridLayoutManager
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Catching every Exception means a failed layout pass leaves the children wherever the
        // superclass stopped, and the printed stack trace is the only sign of the failure.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false tells RecyclerView not to run the pre-layout pass used for predictive
        // item animations.
        return false;
    }

    /**
     * Index errors are swallowed. If the superclass throws, 0 is reported as the distance scrolled.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int dXRet = 0;
        try {
            dXRet = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return dXRet;
    }

    /**
     * Works like scrollHorizontallyBy: an IndexOutOfBoundsException makes the method report 0
     * pixels scrolled.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int dYRet = 0;
        try {
            dYRet = super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return dYRet;
    }
}
