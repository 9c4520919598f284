/*
 * Places visible children left to right in rows, starting a new row when the next child would
 * cross the right content edge, and stops once maxLines rows are full. onMeasure measures each
 * child and adds up the row heights to size the group. onLayout repeats the same wrapping with the
 * measured sizes to position the children, so both passes must keep the same wrap rule. Children
 * past the last allowed row are neither counted in the size nor positioned. horizontalGap
 * separates items on a row and verticalGap separates rows.
 */
package com.ctrip.ibu.flight.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.flight.R;

public class FlightWrapLayout2 extends ViewGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int horizontalGap;
    private int verticalGap;
    /**
     * Row limit, 3 when the attribute is absent.
     */
    private int maxLines;

    public FlightWrapLayout2(Context context) {
        super(context);
    }

    public FlightWrapLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightWrapLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlightWrapLayout2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlightWrapLayout2, defStyleAttr, defStyleRes);

        horizontalGap = t.getDimensionPixelSize(0, 0);
        verticalGap = t.getDimensionPixelSize(2, 0);
        maxLines = t.getInteger(1, 3);

        t.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 5279, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        int count = getChildCount();
        int left = getPaddingStart();
        // Content right edge in the group's own coordinates; for example, r - l of 300 with
        // paddingEnd 12 gives 288.
        int right = r - l - getPaddingEnd();
        int width = getWidth();
        int top = getPaddingTop();
        int lineCount = 1;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // A child that would cross the edge starts a new row below the tallest child of
                // the current row plus verticalGap; once maxLines rows are used, this child and
                // every later one are left unplaced.
                if (left + childWidth > right) {
                    if (lineCount < maxLines) {
                        top = top + maxHeight + verticalGap;
                        left = getPaddingStart();
                        maxHeight = 0;
                        ++lineCount;
                    } else {
                        break;
                    }
                }

                child.layout(left, top, left + childWidth, top + childHeight);
                // The gap is added after every child but only shows between children, because the
                // wrap test checks the child's own width.
                left += childWidth + horizontalGap;

                maxHeight = Math.max(maxHeight, childHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 5278, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        int count = getChildCount();
        int left = getPaddingStart();
        // The spec size is taken as the full width; paddingEnd is subtracted in the wrap test
        // below.
        int right = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        // lineMaxHeight holds the top offset of the current row and maxHeight the lowest child
        // bottom so far, both measured from the content top.
        int lineMaxHeight = 0;
        int measuredHeight = 0;
        int measuredWidth = 0;
        int childState = 0;
        int lineCount = 1;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (left + childWidth > right - getPaddingEnd()) {
                if (lineCount >= maxLines) break;
                left = getPaddingStart();
                // Worked example: a first row with children 40 and 50 tall leaves maxHeight at 50;
                // with verticalGap 8 the next row starts at 58, and a 30-tall child there makes
                // maxHeight 88.
                lineMaxHeight = maxHeight + verticalGap;
                maxHeight = lineMaxHeight + childHeight;
                ++lineCount;
            } else {
                maxHeight = Math.max(maxHeight, lineMaxHeight + childHeight);
            }

            left += childWidth + horizontalGap;

            // The wanted width is the widest line plus padding.
            measuredWidth = Math.max(measuredWidth, left - horizontalGap - getPaddingStart());
            childState = View.combineMeasuredStates(childState, child.getMeasuredState());
        }

        // Padding is added once, after all rows are summed.
        maxHeight = maxHeight + getPaddingTop() + getPaddingBottom();
        measuredWidth = measuredWidth + (getPaddingStart() + getPaddingEnd());

        measuredHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());

        // The child height state is shifted into the position resolveSizeAndState expects for
        // height, following the usual platform pattern.
        setMeasuredDimension(resolveSizeAndState(measuredWidth, widthMeasureSpec, childState),
                resolveSizeAndState(measuredHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }
}
