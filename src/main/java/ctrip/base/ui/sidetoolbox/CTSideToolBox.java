package ctrip.base.ui.sidetoolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The side tool box of a title bar: a box the page places in its layout and shows or hides.
 */
public class CTSideToolBox extends FrameLayout {
    public CTSideToolBox(Context context) {
        super(context);
    }

    public CTSideToolBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTSideToolBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
