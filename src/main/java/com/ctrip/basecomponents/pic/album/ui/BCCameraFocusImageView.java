/*
 * Draws a square ring over the image around a point. startFocus sets the point and paints the ring
 * white. onFocusSuccess or onFocusFailed recolours it and schedules hideRunnable, which clears the
 * point so onDraw draws nothing. The point is the only state shared by these methods.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus ring of the filter camera: a square drawn around the tapped point while the camera
 * focuses, green on success, red on failure, and hidden a moment after the result.
 */
public class BCCameraFocusImageView extends AppCompatImageView {

    /**
     * Delay in milliseconds before a result ring is hidden.
     */
    private static final long HIDE_DELAY = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            focusPoint = null;
            invalidate();
        }
    };
    private Point focusPoint;

    public BCCameraFocusImageView(Context context) {
        this(context, null);
    }

    public BCCameraFocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp wide, and the rectangle is drawn outline-only.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void startFocus(Point point) {
        // Cancels a hide still pending from an earlier result, so the new ring is not cleared
        // early.
        removeCallbacks(hideRunnable);
        focusPoint = point;
        paint.setColor(Color.WHITE);
        invalidate();
    }

    public void onFocusSuccess() {
        showResult(Color.GREEN);
    }

    public void onFocusFailed() {
        showResult(Color.RED);
    }

    private void showResult(int color) {
        paint.setColor(color);
        invalidate();
        // Removing before posting keeps at most one hide pending when results arrive twice.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusPoint == null) {
            return;
        }
        // The square is 72 dp on each side around the point. At density 3 its corners are 108 px
        // from the centre horizontally and vertically.
        float half = 36 * getResources().getDisplayMetrics().density;
        canvas.drawRect(focusPoint.x - half, focusPoint.y - half, focusPoint.x + half, focusPoint.y + half, paint);
    }
}
