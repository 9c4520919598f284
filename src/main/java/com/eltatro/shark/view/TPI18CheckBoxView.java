/*
 * Checkbox that keeps all I18nCheckBox behaviour and its three constructors unchanged, overriding
 * only defaultSharkApplicationId. It returns the same fixed id string that TPI18nUtil passes to
 * Shark.
 */
package com.eltatro.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nCheckBox;
import com.miderel.patchdispatcher.ASMUtils;

public class TPI18CheckBoxView extends I18nCheckBox {

    /**
     * @see I18nCheckBox#I18nCheckBox(Context)
     */
    public TPI18CheckBoxView(Context context) {
        super(context);
    }

    /**
     * @see I18nCheckBox#I18nCheckBox(Context, AttributeSet)
     */
    public TPI18CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see I18nCheckBox#I18nCheckBox(Context, AttributeSet, int)
     */
    public TPI18CheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 返回默认 Application id
     *
     * @return 默认 Application id
     */
    @Override
    public String defaultSharkApplicationId() {

        // If ASMUtils supplies an interface, its result, cast to String, is used as the id in
        // place of the constant.
        if (ASMUtils.getInterface("fb80ade0c10935b0d44a63655811923c", 1) != null) {
            return
                    (String) ASMUtils.getInterface("fb80ade0c10935b0d44a63655811923c", 1).accessFunc(1, new Object[]{}, this);
        }
        // This is the same id literal used by the button, edit-text and text-view classes.
        return "YOUR_SHARK_APP_ID";
    }
}
