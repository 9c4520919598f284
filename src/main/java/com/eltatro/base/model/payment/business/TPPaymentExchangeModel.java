/*
 * Holds exchange data for a payment: an exchange flag, a high-exchange flag and three doubles for
 * the fare difference, the exchange fee and the per-unit change fee. All are independent, and
 * nothing computes a total from them.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * @des Payment
 */
public class TPPaymentExchangeModel extends TrainPalBaseModel {
    /**
     * The two flags are set separately, so isHighExchange can be true while isExchange is false.
     * No rule here ties them together.
     */
    private boolean isExchange = false;
    private boolean isHighExchange = false;
    /**
     * The explicit 0 on these three doubles matches the language default.
     */
    private double FareDifference = 0;
    private double ExchangeFee = 0;
    private double UnitPriceOfChangeFee = 0;

    public double getExchangeFee() {
        return ExchangeFee;
    }

    public double getFareDifference() {
        return FareDifference;
    }

    public double getUnitPriceOfChangeFee() {
        return UnitPriceOfChangeFee;
    }

    public boolean isExchange() {
        return isExchange;
    }

    public boolean isHighExchange() {
        return isHighExchange;
    }

    public void setExchange(boolean exchange) {
        isExchange = exchange;
    }

    public void setExchangeFee(double exchangeFee) {
        ExchangeFee = exchangeFee;
    }

    public void setFareDifference(double fareDifference) {
        FareDifference = fareDifference;
    }

    public void setHighExchange(boolean highExchange) {
        isHighExchange = highExchange;
    }

    public void setUnitPriceOfChangeFee(double unitPriceOfChangeFee) {
        UnitPriceOfChangeFee = unitPriceOfChangeFee;
    }
}
