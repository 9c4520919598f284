// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the material spinner header.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Draws nothing, unlike the library's animated spinner: the wave flag and colours are only stored,
 * never shown.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private boolean mShowBezierWave;
    private int[] mColorSchemeResources;
    private int[] mPrimaryColors;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    public MaterialHeader setColorSchemeResources(int... colorIds) {
        mColorSchemeResources = colorIds;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.MatchLayout;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        mPrimaryColors = colors;
    }
}
