/*
 * Holds the payload of a Check response: APM info, bank-card info, e-wallet info, a newCashier
 * flag and a cashier jump URL. All members are direct field accessors with no checks, so
 * references stay null and newCashier stays false until set.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.business.TPPaymentApmInfoModel;
import com.eltatro.base.model.payment.business.TPPaymentCheckBankCardInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentWalletInfoModel;

/**
 * Check接口返回Data系列
 *
 */
public class TPPaymentCheckInfoResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentApmInfoModel           apmInfo;
    private TPPaymentCheckBankCardInfoModel bankCardInfo;
    private boolean                         newCashier;
    /**
     * Accessed through geteWalletInfo and seteWalletInfo. Because the letter after get/set is a
     * lowercase e, bean-style introspection derives the property name eWalletInfo, which matches
     * the field.
     */
    private TPPaymentWalletInfoModel                  eWalletInfo;
    private String                          cashierJumpUrl;

    public TPPaymentApmInfoModel getApmInfo() {
        return this.apmInfo;
    }

    public TPPaymentCheckBankCardInfoModel getBankCardInfo() {
        return this.bankCardInfo;
    }

    public String getCashierJumpUrl() {
        return cashierJumpUrl;
    }

    /**
     * Uses the is prefix, so bean-style introspection names the property newCashier, which matches
     * the field.
     */
    public boolean isNewCashier() {
        return newCashier;
    }

    public void setApmInfo(TPPaymentApmInfoModel apmInfo) {
        this.apmInfo = apmInfo;
    }

    public void setBankCardInfo(TPPaymentCheckBankCardInfoModel bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }

    public void setCashierJumpUrl(String cashierJumpUrl) {
        this.cashierJumpUrl = cashierJumpUrl;
    }

    public void setNewCashier(boolean newCashier) {
        this.newCashier = newCashier;
    }

    public TPPaymentWalletInfoModel geteWalletInfo() {
        return this.eWalletInfo;
    }

    public void seteWalletInfo(TPPaymentWalletInfoModel eWalletInfo) {
        this.eWalletInfo = eWalletInfo;
    }
}
