/*
 * Records one donation choice: whether a donation was made, its amount and display text, the
 * chosen option item, a String donation type, an int donate type and whether another amount was
 * picked. Each field is set and read on its own with no cross-checks, so keeping isDonate,
 * donateAmount and chooseOptionItem consistent is up to the caller.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPDonateOptionItemModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalNHSChooseModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isDonate;//是否捐赠了
    /**
     * A double that reads 0.0 when never set, the same value an explicitly stored zero gives.
     */
    private double donateAmount;//捐赠金额
    private String donateDisplay;//捐赠显示文案
    private TPDonateOptionItemModel chooseOptionItem;//选择了的item
    private String donationType;//捐赠类型

    private boolean isChooseOther;//是否选择了其他数额
    /**
     * Starts at 1 rather than 0, so a fresh instance already reports donate type 1. donationType
     * above is a separate String field with its own setter.
     */
    private int donateType = 1;//捐赠类型

    public TPDonateOptionItemModel getChooseOptionItem() {
        return chooseOptionItem;
    }

    public double getDonateAmount() {
        return donateAmount;
    }

    public String getDonateDisplay() {
        return donateDisplay;
    }

    public int getDonateType() {
        return donateType;
    }

    public String getDonationType() {
        return donationType;
    }

    public boolean isChooseOther() {
        return isChooseOther;
    }

    public boolean isDonate() {
        return isDonate;
    }

    public void setChooseOptionItem(TPDonateOptionItemModel chooseOptionItem) {
        this.chooseOptionItem = chooseOptionItem;
    }

    public void setChooseOther(boolean chooseOther) {
        isChooseOther = chooseOther;
    }

    public void setDonate(boolean donate) {
        isDonate = donate;
    }

    public void setDonateAmount(double donateAmount) {
        this.donateAmount = donateAmount;
    }

    public void setDonateDisplay(String donateDisplay) {
        this.donateDisplay = donateDisplay;
    }

    public void setDonateType(int donateType) {
        this.donateType = donateType;
    }

    public void setDonationType(String donationType) {
        this.donationType = donationType;
    }
}
