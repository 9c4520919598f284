/*
 * LinearLayout that caps its measured width at a fixed pixel limit and otherwise measures as
 * usual. The limit is derived from 200dp using ContextHolder.sContext, not the constructor's
 * context, when each instance is created. Despite its name, mMaxHeight limits width, and the
 * height spec is passed through unchanged.
 */
package com.ctrip.ibu.framework.baseview.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MaxWidthLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mMaxHeight = DimenUtil.dp2px(ContextHolder.sContext, 200.0F);

    public MaxWidthLayout(Context context) {
        this(context, null);
    }

    public MaxWidthLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxWidthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //宽度不超过mMaxHeight
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 6889, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // The parent's width mode is kept and only the size is capped. For example, at 2x density
        // the limit is 400px, so AT_MOST 1080 becomes AT_MOST 400 and EXACTLY 1080 becomes EXACTLY
        // 400, while a size of 300 stays 300.
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int inPutWidth = widthSpecSize > mMaxHeight ? mMaxHeight : widthSpecSize;
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(inPutWidth, widthSpecMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
