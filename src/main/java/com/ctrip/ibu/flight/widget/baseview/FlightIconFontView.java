/*
 * An IconFontView that reports the family code ibu_flt_iconfont. The shorter constructors chain
 * down to the three-argument one, passing null attributes and a zero default style.
 */
package com.ctrip.ibu.flight.widget.baseview;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;

public class FlightIconFontView extends IconFontView {
    public FlightIconFontView(Context context) {
        this(context, null);
    }

    public FlightIconFontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightIconFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFamilyCode() {
        return "ibu_flt_iconfont";
    }
}
