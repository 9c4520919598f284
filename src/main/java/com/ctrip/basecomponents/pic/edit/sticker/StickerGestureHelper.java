/*
 * Turns raw touch events on a sticker view into a drag, a pinch scale and a two-finger rotation.
 * The owning view passes each MotionEvent to onTouchEvent. That method remembers the last finger
 * position, finger distance and angle, and writes the changes straight into the sticker view's
 * translation, scale and rotation. The previous event's pointer count is kept so that dropping
 * from two fingers to one restarts the drag origin instead of jumping. An optional listener is
 * told about moves and about the gesture ending.
 */
package com.ctrip.basecomponents.pic.edit.sticker;

import android.view.MotionEvent;

import com.ctrip.basecomponents.pic.edit.ImageEditUtil;

import ctrip.foundation.util.LogUtil;

/**
 * 贴纸的拖动 缩放 旋转 手势
 */
public class StickerGestureHelper {

    /**
     * Position of the single finger at the last handled event. It is reset on the first down and
     * when two fingers drop back to one.
     */
    private float lastX, lastY;
    /**
     * Finger distance that the next scale ratio is measured against. It only advances when a scale
     * step is accepted, so a rejected step is compared again to the last accepted distance.
     */
    private float lastDistance = 0;
    /**
     * Angle between the two fingers, recorded when the second finger lands.
     */
    private float lastAngle = 0;
    /**
     * Total rotation in degrees pushed to the sticker view. The wrap in the move branch keeps it
     * between -360 and 360.
     */
    private float rotation = 0; // 旋转角度

    private StickerTouchListener touchListener;
    // 前一次的pointcount, 用于区分是单指连续拖拽 还是 多指切换到单指。
    private int lastPointerCount;

    private CTImageEditEditStickerView stickerView;

    public StickerGestureHelper(CTImageEditEditStickerView stickerView) {
        this.stickerView = stickerView;
    }

    // 获取两根手指间的角度
    private float angleBetween(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    // 获取两根手指间的距离
    private float distanceBetween(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns true only for events it acted on: the first down, a second finger landing, a
     * one-finger drag step that follows another one-finger event, or any two-finger move. Up and
     * cancel notify the listener but return false.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handle = false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                handle = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the arrival of the second finger sets the pinch baseline. A third finger
                // leaves it untouched.
                if (event.getPointerCount() == 2) {
                    lastDistance = distanceBetween(event);
                    lastAngle = angleBetween(event);
                    handle = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerCount = event.getPointerCount();
                // The listener hears every move before any transform is applied, including a move
                // that only resets the drag origin.
                if (pointerCount > 0 && touchListener != null) {
                    touchListener.onTouchMove();
                }
                if (pointerCount == 1) {
                    if (lastPointerCount == 1) {
                        float deltaX = event.getX() - lastX;
                        float deltaY = event.getY() - lastY;
                        float[] list = {deltaX, deltaY};
                        // The finger delta is divided by the current scale before it is added to
                        // the translation. At scale 2, a 20 px finger move shifts the translation
                        // by 10.
                        float scale = stickerView.getScale();
                        float translationX = stickerView.getTranslationX() + list[0] / scale;
                        float translationY = stickerView.getTranslationY() + list[1] / scale;
                        LogUtil.d("BaseImageStickerMoveHelper", "translationX: " + translationX + " translationY: " + translationY);
                        stickerView.setTranslationX(translationX);
                        stickerView.setTranslationY(translationY);
                        handle = true;
                    } else {
                        // 多指切换到单指时，重新记录起点
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                } else if (pointerCount == 2) {
                    float curDistance = distanceBetween(event);
                    // Ratio against the last accepted distance. Going from 100 to 110 px gives
                    // 1.1, and ImageEditUtil.canScale checks that against the current scale before
                    // addScale applies it.
                    float scaleGap = curDistance / lastDistance;

                    if (ImageEditUtil.canScale(stickerView.getScale(), scaleGap)) {
                        stickerView.addScale(scaleGap);
                        lastDistance = curDistance;
                    }
                    //计算缩放过程中所累计的偏移角度
                    rotation += angleBetween(event) - lastAngle;
                    // Takes a full turn off the total once it passes ±360, so 370 becomes 10.
                    if (rotation > 360) {
                        rotation -= 360;
                    }

                    if (rotation < -360) {
                        rotation += 360;
                    }

                    stickerView.setRotation(rotation);

                    handle = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                break;
            default:
                break;
        }
        // Stored after every event, so the next move can tell whether the previous event had one
        // finger or several.
        lastPointerCount = event.getPointerCount();
        return handle;
    }

    public void setTouchListener(StickerTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface StickerTouchListener {
        void onTouchUp();

        void onTouchMove();
    }

}
