/*
 * Checkbox built on Shark's I18nCheckBox whose only change is the Shark application id it reports,
 * the same literal TPI18nUtil passes to Shark. Each constructor just passes its arguments to the
 * matching parent constructor.
 */
package com.eltatro.base.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nCheckBox;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Locally set the checkbox key I18n
 */
public class TPI18CheckBoxView extends I18nCheckBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPI18CheckBoxView(Context context) {
        super(context);
    }

    public TPI18CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TPI18CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String defaultSharkApplicationId() {
        return "YOUR_SHARK_APP_ID";
    }
}
