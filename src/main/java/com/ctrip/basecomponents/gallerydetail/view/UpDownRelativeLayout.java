/*
 * Lets the user drag a target child vertically, and with trackX also sideways, to dismiss it,
 * moving the child by rewriting its RelativeLayout or FrameLayout margins. initData supplies the
 * target, callback and sizes, and setCanMove(true) turns dragging on; until then both touch
 * methods defer to RelativeLayout. onInterceptTouchEvent takes over a one-finger vertical move
 * while the optional PhotoView is unzoomed, onTouchEvent turns each move into margins through
 * applyDragOffset, and handleRelease either reports a completed drag or animates back. Progress
 * reaches the callback as an alpha from 1 down to 0.
 */
package com.ctrip.basecomponents.gallerydetail.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import uk.co.senab.photoview.PhotoView;

public class UpDownRelativeLayout extends RelativeLayout {
    /**
     * Last raw screen coordinates; each move adds its delta from them to the margins, so they must
     * be refreshed after every applied move.
     */
    private int lastY = 0;
    private int lastX = 0;
    private View targetView;
    private boolean canMove = false;
    /**
     * When true, horizontal movement is followed as well and the target shrinks as it is dragged.
     */
    private boolean trackX = false;
    // true 时按位移绝对值计算，上下两个方向都生效
    private boolean reverse = false;
    /**
     * Release distance at or beyond which the drag counts as complete; initData sets it to an
     * eighth of maxHeight, e.g. 200 for 1600.
     */
    private int dragThreshold;
    /**
     * Multiplier on finger movement, so a 100 px move shifts the target 110 px.
     */
    private float dragScale = 1.1f;
    private PhotoView photoView;
    /**
     * Offset at which alpha reaches 0; it also scales the target's height when trackX is set.
     */
    private int maxHeight = 0;
    private int viewWidth = 0;
    private DragCallback callback;
    private long lastTouchTime = 0L;

    public UpDownRelativeLayout(Context context) {
        super(context);
    }

    public UpDownRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpDownRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places the target at the given margins, derives an alpha from the vertical offset and
     * reports it. With reverse off only downward offsets fade: topMargin 400 with maxHeight 1600
     * gives 1 - 400/1600 = 0.75, and any negative offset keeps 1. With reverse on, -400 also gives
     * 0.75.
     */
    private void applyDragOffset(int topMargin, int leftMargin) {
        ViewGroup.LayoutParams lps = targetView.getLayoutParams();
        float alphaValue = 1.0f;
        if (reverse) {
            float alpha = (Math.abs(topMargin)) * 1f / maxHeight;
            alphaValue = 1f - alpha;
        } else {
            if (topMargin >= 0) {
                float alpha = (topMargin) * 1f / maxHeight;
                alphaValue = 1f - alpha;
            }
        }

        // Clamping matters past maxHeight, where an offset of 2000 against 1600 would give -0.25.
        if (alphaValue > 1f) alphaValue = 1f;
        if (alphaValue < 0f) alphaValue = 0f;
        // Only RelativeLayout and FrameLayout params are changed; with any other type the view
        // stays put but the callbacks below still fire.
        if (lps instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lps).topMargin = topMargin;
        } else if (lps instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lps).topMargin = topMargin;
        }
        if (!trackX) {
            // 保持 topMargin + bottomMargin == 0
            if (lps instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lps).bottomMargin = -((RelativeLayout.LayoutParams) lps).topMargin;
            } else if (lps instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lps).bottomMargin = -((FrameLayout.LayoutParams) lps).topMargin;
            }
        } else {
            // With trackX the size follows alpha, e.g. alpha 0.75 with viewWidth 1000 and
            // maxHeight 1600 gives 750 by 1200, and the right margin mirrors the left so the view
            // slides sideways.
            if (lps instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lps).width = (int) (viewWidth * alphaValue);
                ((RelativeLayout.LayoutParams) lps).height = (int) (maxHeight * alphaValue);
                ((RelativeLayout.LayoutParams) lps).leftMargin = leftMargin;
                ((RelativeLayout.LayoutParams) lps).rightMargin = -leftMargin;
            } else if (lps instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lps).width = (int) (viewWidth * alphaValue);
                ((FrameLayout.LayoutParams) lps).height = (int) (maxHeight * alphaValue);
                ((FrameLayout.LayoutParams) lps).leftMargin = leftMargin;
                ((FrameLayout.LayoutParams) lps).rightMargin = -leftMargin;
            }
        }

        targetView.setLayoutParams(lps);
        // finish fires only when the offset lands exactly on plus or minus maxHeight; onDrag
        // follows on every call, including each animation frame. A callback from initData is
        // required here.
        if (Math.abs(topMargin) == maxHeight) {
            callback.finish();
        }
        callback.onDrag(alphaValue, topMargin);
    }

    /**
     * Returns the target from fromMargin to toMargin over 300 ms while the left margin eases to 0,
     * routing every frame through applyDragOffset so alpha and onDrag follow the motion. From 120
     * to 0, fraction 0.5 gives a top margin of 60.
     */
    private void animateTo(final int fromMargin, final int toMargin) {
        // The starting left margin is read once, so every frame interpolates from the same fixed
        // point.
        ViewGroup.LayoutParams lpsBack = targetView.getLayoutParams();
        final int startLeft;
        if (lpsBack instanceof RelativeLayout.LayoutParams) {
            startLeft = ((RelativeLayout.LayoutParams) lpsBack).leftMargin;
        } else if (lpsBack instanceof FrameLayout.LayoutParams) {
            startLeft = ((FrameLayout.LayoutParams) lpsBack).leftMargin;
        } else {
            startLeft = 0;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int currentTopMargin = (int) (fromMargin + (toMargin - fromMargin) * fraction);
                int currentLeftMargin = (int) (startLeft + (0 - startLeft) * fraction);
                applyDragOffset(currentTopMargin, currentLeftMargin);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // toOrigin is sent on both end and cancel, so the callback hears of the return
                // even if the animation is cut short.
                if (callback != null) {
                    callback.toOrigin();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (callback != null) {
                    callback.toOrigin();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setDuration(300).start();
    }

    /**
     * Decides on finger up or cancel whether the drag completes. With threshold 200, an offset of
     * 250 calls upFinish and 150 animates back; with reverse off an upward -300 also animates
     * back, since only downward distance counts.
     */
    private void handleRelease() {
        ViewGroup.LayoutParams lps = targetView.getLayoutParams();
        int margin = 0;
        boolean isRelativeLayout = lps instanceof RelativeLayout.LayoutParams;
        boolean isFrameLayout = lps instanceof FrameLayout.LayoutParams;
        if (isRelativeLayout) {
            margin = ((RelativeLayout.LayoutParams) lps).topMargin;
        } else if (isFrameLayout) {
            margin = ((FrameLayout.LayoutParams) lps).topMargin;
        }
        int direction = reverse ? Math.abs(margin) : margin;
        if (direction >= dragThreshold) {
            // On completion no animation runs; the target stays where it was released, with only
            // its right margin reset.
            if (isRelativeLayout) {
                ((RelativeLayout.LayoutParams) lps).rightMargin = 0;
            } else if (isFrameLayout) {
                ((FrameLayout.LayoutParams) lps).rightMargin = 0;
            }
            targetView.setLayoutParams(lps);
            callback.upFinish();
        } else {
            animateTo(margin, 0);
        }
    }

    /**
     * Must run before dragging is enabled, since release handling uses targetView and callback
     * without checks; maxHeight also sets the alpha scale and the threshold.
     */
    public void initData(int viewWidth, int maxHeight, View view, DragCallback callback, boolean trackX, boolean reverse) {
        this.targetView = view;
        this.callback = callback;
        this.trackX = trackX;
        this.reverse = reverse;
        this.viewWidth = viewWidth;
        this.maxHeight = maxHeight;
        this.dragThreshold = maxHeight / 8;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canMove) {
            return super.onInterceptTouchEvent(ev);
        }
        // While the PhotoView is zoomed the gesture stays with the children, leaving panning to
        // the image.
        if (photoView != null && photoView.getScale() != 1f) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        switch (action) {
            // Down is recorded but not intercepted, so a child still gets it; the start point is
            // saved here because onTouchEvent misses this down when a child takes it.
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                lastTouchTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                // Interception begins once one finger is more than 10 px vertically from the down
                // point; sideways movement alone and multi-finger gestures stay with the child.
                return ev.getPointerCount() == 1 && Math.abs(lastY - ev.getRawY()) > 10;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                // Each move adds the scaled delta to the current margin, e.g. top margin 50 and a
                // 20 px move give 50 + 1.1 * 20 = 72.
                if (targetView != null && (currentX != lastX || currentY != lastY)) {
                    ViewGroup.LayoutParams lps = targetView.getLayoutParams();
                    float margin = 0;
                    float leftMargin = 0;
                    // 获取当前 topMargin
                    if (lps instanceof RelativeLayout.LayoutParams) {
                        margin = ((RelativeLayout.LayoutParams) lps).topMargin;
                        leftMargin = ((RelativeLayout.LayoutParams) lps).leftMargin;
                    } else if (lps instanceof FrameLayout.LayoutParams) {
                        margin = ((FrameLayout.LayoutParams) lps).topMargin;
                        leftMargin = ((FrameLayout.LayoutParams) lps).leftMargin;
                    }
                    int currentTopMargin = (int) (margin + dragScale * (currentY - lastY));
                    int currentLeftMargin = (int) (leftMargin + dragScale * (currentX - lastX));
                    applyDragOffset(currentTopMargin, currentLeftMargin);
                }
                lastY = currentY;
                // Without trackX applyDragOffset ignores the left margin, so lastX is left at its
                // earlier value.
                if (trackX) {
                    lastX = currentX;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like up, so an interrupted drag still settles or completes.
            case MotionEvent.ACTION_CANCEL:
                handleRelease();
                break;
        }
        // Returning true while dragging is enabled keeps the rest of the gesture coming to this
        // layout.
        return true;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setPhotoView(PhotoView photoView) {
        this.photoView = photoView;
    }

    /**
     * upFinish follows a release past the threshold, finish an offset of exactly maxHeight, onDrag
     * each change with alpha and top offset, toOrigin the end or cancel of the return animation.
     */
    public interface DragCallback {
        void upFinish();
        void finish();
        void onDrag(float scale, int offset);
        void toOrigin();
    }
}
