/*
 * A plain holder whose price and currency are set and read independently, with no check that
 * either is present or that they match.
 */
package com.eltatro.common.business.order.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * An amount of a recommended trip with its currency code.
 */
public class TPPrice extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a double with no rounding or scale applied here.
     */
    private double price;
    private String currency;

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
