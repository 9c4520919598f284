/*
 * Holds the two flags of a change-apply response, read through isExchangeableFlag and
 * isRefundableFlag.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeApplyResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both flags default to false, so an instance whose values were never set reports the order as
     * neither exchangeable nor refundable.
     */
    private boolean ExchangeableFlag;
    private boolean RefundableFlag;

    public boolean isExchangeableFlag() {
        return this.ExchangeableFlag;
    }

    public boolean isRefundableFlag() {
        return this.RefundableFlag;
    }

    public void setExchangeableFlag(boolean z) {
        this.ExchangeableFlag = z;
    }

    public void setRefundableFlag(boolean z) {
        this.RefundableFlag = z;
    }

}
