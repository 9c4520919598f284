package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that pads its content clear of the system bars (status bar, navigation bar, keyboard).
 */
public class IMFitSysWindowFrameLayout extends FrameLayout {

    public IMFitSysWindowFrameLayout(Context context) {
        this(context, null);
    }

    public IMFitSysWindowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMFitSysWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFitsSystemWindows(true);
    }
}
