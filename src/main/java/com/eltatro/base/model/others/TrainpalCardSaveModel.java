/*
 * Describes a card purchase item: item name, description, price with its currency, and a promotion
 * code. Price is a double, so it holds binary floating-point values; an amount such as 0.1 is not
 * stored exactly, and sums of prices can drift by tiny fractions.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TrainpalCardSaveModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Currency;
    private String Description;
    private String ItemName;
    /**
     * Primitive double that reads 0.0 until set; nothing ties it to Currency, so the two must be
     * set together.
     */
    private double Price;
    /**
     * Lower-case unlike the other fields here, while its accessors are still getPromotionCode and
     * setPromotionCode.
     */
    private String promotionCode;

    public String getCurrency() {
        return this.Currency;
    }

    public String getDescription() {
        return this.Description;
    }

    public String getItemName() {
        return this.ItemName;
    }

    public double getPrice() {
        return this.Price;
    }

    public String getPromotionCode() {
        return this.promotionCode;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
