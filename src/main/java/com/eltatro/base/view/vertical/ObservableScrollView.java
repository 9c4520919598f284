/*
 * Extends the collectable scroll view so that one outside listener hears every change in scroll
 * position, getting the view itself plus the new and old offsets. setScrollViewListener replaces
 * any earlier listener, and passing null stops the forwarding.
 */
package com.eltatro.base.view.vertical;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.view.UbtCollectableScrollView;

public class ObservableScrollView extends UbtCollectableScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnScrollChangeListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds at most one listener; while it is null, scroll changes are handled only by the
     * superclass.
     */
    private OnScrollChangeListener scrollViewListener = null;

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        AppMethodBeat.i(72680);
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, changeQuickRedirect, false, 11304, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72680);
            return;
        }
        // super runs first, so the parent class finishes its own handling before the listener sees
        // the new x and y; a patch that handles the call skips both.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        AppMethodBeat.o(72680);
    }

    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
