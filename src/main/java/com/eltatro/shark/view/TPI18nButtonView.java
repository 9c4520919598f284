/*
 * Button that keeps all I18nButton behaviour and its three constructors unchanged, overriding only
 * defaultSharkApplicationId. It returns the same fixed id string that TPI18nUtil passes to Shark.
 */
package com.eltatro.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nButton;
import com.miderel.patchdispatcher.ASMUtils;

/**
 * 本地化 Button
 */
public class TPI18nButtonView extends I18nButton {

    /**
     * @see I18nButton#I18nButton(Context)
     */
    public TPI18nButtonView(Context context) {
        super(context);
    }

    /**
     * @see I18nButton#I18nButton(Context, AttributeSet)
     */
    public TPI18nButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see I18nButton#I18nButton(Context, AttributeSet, int)
     */
    public TPI18nButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (ASMUtils.getInterface("f5ece7f753abc0d00b5689d8569ab7a0", 1) != null) {
            return
                    (String) ASMUtils.getInterface("f5ece7f753abc0d00b5689d8569ab7a0", 1).accessFunc(1, new Object[]{}, this);
        }
        // This is the same id literal used by the checkbox, edit-text and text-view classes.
        return "YOUR_SHARK_APP_ID";
    }
}
