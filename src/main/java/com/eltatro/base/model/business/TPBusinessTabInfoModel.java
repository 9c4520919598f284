/*
 * Holds the display text, icon string, position index and selected flag of one tab. Most setters
 * return this, so a tab can be built in one chained expression, such as new
 * TPBusinessTabInfoModel().setIndex(0).setSelected(true).setTabType(type).
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPBusinessTabInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String businessType;
    private String discount;
    /**
     * index defaults to 0 when never set, so an unset tab reads the same as one placed at the
     * first position.
     */
    private int index;
    private boolean isSelected;
    private String leftIcon;
    private String message;
    private String subTitle;
    private String tabType;

    public String getBusinessType() {
        return this.businessType;
    }

    public String getDiscount() {
        return this.discount;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLeftIcon() {
        return this.leftIcon;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTabType() {
        return this.tabType;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public TPBusinessTabInfoModel setBusinessType(String str) {
        this.businessType = str;
        return this;
    }

    /**
     * Unlike the other setters, setDiscount returns void, so it cannot sit inside a chain and must
     * be called as a separate statement.
     */
    public void setDiscount(String str) {
        this.discount = str;
    }

    public TPBusinessTabInfoModel setIndex(int i) {
        this.index = i;
        return this;
    }

    public TPBusinessTabInfoModel setLeftIcon(String str) {
        this.leftIcon = str;
        return this;
    }

    public TPBusinessTabInfoModel setMessage(String str) {
        this.message = str;
        return this;
    }

    /**
     * This setter writes the field that isSelected() reads; the pair follows JavaBean boolean
     * naming for a property called selected.
     */
    public TPBusinessTabInfoModel setSelected(boolean z) {
        this.isSelected = z;
        return this;
    }

    public TPBusinessTabInfoModel setSubTitle(String str) {
        this.subTitle = str;
        return this;
    }

    public TPBusinessTabInfoModel setTabType(String str) {
        this.tabType = str;
        return this;
    }

}
