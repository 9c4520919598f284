/*
 * Renders covered characters as icon-font glyphs. getSize pads the line's ascent and descent so
 * the line is at least boxHeight tall, and draw centres the glyph in that line. Both go through
 * iconPaint, a copy of the text paint with the icon typeface and iconSize, so the text view's
 * paint is left unchanged.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import ctrip.android.basebusiness.iconfont.CtripIconFont;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * Shows the characters it covers as glyphs of the chat's icon font ("ct_font_im_ctrip"), iconSize
 * pixels tall, centred on a box boxHeight pixels tall, with marginStart pixels before them.
 */
public class ChatIconFontSpan extends ReplacementSpan {
    /**
     * Shared by every instance and loaded on first use.
     */
    private static Typeface iconTypeface;

    private final int iconSize;
    private final int boxHeight;
    private final int marginStart;

    public ChatIconFontSpan(int iconSize, int boxHeight, int marginStart) {
        this.iconSize = iconSize;
        this.boxHeight = boxHeight;
        this.marginStart = marginStart;
    }

    private static Typeface typeface() {
        // A failed load leaves this null, so the next call tries again; until then glyphs use the
        // text's own typeface.
        if (iconTypeface == null) {
            Context context = BaseContextUtil.getApplicationContext();
            if (context != null) {
                try {
                    int id = context.getResources().getIdentifier("ct_font_im_ctrip", "raw", context.getPackageName());
                    iconTypeface = CtripIconFont.instance().parseIconFont(context, id);
                } catch (Exception e) {
                    iconTypeface = null;
                }
            }
        }
        return iconTypeface;
    }

    private Paint iconPaint(Paint paint) {
        Paint p = new Paint(paint);
        Typeface typeface = typeface();
        if (typeface != null) {
            p.setTypeface(typeface);
        }
        p.setTextSize(iconSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = iconPaint(paint);
        if (fm != null) {
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            // Uses the surrounding text's metrics, not the icon's. With ascent -30 and descent 8
            // (38px) and boxHeight 60, extra is 22: ascent becomes -41 and descent 19. An odd
            // extra puts the larger half below.
            int extra = Math.max(0, boxHeight - (own.descent - own.ascent));
            fm.ascent = own.ascent - extra / 2;
            fm.top = Math.min(own.top, fm.ascent);
            fm.descent = own.descent + (extra - extra / 2);
            fm.bottom = Math.max(own.bottom, fm.descent);
        }
        // The returned width includes marginStart; draw shifts the glyph right by the same amount.
        return marginStart + Math.round(p.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = iconPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        // Places the midpoint of the glyph's ascent and descent at the vertical middle of the
        // line.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, start, end, x + marginStart, baseline, p);
    }
}
