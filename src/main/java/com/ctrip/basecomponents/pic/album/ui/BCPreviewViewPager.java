/*
 * View pager whose swiping can be switched off. While setCancleScroll(true) is in effect, touch
 * interception and touch handling both return false, so swipes reach child views or are dropped
 * and the page does not move. Passing false restores the base pager's behaviour.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ctrip.basecomponents.widget.viewpager.BaseCompViewPager;

public class BCPreviewViewPager extends BaseCompViewPager {

    private boolean cancleScroll = false;

    public BCPreviewViewPager(Context context) {
        super(context);
    }

    public BCPreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (cancleScroll) {
            return  false;
        }
        return  super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cancleScroll) {
            return  false;
        }
        return super.onTouchEvent(event);
    }

    public void setCancleScroll(boolean cancleScroll) {
        this.cancleScroll = cancleScroll;
    }
}
