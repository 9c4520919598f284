/*
 * Groups bank card details as a TrainPalCardInfoModel and a TPPaymentAPMModel, and both start out
 * null. Nothing here requires one or the other to be set, and the getters return whatever is
 * stored. The four accessors use indices 1 to 4 under this class's key and follow the same
 * dispatch-or-field pattern as TPPaymentAPMModel.
 */
package com.eltatro.payment.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;

public class TPPaymentInfoModel extends TrainPalBaseModel {

    private TrainPalCardInfoModel BankCardInfo;
    private TPPaymentAPMModel APMInfo;

    public TrainPalCardInfoModel getBankCardInfo() {
        // A dispatcher's result is cast to TrainPalCardInfoModel, so any other type throws
        // ClassCastException, while null is passed through unchanged.
        if (ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 1) != null) {
            return (TrainPalCardInfoModel) ASMUtils
                    .getInterface("c2c1798f7ee71f112984db753c6183e6", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return BankCardInfo;
    }

    public void setBankCardInfo(TrainPalCardInfoModel bankCardInfo) {
        // When a dispatcher is present, the assignment below is skipped entirely and the stored
        // field keeps its previous value.
        if (ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 2) != null) {
            ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 2)
                    .accessFunc(2, new Object[]{bankCardInfo}, this);
            return;
        }
        BankCardInfo = bankCardInfo;
    }

    public TPPaymentAPMModel getAPMInfo() {
        if (ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 3) != null) {
            return (TPPaymentAPMModel) ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return APMInfo;
    }

    public void setAPMInfo(TPPaymentAPMModel APMInfo) {
        if (ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 4) != null) {
            ASMUtils.getInterface("c2c1798f7ee71f112984db753c6183e6", 4)
                    .accessFunc(4, new Object[]{APMInfo}, this);
            return;
        }
        this.APMInfo = APMInfo;
    }
}
