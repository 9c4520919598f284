package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A card layout that takes long presses for itself even where a child handles taps, so that a
 * long press anywhere on the card opens the message's pop menu.
 */
public class MaskLongClickLayout extends FrameLayout {
    private final GestureDetector detector;

    public MaskLongClickLayout(Context context) {
        this(context, null);
    }

    public MaskLongClickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLongClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (isLongClickable()) {
                    performLongClick();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
