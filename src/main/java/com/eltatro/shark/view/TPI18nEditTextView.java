/*
 * Text input that keeps all I18nEditText behaviour and its three constructors unchanged,
 * overriding only defaultSharkApplicationId. It returns the same fixed id string that TPI18nUtil
 * passes to Shark.
 */
package com.eltatro.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;
import com.miderel.patchdispatcher.ASMUtils;

/**
 * 本地化 EditText
 */
public class TPI18nEditTextView extends I18nEditText {

    /**
     * @see I18nEditText#I18nEditText(Context)
     */
    public TPI18nEditTextView(Context context) {
        super(context);
    }

    /**
     * @see I18nEditText#I18nEditText(Context, AttributeSet)
     */
    public TPI18nEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see I18nEditText#I18nEditText(Context, AttributeSet, int)
     */
    public TPI18nEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (ASMUtils.getInterface("f367b41cbde6d0b3c0990a8bfb75294c", 1) != null) {
            return
                    (String) ASMUtils.getInterface("f367b41cbde6d0b3c0990a8bfb75294c", 1).accessFunc(1, new Object[]{}, this);
        }
        // This is the same id literal used by the checkbox, button and text-view classes.
        return "YOUR_SHARK_APP_ID";
    }
}
