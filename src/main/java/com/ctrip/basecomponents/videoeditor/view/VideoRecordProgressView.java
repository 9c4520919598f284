/*
 * Draws a record button whose look depends on a recording flag and a progress count. startRecord
 * and stopRecord flip the flag and zero the progress, setmTotalProgress and setProgress bound
 * their values, and every setter calls invalidate so onDraw repaints from the shared fields.
 * onDraw picks between the idle red disc and the recording square with a clockwise arc.
 * setProgress clamps against the total in place at that moment, so set the total before the
 * progress.
 */
package com.ctrip.basecomponents.videoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Record button of the video recorder: a white ring with a red centre. While recording the centre
 * turns into a small rounded square and the ring fills clockwise with the recorded seconds, a
 * full ring at the maximum length.
 */
public class VideoRecordProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;
    /**
     * Starts at 1 and is never set below 1, so the sweep division in onDraw never divides by zero.
     */
    private int mTotalProgress = 1;
    private int progress;
    private boolean recording;

    public VideoRecordProgressView(Context context) {
        this(context, null);
    }

    public VideoRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four dp in pixels, e.g. 12 px on a density-3 display; the ring, the arc and the inner
        // disc's inset all use it.
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FF4C4C"));
        centerPaint.setColor(Color.parseColor("#FF4C4C"));
    }

    /**
     * @param totalProgress the recording's maximum length, in the unit of {@link #setProgress}
     */
    public void setmTotalProgress(int totalProgress) {
        // Progress already set is not clamped again here.
        this.mTotalProgress = Math.max(1, totalProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Kept within 0..total, e.g. total 15 and progress 20 gives 15, a full ring.
        this.progress = Math.min(Math.max(0, progress), mTotalProgress);
        invalidate();
    }

    public void startRecord() {
        recording = true;
        // Zeroed so each new recording's arc starts empty.
        progress = 0;
        invalidate();
    }

    public void stopRecord() {
        recording = false;
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller side, so the ring fits inside a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A stroke is centred on its path, so the radius is inset by half a stroke to keep it
        // inside the view, e.g. an 80 px view with a 12 px stroke gives radius 34.
        float radius = size / 2f - strokeWidth / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (recording) {
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The sweep starts at -90 degrees, the top, e.g. progress 5 of 15 draws 120 degrees.
            canvas.drawArc(rect, -90, 360f * progress / mTotalProgress, false, progressPaint);
            // Half the square's side is a third of the radius, and its corners are rounded by a
            // quarter of that, e.g. radius 34 gives a square about 22.7 px wide.
            float half = radius / 3f;
            rect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(rect, half / 4f, half / 4f, centerPaint);
        } else {
            // The ring's inner edge lies at radius minus half a stroke, so this disc leaves a gap
            // of exactly one stroke width.
            canvas.drawCircle(cx, cy, radius - strokeWidth * 1.5f, centerPaint);
        }
    }
}
