package ctrip.business.messagecenter.messageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The message-centre entry of a title bar: a box the page places in its layout and opens the
 * message centre from through its click listener.
 */
public class CtripMessageBox extends FrameLayout {
    public CtripMessageBox(Context context) {
        super(context);
    }

    public CtripMessageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripMessageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
