/*
 * Extends NestedScrollView so that scroll offset changes reach one optional listener after the
 * superclass has processed them. Callers register with setScrollViewListener and get this view
 * plus the new and old x and y offsets exactly as onScrollChanged received them.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ObservableScrollView extends NestedScrollView
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only one listener is kept. Null, the default, means changes are not forwarded.
     */
    private OnScrollChangeListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        AppMethodBeat.i(71361);
        // A supported PatchProxy result ends the call here, so neither super nor the listener
        // runs.
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 10167, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71361);
            return;
        }
        // super runs first so scrolling is fully applied before the listener is told about it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        AppMethodBeat.o(71361);
    }

    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface OnScrollChangeListener {
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
