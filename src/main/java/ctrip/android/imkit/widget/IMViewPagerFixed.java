package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The chat kit's pager: as tall as its tallest page when its height wraps its content (unless
 * disableHeightWrap turns that off), and proof against the pointer-index errors ViewPager throws
 * on some multi-touch gestures (such a touch is dropped).
 */
public class IMViewPagerFixed extends ViewPager {
    private boolean heightWrap = true;

    public IMViewPagerFixed(Context context) {
        super(context);
    }

    public IMViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager keeps the height its layout gives it instead of measuring its pages. */
    public void disableHeightWrap() {
        heightWrap = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightWrap && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
