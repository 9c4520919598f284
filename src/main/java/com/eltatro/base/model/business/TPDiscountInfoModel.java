/*
 * Holds one discount as three strings: its currency, its amount and its discount type. Each getter
 * and setter reads or writes one field directly.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPDiscountInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 优惠券货币
     */
    private String currency;
    /**
     * 优惠金额
     */

    private String discountAmount;
    /**
     * 优惠类型
     */
    private String discountType;

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Returns the amount as the stored string, which may be null. A caller that needs a number
     * must parse it and handle a null or malformed value.
     */
    public String getDiscountAmount() {
        return this.discountAmount;
    }

    public String getDiscountType() {
        return this.discountType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
