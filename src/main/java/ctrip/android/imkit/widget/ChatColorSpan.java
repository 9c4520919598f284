package ctrip.android.imkit.widget;

import android.text.style.ForegroundColorSpan;

/**
 * Colors a part of a chat text, e.g. the status after a process step's title.
 */
public class ChatColorSpan extends ForegroundColorSpan {

    public ChatColorSpan(int color) {
        super(color);
    }
}
