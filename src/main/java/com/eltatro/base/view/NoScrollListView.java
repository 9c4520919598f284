/*
 * A list view that measures itself tall enough to lay out every row instead of scrolling them
 * inside a limited height, which lets it sit inside another scrolling container. Its height spec
 * is replaced with a very large AT_MOST bound, while its width spec passes through unchanged;
 * setRedraw() asks for a fresh measure and layout pass.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.view.UbtCollectableListView;

public class NoScrollListView extends UbtCollectableListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NoScrollListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(71349);
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 10158, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71349);
            return;
        }
        // Measure with the largest AT_MOST height so every item is laid out
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
        AppMethodBeat.o(71349);
    }

    /**
     * Calling requestLayout() makes onMeasure run again, so the full height is recalculated after
     * rows are added or removed.
     */
    public void setRedraw() {
        AppMethodBeat.i(71350);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10159, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(71350);
            return;
        }
        requestLayout();
        AppMethodBeat.o(71350);
    }
}
