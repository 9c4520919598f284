package ctrip.android.basecupui.button;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinning arc a button shows while it is loading. A progress of -1 spins without end; 0-100
 * draws that share of the circle.
 */
public class CircularAnimatedDrawable extends Drawable implements Animatable {
    private static final long ROTATION_DURATION = 1000;
    private static final float SWEEP_ANGLE = 270f;

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float borderWidth;
    private final ValueAnimator rotation;
    private float currentAngle;
    private int progress = -1;

    public CircularAnimatedDrawable(View view, float borderWidth, int color) {
        this.view = view;
        this.borderWidth = borderWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        rotation = ValueAnimator.ofFloat(0f, 360f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(ROTATION_DURATION);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (Float) animation.getAnimatedValue();
                CircularAnimatedDrawable.this.view.invalidate();
            }
        });
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float half = borderWidth / 2f;
        arcBounds.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
    }

    @Override
    public void draw(Canvas canvas) {
        if (progress >= 0) {
            canvas.drawArc(arcBounds, -90f, 360f * Math.min(progress, 100) / 100f, false, paint);
        } else {
            canvas.drawArc(arcBounds, currentAngle, SWEEP_ANGLE, false, paint);
        }
    }

    @Override
    public void start() {
        if (!rotation.isRunning()) {
            rotation.start();
        }
    }

    @Override
    public void stop() {
        rotation.cancel();
    }

    @Override
    public boolean isRunning() {
        return rotation.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
