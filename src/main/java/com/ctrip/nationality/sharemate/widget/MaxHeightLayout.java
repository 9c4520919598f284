/*
 * Acts as a FrameLayout whose measured height is capped at maxHeight whenever that value is
 * positive; zero or a negative value leaves measuring unchanged.
 */
package com.ctrip.nationality.sharemate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxHeightLayout extends FrameLayout {
    private int maxHeight;

    public MaxHeightLayout(Context context) {
        super(context);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        if (maxHeight > 0) {
            // The height spec becomes AT_MOST the cap, or the parent size if smaller, so content
            // can still be shorter; e.g. cap 300 under EXACTLY 500 gives AT_MOST 300, and under
            // UNSPECIFIED also AT_MOST 300.
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
            heightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
