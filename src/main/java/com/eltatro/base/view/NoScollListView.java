/*
 * A ListView that measures tall enough to hold every row, so it can sit inside a scrolling parent
 * without scrolling itself. onMeasure swaps the height spec for a huge AT_MOST bound, and
 * setRedraw requests layout so that measure runs again.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class NoScollListView extends ListView{
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoScollListView(Context context) {
        super(context);
    }

    public NoScollListView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	AppMethodBeat.i(6456);
    	if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 25710, new Class[]{int.class, int.class}).isSupported) {
            AppMethodBeat.o(6456);
            return;
        }
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. With AT_MOST, ListView measures all rows and uses their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        AppMethodBeat.o(6456);

    }
    
    /**
     * 重新测量
     */
    public void setRedraw() {
    	AppMethodBeat.i(6457);
    	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25711, new Class[0]).isSupported) {
            AppMethodBeat.o(6457);
            return;
        }
    	// Call this after the rows change so onMeasure recomputes the full height.
    	this.requestLayout();
    	AppMethodBeat.o(6457);
    }
}
