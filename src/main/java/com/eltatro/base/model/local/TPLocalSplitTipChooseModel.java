/*
 * Records a split tip choice: whether a donation was made, its amount and display text, the chosen
 * SplitDonateOptionItemModel, an int donate type and whether another amount was chosen. Unlike the
 * NHS choice model it has no String donation type, and its donate type starts at 0 instead of 1.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.split.SplitDonateOptionItemModel;

public class TPLocalSplitTipChooseModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    public SplitDonateOptionItemModel getChooseOptionItem() {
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

    public boolean isChooseOther() {
        return isChooseOther;
    }

    public boolean isDonate() {
        return isDonate;
    }

    public void setChooseOptionItem(SplitDonateOptionItemModel chooseOptionItem) {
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

    private boolean isDonate;//是否捐赠了
    /**
     * Reads 0.0 until set, which cannot be told apart here from an explicitly stored zero.
     */
    private double donateAmount;//捐赠金额
    private String donateDisplay;//捐赠显示文案
    private SplitDonateOptionItemModel chooseOptionItem;//选择了的item

    /**
     * Has no initialiser, so it starts at 0.
     */
    private int donateType;


    /**
     * Stays false until setChooseOther(true) is called, and isChooseOther() returns it unchanged.
     */
    private boolean isChooseOther;//是否选择了其他数额

}
