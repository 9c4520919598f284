package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The content column of a chat bubble (the message and, under it, its translation); the holders
 * set its background by who sent the message.
 */
public class ChatLinearLayout extends LinearLayout {

    public ChatLinearLayout(Context context) {
        super(context);
    }

    public ChatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
