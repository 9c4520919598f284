/*
 * Both children are measured to this view's size and laid out stacked, with page choosing which
 * one sits at the top. ViewDragHelper moves the pages: onInterceptTouchEvent records the gesture's
 * direction in moveDy, and the callback captures a page only when that page cannot scroll further
 * that way. Every move of one page shifts the other by the same amount. Releases and the go
 * methods start a settle that computeScroll drives frame by frame. Once the helper is idle,
 * settled reads the first page's top, updates page, fires OnShowNextPageListener on a change and
 * runs the pending listener.
 */
package com.eltatro.train.view.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two pages, one above the other, each as tall as this view. Dragging up past the end of the
 * first page's content brings the second page in; dragging down past the top of the second
 * page's content brings the first page back. The two children are the two pages.
 */
public class VerticalSlide extends ViewGroup {

    /** A release faster than this (px/s) turns the page whatever the distance. */
    private static final int VEL_THRESHOLD = 6000;
    /** A release past this share of the height turns the page. */
    private static final float DISTANCE_RATIO = 0.2f;

    public interface OnShowNextPageListener {
        void onShowNextPage();

        void onShowPrePage();
    }

    public interface OnGoTopListener {
        void goTop();
    }

    public interface OnGoFirstViewTopToGoneListener {
        void goFirstViewTopToGone();
    }

    /**
     * A sensitivity of 10 divides the helper's touch slop by ten, so a drag starts after little
     * movement.
     */
    private final ViewDragHelper dragHelper;
    private View firstView;
    private View secondView;
    /** 0 while the first page shows, 1 while the second does. */
    private int page = 0;
    private float downY;
    /**
     * Signed vertical distance from the down point; a negative value means the finger moved up.
     */
    private float moveDy;
    private OnShowNextPageListener onShowNextPageListener;
    /**
     * At most one of these is set, because each go method clears the other.
     */
    private OnGoTopListener pendingGoTop;
    private OnGoFirstViewTopToGoneListener pendingGoNext;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSlide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.onShowNextPageListener = listener;
    }

    /**
     * Slides back to the first page; the listener runs once it is there.
     */
    public void goTop(OnGoTopListener listener) {
        pendingGoTop = listener;
        pendingGoNext = null;
        // smoothSlideViewTo returns false when the page is already at the target, so settled runs
        // at once and the listener is not left waiting.
        if (firstView == null || !dragHelper.smoothSlideViewTo(firstView, 0, 0)) {
            settled();
            return;
        }
        // Starts the computeScroll loop that advances the slide.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Slides the first page up out of sight, showing the second; the listener runs once it is gone.
     */
    public void goFirstViewTopToGone(OnGoFirstViewTopToGoneListener listener) {
        pendingGoNext = listener;
        pendingGoTop = null;
        if (firstView == null || !dragHelper.smoothSlideViewTo(firstView, 0, -getMeasuredHeight())) {
            settled();
            return;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        firstView = getChildAt(0);
        secondView = getChildAt(1);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        firstView = getChildAt(0);
        secondView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // With a height of 1000, page 0 puts the first page at 0 and the second at 1000; page 1
        // puts them at -1000 and 0.
        int top = page == 0 ? 0 : -height;
        if (firstView != null) {
            firstView.layout(0, top, r - l, top + height);
        }
        if (secondView != null) {
            secondView.layout(0, top + height, r - l, top + 2 * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (firstView == null || secondView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            moveDy = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // moveDy is updated before the helper sees the event because tryCaptureView reads it.
            moveDy = ev.getY() - downY;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here for the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // computeScroll is called on each redraw, so settled also runs when nothing moved. It
            // only acts when the page changed or a listener is pending.
            settled();
        }
    }

    /** Records the page the slide came to rest on and runs whatever waits for it. */
    private void settled() {
        if (firstView == null) {
            return;
        }
        // A first page above the top means the second page is showing.
        int newPage = firstView.getTop() < 0 ? 1 : 0;
        if (newPage != page) {
            page = newPage;
            if (onShowNextPageListener != null) {
                if (page == 1) {
                    onShowNextPageListener.onShowNextPage();
                } else {
                    onShowNextPageListener.onShowPrePage();
                }
            }
        }
        if (page == 0 && pendingGoTop != null) {
            // The pending listener is cleared before it runs, so it fires once even if it starts
            // another slide.
            OnGoTopListener listener = pendingGoTop;
            pendingGoTop = null;
            listener.goTop();
        } else if (page == 1 && pendingGoNext != null) {
            OnGoFirstViewTopToGoneListener listener = pendingGoNext;
            pendingGoNext = null;
            listener.goFirstViewTopToGone();
        }
    }

    /** True when the view, or any view inside it, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        // Nested scrolling views count too, so a page whose inner list can still scroll is not
        // dragged.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (page == 0 && child == firstView) {
                // On the first page, only an upward drag with nothing left to scroll towards the
                // bottom captures it. The second page mirrors this for a downward drag at its top.
                return moveDy < 0 && !canScroll(firstView, 1);
            }
            if (page == 1 && child == secondView) {
                return moveDy > 0 && !canScroll(secondView, -1);
            }
            return false;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int height = getMeasuredHeight();
            if (child == firstView) {
                // The first page stays between one height above and its own slot; the second page
                // stays between its slot and one height below.
                return Math.max(-height, Math.min(0, top));
            }
            return Math.max(0, Math.min(height, top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View other = changedView == firstView ? secondView : firstView;
            if (other != null) {
                // Moving the other page by the same dy keeps the two stacked edge to edge.
                other.offsetTopAndBottom(dy);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int height = getMeasuredHeight();
            int target;
            if (releasedChild == firstView) {
                // With a height of 1000, the distance threshold is 200 px. A first page released
                // with its top at -250, or flung up faster than 6000 px/s, goes to -1000;
                // otherwise it goes back to 0.
                boolean next = yvel < -VEL_THRESHOLD || firstView.getTop() < -height * DISTANCE_RATIO;
                target = next ? -height : 0;
            } else {
                boolean previous = yvel > VEL_THRESHOLD || secondView.getTop() > height * DISTANCE_RATIO;
                target = previous ? height : 0;
            }
            // settleCapturedViewAt returns false when the page is already at the target; otherwise
            // computeScroll drives the motion.
            if (dragHelper.settleCapturedViewAt(0, target)) {
                ViewCompat.postInvalidateOnAnimation(VerticalSlide.this);
            }
        }
    }
}
