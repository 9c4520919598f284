// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the pulsing-balls footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Stores the colours and spinner style it is given but draws and animates nothing, unlike the
 * library footer, which pulses balls.
 */
public class BallPulseFooter extends View implements RefreshFooter {

    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    private int mAnimatingColor;
    private int[] mPrimaryColors;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BallPulseFooter setAnimatingColor(int color) {
        mAnimatingColor = color;
        return this;
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        mSpinnerStyle = spinnerStyle;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
    }
}
