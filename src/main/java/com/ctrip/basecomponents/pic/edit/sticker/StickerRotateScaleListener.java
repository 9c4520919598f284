/*
 * Touch handler that turns drags on a given view into rotation and scaling of a sticker. On
 * ACTION_DOWN it records the touch's distance and angle from the sticker's pivot. On each
 * ACTION_MOVE it scales by the ratio of the new distance to the stored one and adds the angle
 * change to the sticker's rotation. The constructor installs the handler on the view.
 */
package com.ctrip.basecomponents.pic.edit.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.ctrip.basecomponents.pic.edit.ImageEditUtil;

public class StickerRotateScaleListener implements View.OnTouchListener {
    private double startAngle;
    private double startDistance;
    private CTImageEditEditStickerView stickerView;
    private View view;

    public StickerRotateScaleListener(CTImageEditEditStickerView stickerView, View view) {
        this.view = view;
        this.stickerView = stickerView;
        view.setOnTouchListener(this);
    }

    // Angle in degrees of the vector (x, y)
    private static double computeAngle(float y, float x) {
        return Math.toDegrees(Math.atan2(y, x));
    }

    private static double computeDistance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return Math.sqrt((dx * dx) + (dy * dy));
    }

    @Override
    public boolean onTouch(View touchedView, MotionEvent motionEvent) {
        int motionEventAction = motionEvent.getAction();
        // Up, cancel and other actions are not consumed.
        if (motionEventAction != MotionEvent.ACTION_DOWN && motionEventAction != MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Touch position relative to the sticker's pivot
        float x = (this.view.getX() + motionEvent.getX()) - this.stickerView.getPivotX();
        float y = (this.view.getY() + motionEvent.getY()) - this.stickerView.getPivotY();
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            double distance = computeDistance(0.0f, 0.0f, x, y);
            double angle = computeAngle(y, x);
            // With startDistance 100 and a current distance of 120, newScale is 1.2.
            float newScale = (float) (distance / this.startDistance);
            // When canScale rejects a step, startDistance is kept, so the next ratio is still
            // measured from the last accepted distance.
            if (ImageEditUtil.canScale(this.stickerView.getScale(), newScale)) {
                this.stickerView.addScale(newScale);
                this.startDistance = distance;
            }
            CTImageEditEditStickerView sticker = this.stickerView;
            sticker.setRotation((float) (sticker.getRotation() + angle - this.startAngle));
        } else {
            this.startDistance = computeDistance(0.0f, 0.0f, x, y);
            this.startAngle = computeAngle(y, x);
        }
        // Returning true for ACTION_DOWN is what lets the view go on receiving the ACTION_MOVE
        // events that follow.
        return true;
    }
}
