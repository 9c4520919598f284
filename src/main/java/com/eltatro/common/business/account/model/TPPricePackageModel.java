/*
 * Plain data holder for one price package, with a currency, a period time and a price;
 * TPTrainPalCardDetailModel keeps a list of these.
 */
package com.eltatro.common.business.account.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPricePackageModel extends TrainPalBaseModel {
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public int getPeriodTime() {
        return periodTime;
    }

    public double getPrice() {
        return price;
    }

    private int periodTime;
    /**
     * A double, so amounts such as 0.1 are held in binary floating point and may not be exact.
     */
    private double price;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPeriodTime(int periodTime) {
        this.periodTime = periodTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
