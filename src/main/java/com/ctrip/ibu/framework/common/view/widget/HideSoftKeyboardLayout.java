/*
 * A FrameLayout that watches every touch passing through it and treats its padded content area as
 * an invisible 3×3 keypad, numbered 1 to 9 row by row from the top left. onMeasure recomputes the
 * nine cell rectangles after each measure. dispatchTouchEvent feeds every event to a
 * GestureDetector before normal dispatch, so child views still receive their touches. Each single
 * tap inside a cell appends that key number to a shared list and passes the list to the registered
 * callback; a fast, long fling or a clearTouckKeys call empties it.
 */
package com.ctrip.ibu.framework.common.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HideSoftKeyboardLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index i holds key i+1. All start as empty rectangles, which contain no point until onMeasure
     * gives them size.
     */
    private Rect[] mKeyboardRects = new Rect[9];
    /**
     * Tapped keys in order. The same list object is passed to the callback every time, so the
     * callback sees the whole accumulated sequence.
     */
    private List<Integer> mTouchKeys;
    private OnTouchKeyCallback mOnTouchKeyCallback;
    private GestureDetector mDetector;

    public HideSoftKeyboardLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public HideSoftKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HideSoftKeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14742, new Class[0]).isSupported) {
            return;
        }
        mTouchKeys = new ArrayList<>();
        for (int i = 0; i < mKeyboardRects.length; i++) {
            mKeyboardRects[i] = new Rect(0, 0, 0, 0);
        }

        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Thresholds are raised well above the platform defaults, to ten times the touch slop and
        // five times the minimum fling velocity, so only a deliberate swipe resets the sequence.
        final int touchSlop = vc.getScaledTouchSlop() * 10;
        final int velocity = vc.getScaledMinimumFlingVelocity() * 5;
        mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 14748,
                        new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Both checks use magnitudes: the speed from the two velocity components, and the
                // straight-line distance between the down and final events, e.g. dx 300 and dy 400
                // give 500 px.
                double rx = Math.sqrt(velocityX * velocityX + velocityY * velocityY);
                double rxy = Math.sqrt(dx * dx + dy * dy);
                if (rx > velocity && rxy > touchSlop) {
                    clearTouckKeys();
                }
                // The default listener returns false, so flings and taps are only observed, never
                // consumed.
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14749,
                        new Class[]{MotionEvent.class});
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Taps in the padding, or before the first measure, return 0 and are ignored, so
                // the callback fires only for real keys.
                int which = whichKeyOfAction(e.getX(), e.getY());
                if (which != 0) {
                    mTouchKeys.add(which);
                    if (mOnTouchKeyCallback != null) {
                        mOnTouchKeyCallback.onTouchKey(mTouchKeys);
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Returns the 1-based key of the first cell containing the point, or 0 if none does.
     * Rect.contains includes the left and top edges but excludes the right and bottom ones, so a
     * point on a shared border belongs to the cell to its right or below it.
     */
    private int whichKeyOfAction(float x, float y) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, 14744,
                new Class[]{float.class, float.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        for (int i = 0; i < mKeyboardRects.length; ++i) {
            if (mKeyboardRects[i].contains((int) x, (int) y)) {
                return i + 1;
            }
        }
        return 0;
    }

    public void clearTouckKeys() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14745, new Class[0]).isSupported) {
            return;
        }
        mTouchKeys.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 14743,
                new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The detector's result is ignored and normal dispatch always follows, so the keypad never
        // steals touches from children.
        mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public OnTouchKeyCallback getOnTouchKeyCallback() {
        return mOnTouchKeyCallback;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 14746,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Runs after the normal measure so that getMeasuredWidth and getMeasuredHeight are
        // current. Integer division splits the content area into thirds: for a 1000 px wide area
        // with no padding, the column edges are 0, 333, 666 and 1000, so the last column absorbs
        // the remainder.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        final int x1 = getPaddingLeft();
        final int x2 = x1 + contentWidth / 3;
        final int x3 = x1 + contentWidth * 2 / 3;
        final int x4 = x1 + contentWidth;

        final int y1 = getPaddingTop();
        final int y2 = y1 + contentHeight / 3;
        final int y3 = y1 + contentHeight * 2 / 3;
        final int y4 = y1 + contentHeight;
        // Edges are assigned as left edges by column, then right edges by column, then top and
        // bottom edges by row. Keys 1 to 3 form the top row, so indices 0, 3 and 6 share the first
        // column.
        Rect t;
        // 1, 4, 7
        t = mKeyboardRects[0];
        t.left = x1;
        t = mKeyboardRects[3];
        t.left = x1;
        t = mKeyboardRects[6];
        t.left = x1;

        // 2, 5, 8
        t = mKeyboardRects[1];
        t.left = x2;
        t = mKeyboardRects[4];
        t.left = x2;
        t = mKeyboardRects[7];
        t.left = x2;

        // 3, 6, 9
        t = mKeyboardRects[2];
        t.left = x3;
        t = mKeyboardRects[5];
        t.left = x3;
        t = mKeyboardRects[8];
        t.left = x3;

        // 1, 4, 7
        t = mKeyboardRects[0];
        t.right = x2;
        t = mKeyboardRects[3];
        t.right = x2;
        t = mKeyboardRects[6];
        t.right = x2;

        // 2, 5, 8
        t = mKeyboardRects[1];
        t.right = x3;
        t = mKeyboardRects[4];
        t.right = x3;
        t = mKeyboardRects[7];
        t.right = x3;

        // 3, 6, 9
        t = mKeyboardRects[2];
        t.right = x4;
        t = mKeyboardRects[5];
        t.right = x4;
        t = mKeyboardRects[8];
        t.right = x4;

        // 3, 2, 1
        t = mKeyboardRects[2];
        // The top row of keys 1 to 3 starts at the top padding.
        t.top = y1;
        t = mKeyboardRects[1];
        t.top = y1;
        t = mKeyboardRects[0];
        t.top = y1;

        // 6, 5, 4
        t = mKeyboardRects[5];
        t.top = y2;
        t = mKeyboardRects[4];
        t.top = y2;
        t = mKeyboardRects[3];
        t.top = y2;

        // 9, 8, 7
        t = mKeyboardRects[8];
        t.top = y3;
        t = mKeyboardRects[7];
        t.top = y3;
        t = mKeyboardRects[6];
        t.top = y3;

        // 3, 2, 1
        t = mKeyboardRects[2];
        t.bottom = y2;
        t = mKeyboardRects[1];
        t.bottom = y2;
        t = mKeyboardRects[0];
        t.bottom = y2;

        // 6, 5, 4
        t = mKeyboardRects[5];
        t.bottom = y3;
        t = mKeyboardRects[4];
        t.bottom = y3;
        t = mKeyboardRects[3];
        t.bottom = y3;

        // 9, 8, 7
        t = mKeyboardRects[8];
        // The bottom row ends at the padded bottom edge, so the nine cells cover exactly the
        // content area with no gaps.
        t.bottom = y4;
        t = mKeyboardRects[7];
        t.bottom = y4;
        t = mKeyboardRects[6];
        t.bottom = y4;
    }

    /**
     * Replaces any earlier callback. Passing null stops notifications, but taps are still
     * recorded.
     */
    public void setOnTouchKeyCallback(OnTouchKeyCallback onTouchKeyCallback) {
        mOnTouchKeyCallback = onTouchKeyCallback;
    }

    /**
     * Receives the live, growing list of 1-based keys after every recognized tap; clearing it
     * through clearTouckKeys resets the sequence.
     */
    public interface OnTouchKeyCallback {
        void onTouchKey(List<Integer> touchKeys);
    }
}
