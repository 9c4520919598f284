/*
 * Pairs a donation amount, held as a double, with a donation type string.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPDonationPriceModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 捐赠金额
     */
    private double donateAmount;
    /**
     * 捐赠类型
     */

    private String donationType;

    public double getDonateAmount() {
        // donateAmount is a primitive double, so this returns 0.0 when no amount has been set.
        return this.donateAmount;
    }

    /**
     * Returns the type string as given to setDonationType, or null if it was never set.
     */
    public String getDonationType() {
        return this.donationType;
    }

    public void setDonateAmount(double donateAmount) {
        this.donateAmount = donateAmount;
    }

    public void setDonationType(String donationType) {
        this.donationType = donationType;
    }
}
