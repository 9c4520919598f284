/*
 * Check box widget from the localization library that reports one fixed default application id;
 * its three constructors only pass through to the matching parent constructors, so it can be built
 * in code or inflated from layout XML.
 */
package com.eltatro.base.component.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nCheckBox;
import com.meituan.robust.ChangeQuickRedirect;

public class TPI18CheckBoxView extends I18nCheckBox
{

    public static ChangeQuickRedirect changeQuickRedirect;

    public TPI18CheckBoxView(Context context)
    {
        super(context);
    }

    public TPI18CheckBoxView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TPI18CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String defaultSharkApplicationId()
    {
        // Same literal as TPI18nEditTextView returns; change both together if the two widgets
        // should keep one id.
        return "5086";
    }
}
