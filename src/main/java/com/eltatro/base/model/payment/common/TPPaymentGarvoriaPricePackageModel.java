/*
 * Describes one price package: a period count, a price with its currency, and a group purchase
 * price.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentGarvoriaPricePackageModel extends TrainPalBaseModel {

    private int PeriodTime;
    private double Price;
    private String Currency;
    /**
     * Nothing here derives it from Price; both are doubles that read 0.0 until set.
     */
    private double GroupPurchasePrice;

    public double getGroupPurchasePrice() {
        return GroupPurchasePrice;
    }

    public void setGroupPurchasePrice(double groupPurchasePrice) {
        // Assigns without this. because the lower-case parameter name differs from the field, so
        // it does not shadow it.
        GroupPurchasePrice = groupPurchasePrice;
    }

    public int getPeriodTime() {
        return PeriodTime;
    }

    public void setPeriodTime(int PeriodTime) {
        this.PeriodTime = PeriodTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }


}
