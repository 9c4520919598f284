/*
 * A vertical ScrollView that lets sideways drags pass through to its children and reports each
 * scroll change to one registered listener. onInterceptTouchEvent records where a gesture starts.
 * Once the finger has moved sideways farther than the system touch slop, it declines to intercept;
 * otherwise ScrollView decides. onScrollChanged forwards each change to the listener set by
 * setScrollViewListener. In each method, when ASMUtils.getInterface returns an object for the
 * class key and method index, the call goes to its accessFunc and the local body is skipped.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.miderel.patchdispatcher.ASMUtils;

public class HorizontalNestedScrollView extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Scaled touch slop, read once from ViewConfiguration; sideways movement must exceed it before
     * the children keep the gesture.
     */
    private int mTouchSlop;
    private int moveY;
    private int moveX;
    public HorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 1)!=null){ return (boolean) ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 1).accessFunc(1, new Object[]{ev}, this);}
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the offset compared on move does not depend
                // on this view's own scroll position.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                // Horizontal drags are left to the child views
                if (Math.abs(moveX - downX) > mTouchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        if(ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 2)!=null){  ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 2).accessFunc(2, new Object[]{scrollViewListener}, this);return;}
        this.scrollViewListener = scrollViewListener;
    }

    private OnScrollChangeListener scrollViewListener = null;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if(ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 3)!=null){  ASMUtils.getInterface("8d0ec670bc054847321a01a7f7d6ace5", 3).accessFunc(3, new Object[]{new Integer(l),new Integer(t),new Integer(oldl),new Integer(oldt)}, this);return;}
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs after ScrollView's own handling; with no listener set, the change is not
        // reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }


    public interface OnScrollChangeListener {
        void onScrollChanged(HorizontalNestedScrollView scrollView, int x, int y,
                             int oldX, int oldY);
    }
}
