/*
 * Holds two string amounts, a change fee and a fare difference, beside what BaseTraceModel
 * carries.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ExchangePayPriceDetailsClickTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 手续费
     */
    private String ChangeFee;
    /**
     * 票差价
     */
    private String FairDifference;

    /**
     * Both amounts are strings, so no number format or sign is enforced, and a value never set
     * reads as null.
     */
    public String getChangeFee() {
        return ChangeFee;
    }

    public String getFairDifference() {
        return FairDifference;
    }

    public void setChangeFee(String changeFee) {
        ChangeFee = changeFee;
    }

    public void setFairDifference(String fairDifference) {
        FairDifference = fairDifference;
    }
}
