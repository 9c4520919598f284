/*
 * Text view built on Shark's I18nTextView, used for the flag label in both share adapters, whose
 * only change is the Shark application id it reports, matching TPI18nUtil's literal. Constructors
 * pass straight to the parent.
 */
package com.eltatro.base.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * TextView local key multi-language setting
 */
public class TPI18nTextView extends I18nTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TPI18nTextView(Context context) {
        super(context);
    }

    public TPI18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TPI18nTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String defaultSharkApplicationId() {
        return "YOUR_SHARK_APP_ID";
    }
}
