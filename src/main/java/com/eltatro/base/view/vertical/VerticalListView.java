/*
 * A collectable ListView that lets its parent intercept a drag only when the drag is not mostly
 * vertical or pushes past the list's top or bottom edge, so the list can scroll inside another
 * scrolling container. dispatchTouchEvent keeps the down point, measures each move from it, checks
 * isTop and isBottom, and then always passes the event to the superclass. The edge checks use only
 * laid-out children and the list padding, the same rules as VerticalGridView. goTop jumps to
 * position 0.
 */
package com.eltatro.base.view.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.view.UbtCollectableListView;

public class VerticalListView extends UbtCollectableListView implements ObservableInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 按下时X轴的位置
     */
    private float downX;

    /**
     * 按下时Y轴的位置
     */
    private float downY;

    public VerticalListView(Context context) {
        this(context, null);
    }

    public VerticalListView(Context context, AttributeSet attrs) {
        // Passing the platform listViewStyle attribute gives the default list styling to lists
        // built from code or XML without a style.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public VerticalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 分发事件 按滑动方向决定是否允许父控件拦截：纵向滑动到顶部或底部时交给父控件，其余情况自己处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(72686);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11309, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72686);
            return booleanValue;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                // Blocking interception on down claims the gesture for the list until a later move
                // decides otherwise.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                // Both offsets are totals since the down point, e.g. down at (50,300) and a move
                // at (40,220) give moveX -10 and moveY -80, an upward vertical drag.
                float moveY = ev.getY() - downY;

                if (Math.abs(moveY) > Math.abs(moveX)) {
                    // Finger moving down (positive moveY) can only hand off at the top edge, and
                    // finger moving up only at the bottom edge; in between, the list keeps the
                    // gesture.
                    if (moveY > 0) {
                        if (isTop()) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        if (isBottom()) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else {
                    // Ties, including a move of zero on both axes, count as horizontal and let the
                    // parent intercept.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }
        // Up, cancel and other actions change no flag here; every event still reaches the list
        // itself.
        boolean haha = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(72686);
        return haha;
    }

    /**
     * 判断是否滚动到顶部
     */
    @Override
    public boolean isTop() {
        AppMethodBeat.i(72687);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11310, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72687);
            return booleanValue;
        }

        // With no children the list is treated as not at the top, so the parent stays blocked for
        // downward drags.
        if (getChildCount() <= 0) {
            AppMethodBeat.o(72687);
            return false;
        }

        boolean topEdge = true;
        int top = getChildAt(0).getTop();
        // Position 0 must be the first child and its top must not sit above the top padding; a
        // list scrolled even one pixel into item 0 is no longer at the top.
        if (getFirstVisiblePosition() == 0 && top >= getListPaddingTop()) {
            topEdge = true;
        } else {
            topEdge = false;
        }

        AppMethodBeat.o(72687);
        return topEdge;
    }

    /**
     * 判断是否滚动到底部
     */
    @Override
    public boolean isBottom() {
        AppMethodBeat.i(72688);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11311, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72688);
            return booleanValue;
        }

        boolean bottomEdge = false;

        int count = getChildCount();
        // With no children the list is treated as not at the bottom as well.
        if (count <= 0) {
            AppMethodBeat.o(72688);
            return false;
        }

        int allItemsCount = getCount();
        // First visible position plus the child count gives one past the last laid-out item, e.g.
        // 30 + 8 = 38.
        int lastPos = getFirstVisiblePosition() + count;

        int lastBottom = getChildAt(count - 1).getBottom();

        // True only if the adapter's last item is on screen and its bottom sits at or above the
        // height minus the bottom padding; with 38 items, height 800 and padding 0, a last bottom
        // of 800 qualifies and 801 does not.
        if (lastPos >= allItemsCount && lastBottom <= getHeight() - getListPaddingBottom()) {
            bottomEdge = true;
        } else {
            bottomEdge = false;
        }

        AppMethodBeat.o(72688);
        return bottomEdge;
    }

    @Override
    public void goTop() {
        AppMethodBeat.i(72689);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11312, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72689);
            return;
        }
        // Jumps to the first item at once, with no smooth scrolling.
        setSelection(0);
        AppMethodBeat.o(72689);
    }
}
