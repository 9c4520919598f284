/*
 * Holds what a wallet payment carries: a token string, an int deduct type and a double pay amount,
 * each stored as given.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentWalletModel extends TrainPalBaseModel {
    private String token;
    private int deductType;
    /**
     * double, so amounts are subject to binary floating-point rounding; it reads 0.0 until set.
     */
    private double payAmount;

    public int getDeductType() {
        return this.deductType;
    }

    public double getPayAmount() {
        return this.payAmount;
    }

    public String getToken() {
        return this.token;
    }

    public void setDeductType(int deductType) {
        this.deductType = deductType;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
