/*
 * Draws three equal dots spread across the padded width, with one at full alpha and the others
 * dimmed. A ValueAnimator sweeps phase linearly from 0 to 3 every 900 ms, repeating forever, and
 * invalidates the view on every frame. onDraw lights the dot given by the whole part of phase.
 * Nothing animates until startAnim is called, and detaching from the window stops it.
 */
package ctrip.android.imkit.widget.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three dots that light up one after another while an answer is on its way.
 */
public class IMDotLoadingView extends View {
    private static final int DOTS = 3;
    private static final long CYCLE_MS = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public IMDotLoadingView(Context context) {
        this(context, null);
    }

    public IMDotLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMDotLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#999999"));
    }

    /** Starts (or restarts) the dots' cycle. */
    public void startAnim() {
        // Cancels any running animator first, so a repeated start does not leave two animators
        // writing phase.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, DOTS);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // E.g. a 90 by 20 content area: radius min(10, 10) = 10, gap (90 - 60) / 2 = 15, dot
        // centres at 10, 45 and 80 from the left padding.
        float radius = Math.min(h / 2f, w / (DOTS * 3f));
        float gap = (w - DOTS * 2 * radius) / (DOTS - 1);
        float cy = getPaddingTop() + h / 2f;
        // The cast comes before the modulo: phase 1.7 lights dot 1, and the end value 3.0 wraps to
        // dot 0.
        int lit = (int) phase % DOTS;
        for (int i = 0; i < DOTS; i++) {
            paint.setAlpha(i == lit ? 255 : 90);
            float cx = getPaddingLeft() + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
