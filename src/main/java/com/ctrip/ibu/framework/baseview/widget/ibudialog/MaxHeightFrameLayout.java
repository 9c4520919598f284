/*
 * Caps the height of a FrameLayout at 370 dp, converted to pixels once during construction, and
 * leaves the width untouched. onMeasure rewrites only the height measure spec before handing it to
 * FrameLayout, so children are measured against the reduced bound.
 */
package com.ctrip.ibu.framework.baseview.widget.ibudialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxHeightFrameLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap in pixels, set once in init; at a density of 3 it is 1110 px.
     */
    private int mMaxHeight;

    public MaxHeightFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7885, new Class[0]).isSupported) {
            return;
        }
        // The cap is not recomputed later, so a density change after construction leaves the old
        // pixel value in place.
        mMaxHeight = ViewUtil.dp2px(getContext(), 370.0F);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 7886, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // All three modes are capped the same way, and the mode is passed on unchanged except that
        // UNSPECIFIED becomes AT_MOST the cap. With a 1110 px cap, AT_MOST 1500 becomes AT_MOST
        // 1110, and EXACTLY 600 stays EXACTLY 600.
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            size = size > mMaxHeight ? mMaxHeight : size;
        }
        // An UNSPECIFIED height size is discarded and replaced by the cap, so the layout cannot
        // grow without limit.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            size = mMaxHeight;
            mode = View.MeasureSpec.AT_MOST;
        }
        if (mode == View.MeasureSpec.AT_MOST) {
            size = size > mMaxHeight ? mMaxHeight : size;
        }
        // The width spec is passed on unchanged; only the height is capped.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, mode));
    }
}
