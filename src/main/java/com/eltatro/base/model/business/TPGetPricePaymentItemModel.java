/*
 * Holds one priced fee: its currency, its item name and its amount.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetPricePaymentItemModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 币种
     */
    private String Currency;
    /**
     * 费用名字
     */
    private String ItemName;
    /**
     * 费用
     */
    private double Price;

    public String getCurrency() {
        return this.Currency;
    }

    public String getItemName() {
        return this.ItemName;
    }

    /**
     * Price is a primitive double that reads 0.0 until set. Its currency is stored separately in
     * Currency, so the two fields must be read together.
     */
    public double getPrice() {
        return this.Price;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public void setPrice(double price) {
        this.Price = price;
    }
}
