package ctrip.android.basebusiness.ui.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view with rounded corners: the app's com.eltatro.base.view.RoundImageView under the
 * name the map card layouts use.
 */
public class RoundAngleImageView extends com.eltatro.base.view.RoundImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
