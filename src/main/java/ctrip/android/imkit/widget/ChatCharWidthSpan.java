package ctrip.android.imkit.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the mark of a list item ("3." or a bullet) in its own color inside a box width pixels
 * wide, so that the text after it starts where the item's wrapped lines are indented. A bullet
 * (flagWidth above 0) is centred in a flagWidth-wide slot at the start of the box. A color of -1
 * keeps the text's color; a box narrower than the mark grows to fit it.
 */
public class ChatCharWidthSpan extends ReplacementSpan {
    private final int width;
    private final int color;
    private final int flagWidth;

    public ChatCharWidthSpan(int width, int color, int flagWidth) {
        this.width = width;
        this.color = color;
        this.flagWidth = flagWidth;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            fm.top = own.top;
            fm.ascent = own.ascent;
            fm.descent = own.descent;
            fm.bottom = own.bottom;
            fm.leading = own.leading;
        }
        int markWidth = (int) Math.ceil(paint.measureText(text, start, end));
        return Math.max(width, Math.max(markWidth, flagWidth));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        if (color != -1) {
            paint.setColor(color);
        }
        float markX = x;
        if (flagWidth > 0) {
            markX = x + (flagWidth - paint.measureText(text, start, end)) / 2f;
        }
        canvas.drawText(text, start, end, markX, y, paint);
        paint.setColor(oldColor);
    }
}
