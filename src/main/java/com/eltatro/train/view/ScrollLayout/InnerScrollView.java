package com.eltatro.train.view.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view inside a CustomUpAndDownLayout: while the panel is open and this view can still
 * scroll up, it keeps the gesture for itself; otherwise the panel may take it and slide.
 */
public class InnerScrollView extends ScrollView {

    /** The panel this view sits in; set by the panel's owner after inflating. */
    public CustomUpAndDownLayout parentView;

    public InnerScrollView(Context context) {
        super(context);
    }

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentView != null && parentView.isOpen() && canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
