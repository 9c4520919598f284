/*
 * Holds one deduction rule as three numbers: a deduction amount, an int deduction type and a start
 * amount. The meaning of each DeductionType value is not defined here, and all three read as zero
 * until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalDeductionStrategyListModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private double DeductionAmount;
    private int DeductionType;
    private double StartAmount;

    public double getDeductionAmount() {
        return this.DeductionAmount;
    }

    public int getDeductionType() {
        return this.DeductionType;
    }

    public double getStartAmount() {
        return this.StartAmount;
    }

    public void setDeductionAmount(double d) {
        this.DeductionAmount = d;
    }

    public void setDeductionType(int i) {
        this.DeductionType = i;
    }

    public void setStartAmount(double d) {
        this.StartAmount = d;
    }
}
