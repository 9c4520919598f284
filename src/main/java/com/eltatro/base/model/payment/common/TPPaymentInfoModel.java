/*
 * Bundles three payment parts: an APM entry, bank card details and an e-gift wallet entry. Each is
 * a separate reference, and nothing here requires that only one of them be set.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentInfoModel extends TrainPalBaseModel{
    private TPPaymentAPMModel apmInfo;
    private TPPaymentBankCardInfoModel bankCardInfo;
    /**
     * Typed as TPPaymentWalletModel, so it carries a token, a deduct type and a pay amount. Its
     * accessors use the geteGiftInfo and seteGiftInfo spelling.
     */
    private TPPaymentWalletModel eGiftInfo;

    public TPPaymentAPMModel getApmInfo() {
        return this.apmInfo;
    }

    public TPPaymentBankCardInfoModel getBankCardInfo() {
        return this.bankCardInfo;
    }

    public TPPaymentWalletModel geteGiftInfo() {
        return this.eGiftInfo;
    }

    public void setApmInfo(TPPaymentAPMModel apmInfo) {
        this.apmInfo = apmInfo;
    }

    public void setBankCardInfo(TPPaymentBankCardInfoModel bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void seteGiftInfo(TPPaymentWalletModel eGiftInfo) {
        this.eGiftInfo = eGiftInfo;
    }
}
