/*
 * Button built on Shark's I18nButton whose only change is the Shark application id it reports, the
 * same literal TPI18nUtil passes to Shark. Each constructor just passes its arguments to the
 * matching parent constructor.
 */
package com.eltatro.base.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * btn local key multi-language setting
 */
public class TPI18nButtonView extends I18nButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPI18nButtonView(Context context) {
        super(context);
    }

    public TPI18nButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TPI18nButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String defaultSharkApplicationId() {
        return "YOUR_SHARK_APP_ID";
    }
}
