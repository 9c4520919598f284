package com.ctrip.ibu.localization.shark.appid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Holds the Shark application id an i18n view resolves its keys with: the view's default until
 * set at run time, and kept across a saved instance state.
 */
public class SharkApplicationHelper {
    private String sharkApplicationId;
    /** Whether the id came from the view's layout attributes; no such attribute is declared. */
    private boolean attrEnable;

    private SharkApplicationHelper(String sharkApplicationId, boolean attrEnable) {
        this.sharkApplicationId = sharkApplicationId;
        this.attrEnable = attrEnable;
    }

    public static SharkApplicationHelper create(Context context, AttributeSet attrs, int defStyle, String defaultSharkApplicationId) {
        return new SharkApplicationHelper(defaultSharkApplicationId, false);
    }

    public String getSharkApplicationId() {
        return sharkApplicationId;
    }

    public void setSharkApplicationId(String sharkApplicationId) {
        this.sharkApplicationId = sharkApplicationId;
    }

    public boolean sharkApplicationIdAttrEnable() {
        return attrEnable;
    }

    public void onRestoreInstanceState(String sharkApplicationId, boolean attrEnable) {
        if (!TextUtils.isEmpty(sharkApplicationId)) {
            this.sharkApplicationId = sharkApplicationId;
        }
        this.attrEnable = attrEnable;
    }
}
