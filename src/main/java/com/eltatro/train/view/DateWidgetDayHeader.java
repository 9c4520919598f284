/*
 * Each cell sizes itself from its constructor's width and height and keeps one weekday, set by
 * setData. It draws that weekday's localised short name on each onDraw.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * One cell of the calendar's weekday row: the short name of its weekday, centred.
 */
public class DateWidgetDayHeader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int weekDay;

    public DateWidgetDayHeader(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is a third of the cell height, for example 18 px in a 54 px cell.
        paint.setTextSize(height / 3f);
    }

    /**
     * @param weekDay a Calendar.DAY_OF_WEEK value
     */
    public void setData(int weekDay) {
        this.weekDay = weekDay;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String name = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[weekDay];
        // ascent is negative, so this baseline puts the middle of the glyphs on the vertical
        // centre of the cell.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(name, getWidth() / 2f, y, paint);
    }
}
