/*
 * Passes each scroll offset change this recycler view reports through View.onScrollChanged on to
 * one optional listener, after the superclass has handled it. The listener is set with
 * setScrollViewListener. It receives this view, typed as ObservableRecyclerView, along with the
 * new and old offsets unchanged.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.view.UbtCollectableRecycleView;

//可监听滑动的recyclerview
public class ObservableRecyclerView extends UbtCollectableRecycleView
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds at most one listener: a later setter call replaces it, and null, the default, stops
     * forwarding.
     */
    private OnScrollChangeListener scrollViewListener = null;

    public ObservableRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        AppMethodBeat.i(71360);
        // When PatchProxy reports the call as supported, the method returns here and neither super
        // nor the listener runs.
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 10166, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71360);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called after super, so the view's own scroll handling is done before the
        // listener sees the offsets.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        AppMethodBeat.o(71360);
    }

    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Inside this class the simple name OnScrollChangeListener means this interface, not the View
     * interface of the same name.
     */
    public interface OnScrollChangeListener {
        public void onScrollChanged(ObservableRecyclerView scrollView, int x, int y, int oldx, int oldy);
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
