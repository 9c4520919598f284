/*
 * Holds one donation choice as a display label and a separate value string. TPDonateOptionModel
 * keeps these choices in DonateOptionItemList.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPDonateOptionItemModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 显示文案
     */
    private String DisplayName;
    /**
     * 实际值
     */

    private String ItemValue;

    public String getDisplayName() {
        return this.DisplayName;
    }

    /**
     * Returns the stored value, which is kept apart from DisplayName. The label a user sees can
     * therefore differ from the value this returns.
     */
    public String getItemValue() {
        return this.ItemValue;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public void setItemValue(String itemValue) {
        this.ItemValue = itemValue;
    }
}
