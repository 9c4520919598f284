/*
 * Extends the card info model with a shopper-interaction string and two flags, one for fast pay
 * and one for expiry-date update.
 */
package com.eltatro.base.model.payment.common;

import com.eltatro.base.model.business.TrainPalCardInfoModel;

public class TPPaymentBankCardInfoModel extends TrainPalCardInfoModel {
    private String shopperInteraction;
    /**
     * The field keeps an is prefix while the accessors are isFastPay and setFastPay. Bean-based
     * readers therefore see the property fastPay, but field-based readers see isFastPay.
     */
    private boolean isFastPay;
    /**
     * Same naming split as isFastPay: the bean property is updateExpiryDate.
     */
    private boolean isUpdateExpiryDate;

    public String getShopperInteraction() {
        return this.shopperInteraction;
    }

    public boolean isFastPay() {
        return this.isFastPay;
    }

    public boolean isUpdateExpiryDate() {
        return this.isUpdateExpiryDate;
    }

    public void setFastPay(boolean isFastPay) {
        this.isFastPay = isFastPay;
    }

    public void setShopperInteraction(String shopperInteraction) {
        this.shopperInteraction = shopperInteraction;
    }

    public void setUpdateExpiryDate(boolean isUpdateExpiryDate) {
        this.isUpdateExpiryDate = isUpdateExpiryDate;
    }
}
