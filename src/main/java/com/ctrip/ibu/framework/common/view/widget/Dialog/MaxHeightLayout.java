/*
 * A FrameLayout that caps its measured height at mMaxHeight when that value is positive. Zero,
 * which is the initial value, or any negative value leaves measurement unchanged.
 */
package com.ctrip.ibu.framework.common.view.widget.Dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The cap in pixels; values of 0 or less disable it. setMaxHeight does not call requestLayout,
     * so a new value applies on the next measure pass.
     */
    private int mMaxHeight;

    public MaxHeightLayout(Context context) {
        super(context);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 14741, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Example with mMaxHeight 400: a parent spec of EXACTLY 1000 becomes AT_MOST 400, AT_MOST
        // 300 stays AT_MOST 300, and UNSPECIFIED becomes AT_MOST 400. The mode is always AT_MOST,
        // so even an exact parent size lets the content measure smaller.
        heightMeasureSpec = mMaxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                        ? mMaxHeight : Math.min(mMaxHeight, View.MeasureSpec.getSize(heightMeasureSpec)),
                View.MeasureSpec.AT_MOST
        ) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }
}
