/*
 * Adds a change fee and a fare difference to the shared trace base, both as Strings, so any number
 * formatting has to be done by the caller before they are set.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class ExchangePayPriceDetailsClickTraceModel extends BaseTraceModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ChangeFee;
    private String FairDifference;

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
