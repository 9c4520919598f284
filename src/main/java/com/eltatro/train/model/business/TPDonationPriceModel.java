/*
 * Holds a donation type string and a donation amount stored as a double. Its four accessors use
 * indexes 1 to 4 under this class's key. A handler returned by ASMUtils receives the call when one
 * exists; otherwise the field is used directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPDonationPriceModel extends TrainPalBaseModel {

    private String donationType;

    private double donateAmount;        // 捐赠金额

    public String getDonationType() {
        if (ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 1) != null) {
            return (String) ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 1).accessFunc(1, new Object[0], this);
        }
        return donationType;
    }

    public void setDonationType(String donationType) {
        if (ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 2) != null) {
            ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 2).accessFunc(2, new Object[]{donationType}, this);
            return;
        }
        this.donationType = donationType;
    }

    /**
     * The handler's result is unboxed to double, so it must be a non-null Double. With no handler
     * and no earlier setter call, the value is 0.0.
     */
    public double getDonateAmount() {
        if (ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 3) != null) {
            return (double) ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 3).accessFunc(3, new Object[0], this);
        }
        return donateAmount;
    }

    public void setDonateAmount(double donateAmount) {
        if (ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 4) != null) {
            // The amount is boxed with new Double so it fits the Object array passed to
            // accessFunc.
            ASMUtils.getInterface("d49d84b7f0f09035dcb554ab15687d77", 4).accessFunc(4, new Object[]{new Double(donateAmount)}, this);
            return;
        }
        this.donateAmount = donateAmount;
    }
}
