/*
 * Lets the user pull a horizontally scrolling child past its left or right end to start a refresh.
 * onInterceptTouchEvent claims a mostly horizontal move once the content can scroll no further
 * that way; startDrag then shows that side's header. onTouchEvent turns the drag into the shared
 * offset, which applyOffset uses to translate the content and headers. The offset also drives the
 * state from dragging to ready to refreshing. onRefreshComplete, or a release short of the header
 * width, resets the state, the offset and the side.
 */
package com.eltatro.base.view.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one horizontally scrolling view. Pulled past its left or right end, the refresh header
 * of that side slides in with the drag; released far enough, that side starts refreshing and the
 * callback is told, until onRefreshComplete puts everything back.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    /**
     * Side values for setRefreshHeader and dragSide.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * STATE_READY_TO_RELEASE means the pull has reached the header's width; a release starts
     * refreshing only from this state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_READY_TO_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    /** Drag offsets are this share of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private View contentView;
    private RefreshHeader leftHeader;
    private RefreshHeader rightHeader;
    private View leftHeaderView;
    private View rightHeaderView;
    private RefreshCallBack refreshCallback;
    private int state = STATE_IDLE;
    /** LEFT or RIGHT while a side is pulled or refreshing. */
    private int dragSide = -1;
    private float downX;
    private float downY;
    /**
     * The content's current translation: positive while the left side is pulled, negative for the
     * right.
     */
    private float offset;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the header shown when pulling the given side, LEFT or RIGHT.
     */
    public void setRefreshHeader(RefreshHeader header, int side) {
        // Any side other than LEFT sets the right header. An earlier view for that side is removed
        // first; the new one is full height, as wide as it measures, and hidden until a drag
        // starts.
        if (side == LEFT) {
            if (leftHeaderView != null) {
                removeView(leftHeaderView);
            }
            leftHeader = header;
            leftHeaderView = header.getView(this);
            addView(leftHeaderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            leftHeaderView.setVisibility(INVISIBLE);
        } else {
            if (rightHeaderView != null) {
                removeView(rightHeaderView);
            }
            rightHeader = header;
            rightHeaderView = header.getView(this);
            addView(rightHeaderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            rightHeaderView.setVisibility(INVISIBLE);
        }
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.refreshCallback = callback;
    }

    /**
     * Ends a refresh: the content and the header go back to where they rest.
     */
    public void onRefreshComplete() {
        // Leaving REFRESHING and clearing dragSide lets touches reach the children and the default
        // handling again.
        state = STATE_IDLE;
        moveTo(0);
        dragSide = -1;
    }

    /**
     * The content is the first child that is not a header view; it is found once and then cached.
     */
    private View content() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != leftHeaderView && child != rightHeaderView) {
                    contentView = child;
                    break;
                }
            }
        }
        return contentView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first. The headers are then moved just outside the edges:
        // the left one to -w through 0, the right one to width through width + w.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        if (leftHeaderView != null) {
            int w = leftHeaderView.getMeasuredWidth();
            leftHeaderView.layout(-w, 0, 0, bottom - top);
        }
        if (rightHeaderView != null) {
            int w = rightHeaderView.getMeasuredWidth();
            rightHeaderView.layout(width, 0, width + w, bottom - top);
        }
        // Layout resets positions, so the current drag offset is applied again.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // With no content, or while a refresh runs, touches go straight to the children.
        if (content == null || state == STATE_REFRESHING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A move counts only past the touch slop and when it is more horizontal than
                // vertical; for example, dx 20 and dy 5 with a slop of 8.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A finger moving right while the content is at its left end pulls the left
                    // side. Returning true sends the rest of the gesture to onTouchEvent.
                    if (dx > 0 && leftHeader != null && !content.canScrollHorizontally(-1)) {
                        startDrag(LEFT);
                        return true;
                    }
                    if (dx < 0 && rightHeader != null && !content.canScrollHorizontally(1)) {
                        startDrag(RIGHT);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(int side) {
        dragSide = side;
        state = STATE_DRAGGING;
        View headerView = side == LEFT ? leftHeaderView : rightHeaderView;
        headerView.setVisibility(VISIBLE);
        (side == LEFT ? leftHeader : rightHeader).onStart(side, headerView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Default handling applies when no side is pulled or a refresh is running.
        if (dragSide < 0 || state == STATE_REFRESHING) {
            return super.onTouchEvent(event);
        }
        RefreshHeader header = dragSide == LEFT ? leftHeader : rightHeader;
        View headerView = dragSide == LEFT ? leftHeaderView : rightHeaderView;
        // At least 1, so the progress division below never divides by zero.
        int headerWidth = Math.max(1, headerView.getMeasuredWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = (event.getX() - downX) * DRAG_RATE;
                // The offset is half the finger's travel from the down point, kept to the pulled
                // side's sign. A 300 px pull to the right gives an offset of 150; a pull back past
                // the start gives 0.
                offset = dragSide == LEFT ? Math.max(0, dx) : Math.min(0, dx);
                applyOffset();
                float distance = Math.abs(offset);
                header.onDragging(distance, distance / headerWidth, headerView);
                // With a 120 px header, 150 px gives progress 1.25 and switches to ready once.
                // Dropping below 120 returns to dragging, and crossing 120 again calls
                // onReadyToRelease again.
                if (distance >= headerWidth && state != STATE_READY_TO_RELEASE) {
                    state = STATE_READY_TO_RELEASE;
                    header.onReadyToRelease(headerView);
                } else if (distance < headerWidth) {
                    state = STATE_DRAGGING;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On a release while ready, the content is held one header width in, so the header
                // shows in full during the refresh.
                if (state == STATE_READY_TO_RELEASE) {
                    state = STATE_REFRESHING;
                    moveTo(dragSide == LEFT ? headerWidth : -headerWidth);
                    header.onRefreshing(headerView);
                    if (refreshCallback != null) {
                        if (dragSide == LEFT) {
                            refreshCallback.onLeftRefreshing();
                        } else {
                            refreshCallback.onRightRefreshing();
                        }
                    }
                } else {
                    // On a release short of the header width, everything snaps back and the side
                    // is freed.
                    state = STATE_IDLE;
                    moveTo(0);
                    dragSide = -1;
                }
                return true;
            default:
                // Other actions are consumed too, so the drag keeps the gesture.
                return true;
        }
    }

    /**
     * Jumps to the target at once; at 0 both headers are hidden again.
     */
    private void moveTo(float target) {
        offset = target;
        applyOffset();
        if (target == 0) {
            if (leftHeaderView != null) {
                leftHeaderView.setVisibility(INVISIBLE);
            }
            if (rightHeaderView != null) {
                rightHeaderView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * The content moves by the full offset, while each header moves only with offsets toward its
     * own side. A left header laid out at -120 to 0 with an offset of 120 ends at 0 to 120.
     */
    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationX(offset);
        }
        if (leftHeaderView != null) {
            leftHeaderView.setTranslationX(offset > 0 ? offset : 0);
        }
        if (rightHeaderView != null) {
            rightHeaderView.setTranslationX(offset < 0 ? offset : 0);
        }
    }
}
