/*
 * Serializable entry pairing an amount range, startAmount to endAmount, with a deduct amount and
 * deduct type. All four are ints that start at 0 and are stored as given, so nothing here checks
 * that start is below end.
 */
package com.eltatro.base.model.train;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class MultiSaveConfigItem implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int startAmount;
    private int endAmount;
    private int deductAmount;
    private int deductType;

    public int getDeductAmount() {
        return deductAmount;
    }

    public int getDeductType() {
        return deductType;
    }

    public int getEndAmount() {
        return endAmount;
    }

    public int getStartAmount() {
        return startAmount;
    }

    public void setDeductAmount(int deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setDeductType(int deductType) {
        this.deductType = deductType;
    }

    public void setEndAmount(int endAmount) {
        this.endAmount = endAmount;
    }

    public void setStartAmount(int startAmount) {
        this.startAmount = startAmount;
    }
}
