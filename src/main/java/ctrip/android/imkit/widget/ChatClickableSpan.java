package ctrip.android.imkit.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A tappable part of a chat text, drawn in the given color without underline. The text view needs
 * LinkTextViewMovementMethod (or another link movement method) for taps to reach it.
 */
public class ChatClickableSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;

    public ChatClickableSpan(View.OnClickListener listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }
}
