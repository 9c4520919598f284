/*
 * Holds one donation button as two strings, its label text and its button type.
 * TPDonateOptionModel keeps these buttons in DonateButtonList.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPDonateButtonModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 按钮名称
     */
    private String ButtonText;
    /**
     * 按钮类型
     */
    private String ButtonType;

    public String getButtonText() {
        return this.ButtonText;
    }

    /**
     * Returns the type string unchanged; this class never checks it against any fixed set of
     * values.
     */
    public String getButtonType() {
        return this.ButtonType;
    }

    public void setButtonText(String buttonText) {
        this.ButtonText = buttonText;
    }

    public void setButtonType(String buttonType) {
        this.ButtonType = buttonType;
    }
}
