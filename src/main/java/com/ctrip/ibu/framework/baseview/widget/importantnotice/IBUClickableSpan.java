/*
 * A span that draws part of a text in a fixed color, with an optional underline, and passes taps
 * to a listener. Callers set the underline flag and the listener before the text is shown; a click
 * with no listener does nothing.
 */
package com.ctrip.ibu.framework.baseview.widget.importantnotice;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The stored context and text play no part in drawing or clicking; only the color, underline flag
 * and listener do.
 */
public class IBUClickableSpan extends ClickableSpan {

    private int color;
    @Nullable
    private ClickColorTextListener clickTextListener;
    private Context context;
    private String text;
    private boolean isShowUnderLine = false;

    public IBUClickableSpan(Context context, String aString, int c) {
        this.context = context;
        text = aString;
        color = c;
    }

    public interface ClickColorTextListener {

        void clickText();

    }

    @Override
    public void onClick(View v) {
        if (clickTextListener != null) {
            clickTextListener.clickText();
        }
    }

    public void setIsShowUnderLine(boolean isShowUnderLine) {
        this.isShowUnderLine = isShowUnderLine;
    }

    public void setOnClickColorTextListener(ClickColorTextListener clickTextListener) {
        this.clickTextListener = clickTextListener;
    }

    /**
     * Replaces the paint's default link styling, so the span never takes the theme's link color
     * and is underlined only when the flag is set.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(isShowUnderLine);
    }

}
