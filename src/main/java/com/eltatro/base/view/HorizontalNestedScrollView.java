/*
 * Scroll container that stops intercepting a touch sequence once the finger has moved horizontally
 * beyond the system touch slop, so a child can keep that gesture. Otherwise the superclass decides
 * whether to intercept. The down position is stored in fields and compared with each move of the
 * same gesture. Each scroll change is passed on to at most one listener, which
 * setScrollViewListener installs.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.view.UbtCollectableScrollView;

public class HorizontalNestedScrollView extends UbtCollectableScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Distance in pixels, scaled to screen density, that a finger must travel before the movement
     * counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * These are raw screen coordinates, so the comparison is not shifted by this view's own
     * scrolling.
     */
    private int downX;
    private int moveX;
    private int downY;
    private int moveY;
    private OnScrollChangeListener scrollViewListener = null;

    public HorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(71237);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        AppMethodBeat.o(71237);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(71238);
        // A supported patch result is returned instead of running the normal logic.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 10064, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(71238);
            return booleanValue;
        }
        boolean flag;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                // Example: with a slop of 24 and a down at x=100, a move to x=130 gives 30 and
                // returns false. A move to x=120 gives 20 and falls through to the superclass.
                moveX = (int) ev.getRawX();

                // Horizontal drag beyond the touch slop: let the child handle it
                if (Math.abs(moveX - downX) > mTouchSlop) {
                    AppMethodBeat.o(71238);
                    return false;
                }

                break;
        }

        // Down events, moves within the slop, and all other actions reach the superclass, which
        // makes the interception decision.
        flag = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(71238);
        return flag;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        AppMethodBeat.i(71239);
        // The primitive arguments are boxed, and their types are listed, so the patch proxy can
        // match this method's signature.
        Object[] objArr = {new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)};
        ChangeQuickRedirect changeQuickRedirect = HorizontalNestedScrollView.changeQuickRedirect;
        Class[] clsArr = new Class[4];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        clsArr[3] = Integer.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 10065, clsArr, Void.TYPE).isSupported) {
            AppMethodBeat.o(71239);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scroll changes are only handled by the superclass.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        AppMethodBeat.o(71239);
    }

    /**
     * A new listener replaces any previous one, and passing null stops the callbacks.
     */
    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Receives this view's new horizontal and vertical scroll offsets, l and t, together with the
     * previous ones, oldl and oldt.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(HorizontalNestedScrollView scrollView, int l, int t, int oldl, int oldt);

    }

}
