/*
 * Label that keeps all I18nTextView behaviour and its three constructors unchanged, overriding
 * only defaultSharkApplicationId. It returns the same fixed id string that TPI18nUtil passes to
 * Shark.
 */
package com.eltatro.shark.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.miderel.patchdispatcher.ASMUtils;

/**
 * 本地化 TextView
 */
public class TPI18nTextView extends I18nTextView {

    /**
     * @see I18nTextView#I18nTextView(Context)
     */
    public TPI18nTextView(Context context) {
        super(context);
    }

    /**
     * @see I18nTextView#I18nTextView(Context, AttributeSet)
     */
    public TPI18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @see I18nTextView#I18nTextView(Context, AttributeSet, int)
     */
    public TPI18nTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (ASMUtils.getInterface("16bf1a392b2783953128d3360761b7e4", 1) != null) {
            return
                    (String) ASMUtils.getInterface("16bf1a392b2783953128d3360761b7e4", 1).accessFunc(1, new Object[]{}, this);
        }
        // This is the same id literal used by the checkbox, button and edit-text classes.
        return "YOUR_SHARK_APP_ID";
    }
}
