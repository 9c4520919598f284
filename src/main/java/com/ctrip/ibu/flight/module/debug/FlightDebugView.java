/*
 * A floating image button that follows the finger around the screen and, when released after a
 * drag, glides to the nearer side edge. init caches the screen size, status bar height and a
 * reduced touch slop. onTouchEvent uses these on each gesture: it records raw screen coordinates
 * on ACTION_DOWN, moves and clamps the view on ACTION_MOVE, and animates it to an edge on
 * ACTION_UP. A gesture that never passes the slop is handed to the ImageView, so normal click
 * handling still applies.
 */
package com.ctrip.ibu.flight.module.debug;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 机票测试入口View
 */

public class FlightDebugView extends AppCompatImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightDebugView(Context context) {
        super(context);
        init();
    }

    public FlightDebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlightDebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int lastX;
    private int lastY;
    private int downX;
    private int downY;
    private int screenWidth; // 屏幕宽
    private int screenWidthHalf;//屏幕宽的一半
    private int screenHeight; // 屏幕高
    private boolean isDrag; // 是否拖拽动作
    private int touchSlop = 0; // 允许的最小滑动距离
    private int statusHeight; // 状态栏高度

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2981, new Class[0]).isSupported) {
            return;
        }

        Point point = ViewUtil.getScreenSize(getContext());
        screenWidth = point.x;
        screenWidthHalf = screenWidth / 2;
        screenHeight = point.y;
        statusHeight = ViewUtil.getStatusBarHeight(getContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // Uses a quarter of the system slop, so a small movement already counts as a drag; for
        // example, a system slop of 24 px gives 6 px.
        touchSlop = viewConfiguration.getScaledTouchSlop() / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2982,
                new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int desX = (int) event.getRawX();
        int desY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Stops the parent from taking over the gesture, for example to scroll, while the
                // view is being moved.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = desX;
                lastY = desY;
                downX = desX;
                downY = desY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = desX - lastX;
                int dy = desY - lastY;
                // Measured against the down point, so slow moves add up over the gesture. The view
                // follows the finger even before isDrag becomes true.
                int distance = (int) Math.sqrt((desX - downX) * (desX - downX) + (desY - downY) * (desY - downY));
                if (!isDrag && distance >= touchSlop) {
                    isDrag = true;
                }

                float x = getX() + dx;
                float y = getY() + dy;
                // Keeps the view inside the screen width. With a 1080 px screen and a 100 px wide
                // view, x = 1010 is clamped to 980 and x = -5 to 0.
                x = x < 0 ? 0 : x > screenWidth - getWidth() ? screenWidth - getWidth() : x;
                //noinspection SuspiciousNameCombination
                y = y < statusHeight ? statusHeight : y + getHeight() > screenHeight ? screenHeight - getHeight() : y;
                setX(x);
                setY(y);
                lastX = desX;
                lastY = desY;

                break;
            case MotionEvent.ACTION_UP:
                // A tap without a drag does no snapping. Only a dragged gesture clears the pressed
                // state and glides to an edge.
                if (isDrag) {
                    setPressed(false);
                    // The side is chosen by where the finger is lifted, not by the view's centre.
                    // Both branches take 500 ms with deceleration: one moves by the distance to
                    // the right edge, the other animates x to 0.
                    if (desX >= screenWidthHalf) {
                        animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(screenWidth - getWidth() - getX()).start();
                    } else {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setDuration(500);
                        animator.start();
                    }
                }
                break;
        }

        // While dragging, events are consumed here, so the final ACTION_UP never reaches the
        // ImageView and no click is performed.
        return isDrag || super.onTouchEvent(event);
    }
}
