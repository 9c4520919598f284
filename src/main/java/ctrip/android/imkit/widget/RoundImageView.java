package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat kit's round avatar: the app's com.eltatro.base.view.RoundImageView under the name its
 * layouts use.
 */
public class RoundImageView extends com.eltatro.base.view.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
