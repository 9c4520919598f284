/*
 * Draws one row of weekday labels, each in its own color, centered in seven equal columns across
 * the padded width. setWeeks stores the label and color pairs, reverses them in right-to-left
 * layouts, and asks for a redraw. onDraw does nothing until a non-empty list is set. One paint and
 * its font metrics are built in init and shared by measuring and drawing.
 */
package com.ctrip.ibu.flight.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.ViewUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * 日历 内部使用
 */

public class FlightCalendarWeekView2 extends View {

    /**
     * The column count is fixed, so labels beyond the seventh land past the padded width.
     */
    private static final int DAY_ITEM_NUM = 7;
    private List<Pair<String, Integer>> weeks;

    private Paint paint;
    private Paint.FontMetricsInt fontMetrics;

    public FlightCalendarWeekView2(Context context) {
        super(context);
        init();
    }

    public FlightCalendarWeekView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlightCalendarWeekView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FlightCalendarWeekView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(ViewUtil.dp2px(getContext(), 14.0f));
        fontMetrics = paint.getFontMetricsInt();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!ListUtil.hasItems(weeks)) {
            return;
        }

        // Integer division drops the remainder: a 700 px width with 20 px padding on each side
        // gives 660/7 = 94, leaving 2 px unused.
        int itemWidth = (getWidth() - getPaddingStart() - getPaddingEnd()) / DAY_ITEM_NUM;
        // Starts at the first column's center, because the paint aligns text to CENTER.
        int x = getPaddingStart() + (itemWidth >> 1);
        // This baseline centers the text box vertically. With top -13 and bottom 4 in a 40 px
        // view, (40 - 4 - 13)/2 = 11, and 11 + 13 = 24.
        int y = (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        for (Pair<String, Integer> day : weeks) {
            paint.setColor(day.getSecond());
            canvas.drawText(day.getFirst(), x, y, paint);
            x += itemWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED: {
                // Wrap content: one text line plus the vertical padding, but never below the
                // suggested minimum height.
                height = Math.max(getSuggestedMinimumHeight(), fontMetrics.bottom - fontMetrics.top
                        + getPaddingTop() + getPaddingBottom());
                break;
            }
            case MeasureSpec.EXACTLY:
                break;
            default:
                height = 0;
                break;
        }

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    public void setWeeks(List<Pair<String, Integer>> weeks) {
        if (FlightRTLUtil.isRTL()) {
            // Reverses the caller's list in place, so the caller sees the new order as well.
            Collections.reverse(weeks);
        }
        this.weeks = weeks;
        invalidate();
    }
}
