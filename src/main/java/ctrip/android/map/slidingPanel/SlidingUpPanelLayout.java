/*
 * Keeps one number, mSlideOffset, and derives the panel's place from it. onLayout puts the panel
 * at panelTop(); touch moves change the offset and relayout; setPanelState and settle() snap it to
 * 0, the anchor or 1. Listeners hear onPanelSlide on each offset change, but hear
 * onPanelStateChanged only when the state actually differs. Interception decides whether a gesture
 * that starts on the panel drags the panel or goes to a scrollable child inside it.
 */
package ctrip.android.map.slidingPanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds two children: the main content (first) and a panel (second) that slides up over it from
 * the bottom. Collapsed, the panel shows its head (panel height); anchored, it stands at the anchor
 * point (a fraction of its slide range); expanded, it fills the layout. The panel is dragged by
 * touch and settles in the nearest state; a tap on it is reported as a drag-view click.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * DRAGGING is set only internally during a move, and setPanelState ignores it. HIDDEN uses
     * offset 0 like COLLAPSED but also makes the panel INVISIBLE.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public interface OnDragViewClick {
        void onDragViewClick(View view);
    }

    /**
     * Copy-on-write, so a listener can add or remove listeners from inside a callback without
     * breaking the dispatch loop.
     */
    private final List<PanelSlideListener> mPanelSlideListeners = new CopyOnWriteArrayList<>();
    private OnDragViewClick mOnDragViewClick;
    private PanelState mPanelState = PanelState.COLLAPSED;
    private int mPanelHeight;
    /**
     * A value of 1.0 means no separate anchor: settle() then chooses only between collapsed and
     * expanded.
     */
    private float mAnchorPoint = 1.0f;
    /** 0 = collapsed, 1 = expanded. */
    private float mSlideOffset;
    private View mScrollableView;
    private ScrollableViewHelper mScrollableViewHelper = new ScrollableViewHelper();
    private final int mTouchSlop;
    /**
     * Where the touch started, and the offset at that moment. Each move is measured from here, not
     * from the previous event.
     */
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Rounds 68 dp to pixels: at density 3, 68*3 + 0.5 = 204.5, which casts to 204.
        mPanelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.remove(listener);
    }

    public void setOnDragViewClick(OnDragViewClick onDragViewClick) {
        mOnDragViewClick = onDragViewClick;
    }

    public void setScrollableView(View scrollableView) {
        mScrollableView = scrollableView;
    }

    public void setScrollableViewHelper(ScrollableViewHelper helper) {
        mScrollableViewHelper = helper;
    }

    public int getPanelHeight() {
        return mPanelHeight;
    }

    public void setPanelHeight(int height) {
        mPanelHeight = height;
        requestLayout();
    }

    public float getAnchorPoint() {
        return mAnchorPoint;
    }

    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1] are ignored without notice. A new anchor does not move a panel
        // that is already anchored until setPanelState is called again.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            mAnchorPoint = anchorPoint;
        }
    }

    public PanelState getPanelState() {
        return mPanelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        switch (state) {
            case EXPANDED:
                mSlideOffset = 1f;
                break;
            case ANCHORED:
                mSlideOffset = mAnchorPoint;
                break;
            case HIDDEN:
            case COLLAPSED:
            default:
                mSlideOffset = 0f;
                break;
        }
        // The panel is hidden with INVISIBLE rather than GONE, so it is still measured and laid
        // out.
        setVisibilityOfPanel(state != PanelState.HIDDEN);
        requestLayout();
        // Listeners hear the offset before the state change, and they hear it even when the offset
        // did not change.
        dispatchSlide();
        setPanelStateInternal(state);
    }

    private void setVisibilityOfPanel(boolean visible) {
        View panel = getPanel();
        if (panel != null) {
            panel.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    private void setPanelStateInternal(PanelState state) {
        // Returning on an unchanged state means a long drag reports DRAGGING only once.
        if (mPanelState == state) {
            return;
        }
        PanelState old = mPanelState;
        mPanelState = state;
        for (PanelSlideListener l : mPanelSlideListeners) {
            l.onPanelStateChanged(getPanel(), old, state);
        }
    }

    private void dispatchSlide() {
        for (PanelSlideListener l : mPanelSlideListeners) {
            l.onPanelSlide(getPanel(), mSlideOffset);
        }
    }

    private View getPanel() {
        // The second child is the panel. With fewer than two children, listeners receive null and
        // the panel-only steps are skipped.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int slideRange() {
        // How far the panel top travels from collapsed to expanded. Example: height 1000, no
        // padding, panel height 200 gives a range of 800.
        return Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - mPanelHeight);
    }

    private int panelTop() {
        // Example with height 1000, panel 200 and range 800: offset 0 puts the top at 800, offset
        // 0.5 gives 1000 - 200 - 400 = 400, and offset 1 gives 0. With padding, offset 1 lands on
        // the top padding.
        return getMeasuredHeight() - getPaddingBottom() - mPanelHeight - (int) (mSlideOffset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes as they are, whatever the spec mode.
        setMeasuredDimension(width, height);
        int innerW = width - getPaddingLeft() - getPaddingRight();
        int innerH = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content fills the inner area exactly. The panel may take up to the full inner
            // height, so when expanded it can cover everything above it.
            int h = i == 0 ? innerH : Math.max(0, innerH);
            child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, i == 0 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content stays fixed at the top padding, and only the panel moves. When
            // collapsed, the part of the panel below its head extends past the bottom edge.
            int top = i == 0 ? getPaddingTop() : panelTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private boolean isOnPanel(float y) {
        View panel = getPanel();
        // y is in this layout's coordinates. Any point at or below the panel's top counts, with no
        // lower bound.
        return panel != null && panel.getVisibility() == VISIBLE && y >= panel.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // The start is recorded here as well, because when a child consumes DOWN, this
                // layout's onTouchEvent never sees it.
                mDownOffset = mSlideOffset;
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Gestures that start above the panel are left to the content.
                if (!isOnPanel(mDownY)) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    // A list inside the panel scrolls first when it can.
                    if (mScrollableView != null && mSlideOffset >= 1f
                            && (dy < 0 || mScrollableViewHelper.getScrollableViewScrollPosition(mScrollableView, true) > 0)) {
                        // Expanded with a scrollable view set: up swipes, and down swipes while
                        // the helper reports a scroll position above 0, stay with the list. Only a
                        // down swipe with the list at its top drags the panel.
                        return false;
                    }
                    // Taking over sends the rest of the gesture to onTouchEvent, which moves the
                    // panel.
                    mDragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownOffset = mSlideOffset;
                mDragging = false;
                // Claims the gesture only if it starts on the panel; otherwise Android sends no
                // more of its events here.
                return isOnPanel(mDownY);
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && slideRange() > 0) {
                    // Offset from the drag distance: dragging down 200 px over a range of 800,
                    // starting at offset 1, gives 1 - 200/800 = 0.75, clamped to [0, 1]. A zero
                    // range skips the move, so no division by zero happens.
                    mSlideOffset = Math.max(0f, Math.min(1f, mDownOffset - dy / slideRange()));
                    setPanelStateInternal(PanelState.DRAGGING);
                    requestLayout();
                    dispatchSlide();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A drag snaps to a stop. A touch that never passed the slop and began on the
                    // panel counts as a drag-view click.
                    settle();
                } else if (isOnPanel(mDownY) && mOnDragViewClick != null) {
                    mOnDragViewClick.onDragViewClick(getPanel());
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancel still snaps a drag but never reports a click.
                    settle();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        // With anchor 0.4 and offset 0.65, the distances are 0.65, 0.25 and 0.35, so the panel
        // anchors. A tie goes to the earlier stop because the comparison is strict.
        float[] stops = mAnchorPoint < 1f ? new float[]{0f, mAnchorPoint, 1f} : new float[]{0f, 1f};
        float best = stops[0];
        for (float s : stops) {
            if (Math.abs(s - mSlideOffset) < Math.abs(best - mSlideOffset)) {
                best = s;
            }
        }
        // Goes through setPanelState, so the offset jumps to the stop without animation. Listeners
        // get a slide event, then a state change away from DRAGGING.
        setPanelState(best == 0f ? PanelState.COLLAPSED : best == 1f ? PanelState.EXPANDED : PanelState.ANCHORED);
    }
}
