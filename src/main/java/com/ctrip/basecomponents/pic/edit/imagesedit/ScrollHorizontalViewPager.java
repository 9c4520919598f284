/*
 * A pager whose swiping can be switched off and whose page width excludes the page margin.
 */
package com.ctrip.basecomponents.pic.edit.imagesedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ctrip.basecomponents.widget.viewpager.BaseCompViewPager;

public class ScrollHorizontalViewPager extends BaseCompViewPager {
    public ScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public ScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While true, the pager neither intercepts nor handles touches, so swipes stop but child views
     * still receive their events.
     */
    private boolean cancleScroll = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !cancleScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !cancleScroll && super.onInterceptTouchEvent(ev);
    }

    public void setCancleScroll(boolean cancleScroll) {
        this.cancleScroll = cancleScroll;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both widths are reduced by the page margin before the pager measures its pages.
        super.onSizeChanged(w - getPageMargin(), h, oldw - getPageMargin(), oldh);
    }
}
