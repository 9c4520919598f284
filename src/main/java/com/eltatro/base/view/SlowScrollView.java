package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * A ScrollView that can also scroll smoothly over a chosen duration (ScrollView's own smooth
 * scroll always takes its fixed 250 ms).
 */
public class SlowScrollView extends ScrollView {

    private final OverScroller slowScroller;

    public SlowScrollView(Context context) {
        this(context, null);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slowScroller = new OverScroller(context);
    }

    /** Scrolls to (x, y) in {@code duration} milliseconds. */
    public void smoothScrollToSlow(int x, int y, int duration) {
        slowScroller.forceFinished(true);
        slowScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY(), duration);
        postInvalidateOnAnimation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            slowScroller.forceFinished(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (slowScroller.computeScrollOffset()) {
            scrollTo(slowScroller.getCurrX(), slowScroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            super.computeScroll();
        }
    }
}
