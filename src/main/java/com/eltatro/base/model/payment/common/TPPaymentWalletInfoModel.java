/*
 * Describes wallet state: the available amount and its currency, an int status code, and whether
 * the balance may be used.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentWalletInfoModel extends TrainPalBaseModel {
    /**
     * double, 0.0 until set. Nothing here compares it with canUseEWalletBalance, so a positive
     * amount can sit beside a false flag.
     */
    private double currentAvailableAmount;

    private String currency;

    /**
     * Status codes are not defined here; the value is 0 before any set.
     */
    private int userEWalletStatus;

    private boolean canUseEWalletBalance;

    public String getCurrency() {
        return this.currency;
    }

    public double getCurrentAvailableAmount() {
        return this.currentAvailableAmount;
    }

    public int getUserEWalletStatus() {
        return this.userEWalletStatus;
    }

    public boolean isCanUseEWalletBalance() {
        return this.canUseEWalletBalance;
    }

    public void setCanUseEWalletBalance(boolean canUseEWalletBalance) {
        this.canUseEWalletBalance = canUseEWalletBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAvailableAmount(double currentAvailableAmount) {
        this.currentAvailableAmount = currentAvailableAmount;
    }

    public void setUserEWalletStatus(int userEWalletStatus) {
        this.userEWalletStatus = userEWalletStatus;
    }
}
