/*
 * A GridView that decides during each drag whether its parent may intercept the gesture, so it can
 * sit inside another scrolling container. dispatchTouchEvent stores the down point, then on each
 * move measures the total offset from it. It uses isTop and isBottom to hand the parent any
 * vertical drag that pushes past an edge, as well as any drag that is not mostly vertical. Every
 * event is still passed to GridView afterwards. goTop jumps to the first item.
 */
package com.eltatro.base.view.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class VerticalGridView extends GridView implements ObservableInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 按下时X轴的位置
     */
    private float downX;

    /**
     * 按下时Y轴的位置
     */
    private float downY;
    private final Scroller mScroller;

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(72681);
        mScroller = new Scroller(context);
        AppMethodBeat.o(72681);
    }


    /**
     * 分发事件 按滑动方向决定是否允许父控件拦截：纵向滑动到顶部或底部时交给父控件，其余情况自己处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(72682);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11305, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72682);
            return booleanValue;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ev.getX();
                this.downY = ev.getY();
                // Blocking interception on down gives this grid the start of each gesture; later
                // moves may release it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point, not from the previous move. For
                // example, down at (100,200) and a move at (110,260) give moveX 10 and moveY 60, a
                // vertical drag.
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;

                if (Math.abs(moveY) > Math.abs(moveX)) {
                    // A positive moveY means the finger moves down, toward the grid's top content,
                    // so only a grid already at its top lets the parent take over. A negative
                    // moveY is checked against the bottom in the same way.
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
                    // Mostly horizontal drags, and ties such as no movement at all, let the parent
                    // intercept.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
        }
        // Other actions, such as up and cancel, leave the parent's flag as it was, and every event
        // still reaches GridView.
        boolean haha = super.dispatchTouchEvent(ev);
        AppMethodBeat.o(72682);
        return haha;
    }

    /**
     * 判断是否滚动到顶部
     */
    @Override
    public boolean isTop() {
        AppMethodBeat.i(72683);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11306, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72683);
            return booleanValue;
        }

        // An empty grid counts as not at the top, so a downward drag on it keeps the parent
        // blocked.
        if (getChildCount() <= 0) {
            AppMethodBeat.o(72683);
            return false;
        }

        boolean topEdge = true;
        int top = getChildAt(0).getTop();
        // At the top means item 0 is the first laid-out child and its top edge is not above the
        // top list padding. With padding 16, a child top of 16 counts as at the top and 11 does
        // not.
        if (getFirstVisiblePosition() == 0 && top >= getListPaddingTop()) {
            topEdge = true;
        } else {
            topEdge = false;
        }

        AppMethodBeat.o(72683);
        return topEdge;
    }

    /**
     * 判断是否滚动到底部
     */
    @Override
    public boolean isBottom() {
        AppMethodBeat.i(72684);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11307, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72684);
            return booleanValue;
        }

        boolean bottomEdge = false;

        // An empty grid also counts as not at the bottom, so upward drags on it keep the parent
        // blocked too.
        int count = getChildCount();
        if (count <= 0) {
            AppMethodBeat.o(72684);
            return false;
        }

        int allItemsCount = getCount();
        // lastPos is one past the last laid-out position, e.g. first visible 14 with 6 children
        // gives 20.
        int lastPos = getFirstVisiblePosition() + count;

        int lastBottom = getChildAt(count - 1).getBottom();

        // Two conditions must both hold: the last adapter item is laid out, and its bottom does
        // not pass the inner bottom edge. With 20 items, height 620 and bottom padding 20, a last
        // child bottom of 600 counts as at the bottom.
        if (lastPos >= allItemsCount && lastBottom <= getHeight() - getListPaddingBottom()) {
            bottomEdge = true;
        } else {
            bottomEdge = false;
        }

        AppMethodBeat.o(72684);
        return bottomEdge;
    }

    @Override
    public void goTop() {
        AppMethodBeat.i(72685);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11308, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72685);
            return;
        }
        // setSelection jumps straight to position 0 without animating.
        setSelection(0);
        AppMethodBeat.o(72685);
    }
}
