/*
 * Text field from the localization library that reports one fixed default application id; its
 * three constructors only pass through to the matching parent constructors, for use from code or
 * from layout inflation.
 */
package com.eltatro.base.component.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;
import com.meituan.robust.ChangeQuickRedirect;

public class TPI18nEditTextView extends I18nEditText
{

    public static ChangeQuickRedirect changeQuickRedirect;

    public TPI18nEditTextView(Context context)
    {
        super(context);
    }

    @Override
    public String defaultSharkApplicationId()
    {
        // Same literal as TPI18CheckBoxView returns; change both together if the two widgets
        // should keep one id.
        return "5086";
    }

    public TPI18nEditTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TPI18nEditTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
