/*
 * Drives the pull-down gesture and the refresh state. onInterceptTouchEvent takes over a touch
 * once it moves down past the touch slop and canPull agrees; onTouchEvent then moves the content
 * by half the finger's travel. On release, animateTo either slides to the header's height and
 * calls startRefresh, or slides back to 0. Each step of a drag or animation goes through
 * setOffset, which moves the content and places the spinner. The refreshing flag, set by
 * startRefresh and cleared by refreshComplete, blocks new pulls and autoRefresh while a refresh is
 * running.
 */
package ctrip.android.imkit.widget.pulltorefresh.support;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh frame: its content is its first child. Pulling the content down while it is at
 * its top (PtrHandler.checkCanDoRefresh) shows a spinner above it; letting go past the header's
 * height starts a refresh (PtrHandler.onRefreshBegin), which lasts until refreshComplete().
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * The content moves half as far as the finger: a 100px drag moves it by 50px.
     */
    private static final float RESISTANCE = 0.5f;

    private final ProgressBar header;
    /**
     * The pull distance a release must reach to refresh, and where the content rests while
     * refreshing; 56dp, which is 168px at density 3.0.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private PtrHandler handler;
    private boolean refreshing;
    private boolean dragging;
    /**
     * Where the touch went down; it is used only to measure the slop before a drag starts.
     */
    private float downY;
    /**
     * The finger position of the previous step; each move adds only the change since then, scaled
     * by RESISTANCE.
     */
    private float lastY;
    /**
     * The content's current downward shift in pixels; it is never negative.
     */
    private int offset;
    private ValueAnimator animator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The header is added in the constructor, before any inflated children, so it is child 0
        // and getContentView skips it to reach the content.
        addView(header, params);
        header.setVisibility(View.INVISIBLE);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public View getContentView() {
        if (content == null) {
            // The first child that is not the header is cached as the content; a frame with only
            // the header returns null and is retried on the next call.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    public View getHeaderView() {
        return header;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh without a pull; atOnce skips the header's slide-in. */
    public void autoRefresh(boolean atOnce) {
        // Ignored during a refresh; refreshing becomes true only when the slide ends, so a second
        // call during the slide restarts the animation.
        if (refreshing) {
            return;
        }
        if (atOnce) {
            setOffset(headerHeight);
            startRefresh();
        } else {
            animateTo(headerHeight, this::startRefresh);
        }
    }

    /** Ends the refresh and slides the content back up. */
    public void refreshComplete() {
        // Cleared before the slide back, so a new pull may start while the content is still
        // returning.
        refreshing = false;
        animateTo(0, null);
    }

    private void startRefresh() {
        refreshing = true;
        if (handler != null) {
            handler.onRefreshBegin(this);
        }
    }

    private boolean canPull() {
        View view = getContentView();
        // No pull without content or handler, or while refreshing; otherwise the handler decides
        // from the content's scroll position.
        return view != null && handler != null && !refreshing && handler.checkCanDoRefresh(this, view, header);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measures from downY so a slow drag is taken once its total travel passes the
                // slop; upward moves never count.
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    // Resetting lastY here stops the slop distance from being added to the first
                    // drag step, which would make the content jump.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims a DOWN that no child used, so the MOVE events that follow reach this
                // view.
                return dragging || canPull();
            case MotionEvent.ACTION_MOVE:
                if (dragging || canPull()) {
                    dragging = true;
                    float dy = (event.getY() - lastY) * RESISTANCE;
                    lastY = event.getY();
                    // Clamped at 0 so dragging up cannot push the content above its place: from
                    // offset 40, a 100px upward move gives dy -50 and an offset of 0.
                    setOffset(Math.max(0, (int) (offset + dy)));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Releasing at or past headerHeight slides back to exactly headerHeight before
                    // refreshing; a shorter pull just springs back.
                    if (offset >= headerHeight) {
                        animateTo(headerHeight, this::startRefresh);
                    } else {
                        animateTo(0, null);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void animateTo(int target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((int) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag keeps a
            // cancelled slide from running its end action, such as startRefresh.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void setOffset(int value) {
        offset = value;
        View view = getContentView();
        if (view != null) {
            view.setTranslationY(value);
        }
        // The spinner is shown whenever the content is moved down at all.
        header.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
        // The first half centres the spinner in the gap above the content until headerHeight;
        // after that it moves at half the pull. With headerHeight 112 and a 64px spinner, offset
        // 112 gives 0 + 24 = 24, and offset 160 gives 24 + 48 = 72.
        header.setTranslationY(Math.max(0, value - headerHeight) / 2f + (value - header.getHeight()) / 2f);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling rather than ending means a slide in progress does not call startRefresh
            // after the view leaves the window.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
