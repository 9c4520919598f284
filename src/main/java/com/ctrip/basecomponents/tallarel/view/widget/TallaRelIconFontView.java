/*
 * A text view whose typeface is an icon font loaded from the app assets, so its characters are
 * drawn as icon glyphs.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Icon Font View
 */

public class TallaRelIconFontView extends AppCompatTextView {

    public TallaRelIconFontView(Context context) {
        super(context);
        init(null);
    }

    public TallaRelIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TallaRelIconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Every constructor ends here, and each instance loads the asset font again through
     * Typeface.createFromAsset.
     */
    private void init(AttributeSet attrs) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/video_goods_iconfont.ttf");
        setTypeface(typeface);
    }
}
