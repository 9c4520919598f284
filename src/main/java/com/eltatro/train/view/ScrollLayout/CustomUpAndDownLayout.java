package com.eltatro.train.view.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Bottom panel that the user drags up (open) or down (closed). Closed, only the lowest
 * ScrollConstant.POI_DEFAULT_SHOW_HEIGHT_BOTTOM dp (or those set by setDefaultShowHeight) stay on screen; the panel slides through
 * translationY and settles on the nearer end when the finger lifts. The listener hears each settled
 * open or close, and the panel's full height once it is laid out. Dragging can be turned off
 * (isSlide(false)).
 */
public class CustomUpAndDownLayout extends FrameLayout {

    private UpAndDownListener listener;
    private boolean canSlide = true;
    private boolean isOpen = false;
    private final int touchSlop;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    /** dp of the panel left on screen when closed. */
    private float defaultShowHeight = ScrollConstant.POI_DEFAULT_SHOW_HEIGHT_BOTTOM;

    public CustomUpAndDownLayout(Context context) {
        this(context, null);
    }

    public CustomUpAndDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(UpAndDownListener listener) {
        this.listener = listener;
    }

    /** Turns dragging on or off. */
    public void isSlide(boolean flag) {
        canSlide = flag;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    /** Sets how many dp of the panel stay on screen when it is closed. */
    public void setDefaultShowHeight(int dp) {
        defaultShowHeight = dp;
        if (!isOpen) {
            setTranslationY(closedTranslation());
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /** How far down the closed panel sits: all but the bottom show height, never below 0. */
    private float closedTranslation() {
        float shown = defaultShowHeight * getResources().getDisplayMetrics().density;
        return Math.max(0f, getHeight() - shown);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isOpen) {
            setTranslationY(closedTranslation());
        }
        if (listener != null) {
            listener.onAssignHeight(h);
        }
    }

    public void open() {
        setTranslationY(0f);
        isOpen = true;
        if (listener != null) {
            listener.onOpen();
        }
    }

    public void close() {
        setTranslationY(closedTranslation());
        isOpen = false;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (Math.abs(dy) > touchSlop && (dy > 0 || startTranslation > 0f)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + ev.getRawY() - downY;
                setTranslationY(Math.max(0f, Math.min(closedTranslation(), t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (getTranslationY() < closedTranslation() / 2) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
