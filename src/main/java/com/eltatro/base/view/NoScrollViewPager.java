/*
 * A ViewPager whose swipe paging starts switched off and is turned on with setScrollable(true).
 * While it is off, both touch handlers return false, so drags never move pages, and only code
 * calling setCurrentItem changes the page. The one-argument setCurrentItem jumps without
 * animation; the two-argument form keeps the caller's choice.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so a newly created pager ignores swipes until setScrollable(true) is called.
     */
    private boolean isScrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean isScrollable() {
        return this.isScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(71353);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 10162, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(71353);
            return booleanValue;
        } else if (this.isScrollable) {
            boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
            AppMethodBeat.o(71353);
            return onInterceptTouchEvent;
        } else {
            AppMethodBeat.o(71353);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(71352);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 10161, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(71352);
            return booleanValue;
        } else if (this.isScrollable) {
            boolean onTouchEvent = super.onTouchEvent(motionEvent);
            AppMethodBeat.o(71352);
            return onTouchEvent;
        } else {
            AppMethodBeat.o(71352);
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        AppMethodBeat.i(71354);
        if (PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10163, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71354);
            return;
        }
        super.setCurrentItem(item, smoothScroll);
        AppMethodBeat.o(71354);
    }

    @Override
    public void setCurrentItem(int item) {
        AppMethodBeat.i(71355);
        if (PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 10164, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71355);
            return;
        }
        // Switch pages without the smooth-scroll animation
        super.setCurrentItem(item, false);
        AppMethodBeat.o(71355);
    }

    public void setScrollable(boolean scrollable) {
        this.isScrollable = scrollable;
    }
}
