/*
 * Groups cashier options: a jump URL, fast-pay availability with a maximum amount and its
 * currency, PayPal availability, a new-cashier flag and nested wallet info. Every field is stored
 * and returned as given, with no checks between them.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentExtensionModel extends TrainPalBaseModel {
    private String cashierJumpUrl;
    private boolean canFastPay;
    /**
     * Held apart from canFastPay and never checked against it here. It reads 0.0 until set, and
     * its currency lives only in fastPayMaxAmountCurrency.
     */
    private double fastPayMaxAmount;
    private String fastPayMaxAmountCurrency;
    private boolean canPaypal;
    /**
     * The lower-case e before a capital gives the accessor names geteWalletInfo and
     * seteWalletInfo. Bean introspection derives the property eWalletInfo from them, so renaming
     * the field or either accessor can break that mapping.
     */
    private TPPaymentWalletInfoModel eWalletInfo;
    private boolean newCashier;

    public String getCashierJumpUrl() {
        return this.cashierJumpUrl;
    }

    public double getFastPayMaxAmount() {
        return this.fastPayMaxAmount;
    }

    public String getFastPayMaxAmountCurrency() {
        return this.fastPayMaxAmountCurrency;
    }

    /**
     * Returns null when no wallet info was set.
     */
    public TPPaymentWalletInfoModel geteWalletInfo() {
        return this.eWalletInfo;
    }

    public boolean isCanFastPay() {
        return this.canFastPay;
    }

    public boolean isCanPaypal() {
        return this.canPaypal;
    }

    public boolean isNewCashier() {
        return this.newCashier;
    }

    public void setCanFastPay(boolean canFastPay) {
        this.canFastPay = canFastPay;
    }

    public void setCanPaypal(boolean canPaypal) {
        this.canPaypal = canPaypal;
    }

    public void setCashierJumpUrl(String cashierJumpUrl) {
        this.cashierJumpUrl = cashierJumpUrl;
    }

    public void setFastPayMaxAmount(double fastPayMaxAmount) {
        this.fastPayMaxAmount = fastPayMaxAmount;
    }

    public void setFastPayMaxAmountCurrency(String fastPayMaxAmountCurrency) {
        this.fastPayMaxAmountCurrency = fastPayMaxAmountCurrency;
    }

    public void setNewCashier(boolean newCashier) {
        this.newCashier = newCashier;
    }

    public void seteWalletInfo(TPPaymentWalletInfoModel eWalletInfo) {
        this.eWalletInfo = eWalletInfo;
    }
}
