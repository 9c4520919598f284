/*
 * Lets an image view be zoomed, turned and dragged by touch by changing the view's own scale,
 * rotation and vertical translation. Every touch event first goes to a ScaleGestureDetector, which
 * keeps the shared scale field between 1 and 4. onTouchEvent then tracks whether a second finger
 * is down and turns the view by the change in angle between the first two fingers. With one finger
 * at scale 1, it moves the view up or down, and on the last finger's lift the view snaps back and
 * the listener hears 0. Both switches start on; when the gesture switch is off, events go straight
 * to the plain image view.
 */
package com.ctrip.ibu.framework.baseview.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Preview image that zooms with a pinch, turns with a two-finger twist and, while not zoomed,
 * follows a vertical drag (reported so the page can fade its background). Gestures stay off until
 * {@link #enable()} / {@link #enableRotate()}; plain taps still reach the click listener.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Called once when a second finger comes down, and once when the whole gesture ends.
     */
    public interface OnMultiTouchListener {
        void onBeginMultiTouch();

        void onEndMultiTouch();
    }

    /**
     * Receives the drag offset in pixels and every new zoom factor, both produced by this view.
     */
    public interface OnVerticalTransitionListener {
        void onVerticalTransition(float dy);

        void onScale(float scale);
    }

    /**
     * Zoom never goes below the natural size or beyond four times it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    /**
     * When false, onTouchEvent passes everything to the plain view, so no zoom, turn or drag
     * happens.
     */
    private boolean enabled = true;
    private boolean rotateEnabled = true;
    private boolean multiTouch;
    private float scale = 1f;
    /**
     * NaN means no angle has been seen yet in the current two-finger gesture.
     */
    private float lastAngle = Float.NaN;
    /**
     * Raw screen Y of the first finger, used as the base for the drag offset. Raw coordinates are
     * needed because the view's own translation would shift view-local ones.
     */
    private float downY;
    private float dragY;
    private boolean dragging;
    private OnMultiTouchListener onMultiTouchListener;
    private OnVerticalTransitionListener onVerticalTransitionListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the detector's step and clamps. At scale 3, a step of 1.5 gives
                // 4.5, which is held at 4; at scale 1.5, a step of 0.5 gives 0.75, which is held
                // at 1.
                scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (onVerticalTransitionListener != null) {
                    onVerticalTransitionListener.onScale(scale);
                }
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    public void disableRotate() {
        rotateEnabled = false;
    }

    public void setOnMultiTouchListener(OnMultiTouchListener listener) {
        onMultiTouchListener = listener;
    }

    public void setOnVerticalTransitionListener(OnVerticalTransitionListener listener) {
        onVerticalTransitionListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        // The detector sees each event, even moves that also turn the view, so a pinch works
        // alongside a twist.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!multiTouch) {
                    multiTouch = true;
                    // Resetting the angle makes the first two-finger move only record a base
                    // angle, so the view doesn't jump by the fingers' starting angle.
                    lastAngle = Float.NaN;
                    if (onMultiTouchListener != null) {
                        onMultiTouchListener.onBeginMultiTouch();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch && event.getPointerCount() >= 2) {
                    if (rotateEnabled) {
                        // Angle in degrees of the line from the first finger to the second. Its
                        // change between moves is added to the rotation, so going from 10 to 25
                        // degrees turns the view 15 degrees further.
                        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                        if (!Float.isNaN(lastAngle)) {
                            setRotation(getRotation() + angle - lastAngle);
                        }
                        lastAngle = angle;
                    }
                } else if (!multiTouch && scale <= MIN_SCALE) {
                    dragY = event.getRawY() - downY;
                    // A drag starts after a move of more than 8 density-independent pixels (24 px
                    // at density 3). Once started, it follows every move, even back inside that
                    // band.
                    if (dragging || Math.abs(dragY) > 8 * getResources().getDisplayMetrics().density) {
                        dragging = true;
                        setTranslationY(dragY);
                        if (onVerticalTransitionListener != null) {
                            onVerticalTransitionListener.onVerticalTransition(dragY);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (multiTouch) {
                    multiTouch = false;
                    if (onMultiTouchListener != null) {
                        onMultiTouchListener.onEndMultiTouch();
                    }
                }
                if (dragging) {
                    dragging = false;
                    setTranslationY(0);
                    if (onVerticalTransitionListener != null) {
                        onVerticalTransitionListener.onVerticalTransition(0);
                    }
                    // Consuming the lift without the base view seeing it keeps a finished drag
                    // from counting as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        // The base view still handles the event, so taps reach the click listener. The result is
        // always true, so this view keeps receiving the rest of the gesture.
        return super.onTouchEvent(event) || true;
    }
}
