/*
 * Linear layout manager whose programmatic smooth scrolls run at an adjustable pace and which can
 * lay out a fixed number of pages beyond each end of the viewport. smoothScrollToPosition builds
 * an inner scroller that reads moveSpeedPerInch from the enclosing manager when its speed is
 * computed, so setSpeedSlow affects later scrolls. setOffscreenPageLimit stores a page count and
 * requests a layout, after which calculateExtraLayoutSpace asks for that many page sizes of extra
 * space at both ends.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * 滑动时的速度
     */
    private float moveSpeedPerInch = 25;
    /**
     * -1 means no limit set, and the superclass's default extra space is used.
     */
    private static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        if (getOffscreenPageLimit() == OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        } else {
            final int pageLimit = getOffscreenPageLimit();
            // e.g. limit 2 with a 1000px-wide horizontal viewport lays out 2000px beyond each end.
            final int offscreenSpace = pageLimit * getPageSize();

            extraLayoutSpace[0] = offscreenSpace;
            extraLayoutSpace[1] = offscreenSpace;
        }
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    /**
     * The page is the visible extent along the scrolling axis, minus padding on that axis.
     */
    int getPageSize() {
        final RecyclerView.LayoutManager lm = this;
        return getOrientation() == RecyclerView.HORIZONTAL
                ? lm.getWidth() - getPaddingLeft() - getPaddingRight()
                : lm.getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the base layout pass is caught and logged, so that
        // pass ends without rethrowing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        // Values below 1 other than -1 are ignored and request no layout.
        if (offscreenPageLimit < 1 && offscreenPageLimit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            return;
        }

        mOffscreenPageLimit = offscreenPageLimit;
        requestLayout();
    }

    public void setSpeedSlow(int value) {
        // Scales the base 25 by value; since the scroller's speed is time per pixel, a larger
        // value slows scrolling, e.g. 2 gives 50.
        moveSpeedPerInch = 25.0f * value;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CustomLinearSmoothScroller smoothScroller = new CustomLinearSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public class CustomLinearSmoothScroller extends LinearSmoothScroller {
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel: moveSpeedPerInch spread over the screen's dots per
            // inch, e.g. 25 at 400 dpi gives 0.0625.
            return moveSpeedPerInch / displayMetrics.densityDpi;
        }

        private CustomLinearSmoothScroller(Context context) {
            super(context);
        }
    }
}
