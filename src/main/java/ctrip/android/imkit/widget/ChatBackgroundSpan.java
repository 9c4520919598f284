/*
 * Replaces the characters it covers with a rounded marker: getSize reports the width and line
 * metrics, and draw paints the block, then the text on it. Both work on a copied paint sized by
 * textSize, so the width measured and the width drawn agree. The words field is kept but neither
 * method reads it; the text drawn is the covered range.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Marks the words it covers: drawn at textSize pixels in textColor on a rounded block of bgColor
 * that runs the line's height, with a little room at each side.
 */
public class ChatBackgroundSpan extends ReplacementSpan {
    private final String words;
    private final int textSize;
    private final int textColor;
    private final int bgColor;
    private final float padding;
    private final float radius;

    public ChatBackgroundSpan(Context context, String words, int textSize, int textColor, int bgColor) {
        this.words = words;
        this.textSize = textSize;
        this.textColor = textColor;
        this.bgColor = bgColor;
        // Padding and corner radius are 2dp each; with no context the density falls back to 1,
        // giving 2px.
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        this.padding = 2 * density;
        this.radius = 2 * density;
    }

    /**
     * Works on a copy so the text view's own paint keeps its size; a textSize of 0 or less keeps
     * the inherited size.
     */
    private Paint textPaint(Paint paint) {
        Paint p = new Paint(paint);
        if (textSize > 0) {
            p.setTextSize(textSize);
        }
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = textPaint(paint);
        // Takes the line metrics from the resized paint, so a larger textSize makes the line
        // taller to fit the block.
        if (fm != null) {
            Paint.FontMetricsInt own = p.getFontMetricsInt();
            fm.ascent = own.ascent;
            fm.descent = own.descent;
            fm.top = own.top;
            fm.bottom = own.bottom;
        }
        // For example, at density 2 the padding is 4px, so words measuring 40.3px take round(48.3)
        // = 48px.
        return Math.round(p.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = textPaint(paint);
        float width = p.measureText(text, start, end) + 2 * padding;
        int oldColor = p.getColor();
        p.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, p);
        p.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, p);
        p.setColor(oldColor);
    }
}
