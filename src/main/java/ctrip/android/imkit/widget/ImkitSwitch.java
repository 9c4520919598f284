/*
 * Adds no behavior of its own: each constructor passes straight to SwitchCompat, so it looks and
 * acts as that widget with the theme or attributes its layout gives.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The on/off switch of the chat settings screens.
 */
public class ImkitSwitch extends SwitchCompat {

    public ImkitSwitch(Context context) {
        super(context);
    }

    public ImkitSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImkitSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
