/*
 * Draws a looping loading bar. startAnimator runs a repeating 0-to-1 animator whose updates store
 * the fraction and redraw, and onDraw paints a centred rectangle whose width grows and whose
 * opacity falls with that fraction. stopAnimator, which detaching from the window also calls,
 * cancels and drops the animator, so onDraw paints nothing until the next start.
 */
package ctrip.base.ui.videoplayer.player.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Loading line of a full-screen video: a thin bar that grows from the middle to both edges and
 * fades as it goes, over and over, while the video buffers.
 */
public class VideoHorizontalLoadingView extends View {
    /**
     * Length of one grow-and-fade pass; the animator repeats it without end until cancelled.
     */
    private static final long DURATION_MS = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    // 0..1: how far the bar has grown
    private float fraction;

    public VideoHorizontalLoadingView(Context context) {
        this(context, null);
    }

    public VideoHorizontalLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void startAnimator() {
        // A second start while running returns here, so animators never stack and fight over the
        // fraction.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Reset so that the next start begins from an empty bar.
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator on detach, so it stops invalidating a view that is no
        // longer on screen.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no animator nothing is drawn, so a stopped view stays blank.
        if (animator == null) {
            return;
        }
        // Example: width 400 and fraction 0.5 give half 100, a bar from 100 to 300, and alpha 127.
        float half = getWidth() / 2f * fraction;
        float center = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawRect(center - half, 0, center + half, getHeight(), paint);
    }
}
