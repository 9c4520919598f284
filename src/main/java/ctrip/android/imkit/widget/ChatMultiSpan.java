package ctrip.android.imkit.widget;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import ctrip.android.imkit.utils.DensityUtils;

/**
 * One span for the chat's styled text parts: a color (when useColor), bold, and a text size set
 * with setSize.
 */
public class ChatMultiSpan extends MetricAffectingSpan {
    private final int color;
    private final boolean useColor;
    private final boolean bold;
    private int textSize = -1;

    public ChatMultiSpan(int color, boolean useColor, boolean bold) {
        this.color = color;
        this.useColor = useColor;
        this.bold = bold;
    }

    /** The text size: in dp when dip, else in px. */
    public void setSize(int size, boolean dip) {
        this.textSize = dip ? DensityUtils.dp2px(size) : size;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (useColor) {
            paint.setColor(color);
        }
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        if (bold) {
            paint.setFakeBoldText(true);
            paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        }
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
    }
}
