/*
 * Each onDraw takes the framing rectangle from CameraManager, paints the mask, corners and moving
 * line, draws and empties the pending candidate points, then asks for a redraw of the square alone
 * after 20 ms, so the view animates for as long as a framing rectangle exists. Points arrive from
 * the decoding thread through addPossibleResultPoint; onDraw swaps in a fresh list and draws the
 * old one while holding that list's lock.
 */
package com.ctrip.ibu.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ctrip.ibu.qrcode.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: darkens everything outside the scanning square, marks the square's
 * corners, runs a line down the square and shows the points the decoder is finding.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF2681FF;
    private static final int POINT_COLOR = 0xC0FFBD21;
    /**
     * Caps the points kept between two draws; points beyond it are dropped.
     */
    private static final int MAX_RESULT_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerLength;
    private final int cornerWidth;
    private final int laserStep;
    private int laserTop = -1;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>(5);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp: at density 2.0 the corners are 40 px long and 8 px thick, and the
        // line moves 6 px per frame.
        cornerLength = (int) (20 * density);
        cornerWidth = (int) (4 * density);
        // Kept at least 1 so the line still moves at low density, where 3 * 0.3 would truncate to
        // 0.
        laserStep = Math.max(1, (int) (3 * density));
    }

    @Override
    public void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        Rect frame = cameraManager != null ? cameraManager.getFramingRect() : null;
        // Without a framing rectangle nothing is drawn and no redraw is posted, so the animation
        // stops until something invalidates the view again.
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setColor(MASK_COLOR);
        // The four bands cover the view outside the square without overlapping: above, left, right
        // and below; the side bands reach to bottom + 1, where the bottom band starts.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(CORNER_COLOR);
        // Each corner is two bars, one cornerLength wide and cornerWidth tall, the other the
        // reverse.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The line moves down the square and starts again at the top.
        if (laserTop < frame.top || laserTop >= frame.bottom - cornerWidth) {
            // Starts from the top when laserTop is still -1, when the frame has moved above it, or
            // when the line has reached the bottom corner bars. With top 100, bottom 400,
            // cornerWidth 8 and step 6 it runs 100, 106, ... 394, then restarts at 100.
            laserTop = frame.top;
        } else {
            laserTop += laserStep;
        }
        // Still in the corner colour, cornerWidth / 2 + 1 px tall (5 px for cornerWidth 8) and
        // inset by cornerWidth on both sides.
        canvas.drawRect(frame.left + cornerWidth, laserTop, frame.right - cornerWidth, laserTop + cornerWidth / 2 + 1, paint);

        List<ResultPoint> points = possibleResultPoints;
        if (!points.isEmpty()) {
            // The new list takes points added from now on, so each point is drawn on one frame
            // only.
            possibleResultPoints = new ArrayList<>(5);
            paint.setColor(POINT_COLOR);
            Rect previewFrame = cameraManager.getFramingRectInPreview();
            // Points are in preview-frame coordinates and are scaled to the on-screen square: a
            // preview rect 600 wide and a square 300 wide give 0.5, so x = 200 is drawn at
            // frame.left + 100. A missing or empty preview rect leaves the scale at 1.
            float scaleX = previewFrame != null && previewFrame.width() > 0 ? frame.width() / (float) previewFrame.width() : 1f;
            float scaleY = previewFrame != null && previewFrame.height() > 0 ? frame.height() / (float) previewFrame.height() : 1f;
            // Locks the same object that addPossibleResultPoint locks, so an add already under way
            // finishes before the list is read.
            synchronized (points) {
                for (ResultPoint point : points) {
                    canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY, cornerWidth, paint);
                }
            }
        }
        paint.setColor(Color.TRANSPARENT);
        // Only the square is redrawn; the mask outside it stays as painted.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /** Redraws the viewfinder for a new scan. */
    public void drawViewfinder() {
        invalidate();
    }

    /** A point the decoder found while reading; drawn once, on the next frame. */
    public void addPossibleResultPoint(ResultPoint point) {
        // The list is read once and that same object is locked, so the size check and the add go
        // to one list even if onDraw swaps in a new one meanwhile.
        List<ResultPoint> points = possibleResultPoints;
        synchronized (points) {
            if (points.size() < MAX_RESULT_POINTS) {
                points.add(point);
            }
        }
    }
}
