/*
 * Image view whose opacity follows its pressed state, set again on each drawable state change.
 */
package ctrip.business.messagecenter.messageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Message-box icon that dims while it is pressed.
 */
public class CtripMessagePressImageView extends AppCompatImageView {

    public CtripMessagePressImageView(Context context) {
        super(context);
    }

    public CtripMessagePressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripMessagePressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Sets alpha to 0.6 while pressed and 1 otherwise, so any alpha set elsewhere is
        // overwritten on the next state change.
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
