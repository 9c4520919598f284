package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One price option for a garvoria. Price holds no currency of its own, so always read it together
 * with Currency.
 */
public class TPGarvoRiaDetailPricePackageModel extends TrainPalBaseModel {

    private String Currency;
    private int PeriodTime;
    private double Price;

    public String getCurrency() {
        return Currency;
    }

    public int getPeriodTime() {
        return PeriodTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setPeriodTime(int periodTime) {
        PeriodTime = periodTime;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
