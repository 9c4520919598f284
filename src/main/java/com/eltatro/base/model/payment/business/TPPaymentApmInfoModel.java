/*
 * Holds two independent booleans, canApplyPay and canPaypal, with plain accessors. Both default to
 * false until set.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentApmInfoModel extends TrainPalBaseModel {
    private boolean canApplyPay;
    private boolean canPaypal;

    public boolean isCanApplyPay() {
        return canApplyPay;
    }

    public boolean isCanPaypal() {
        return canPaypal;
    }

    public void setCanApplyPay(boolean canApplyPay) {
        this.canApplyPay = canApplyPay;
    }

    public void setCanPaypal(boolean canPaypal) {
        this.canPaypal = canPaypal;
    }
}
