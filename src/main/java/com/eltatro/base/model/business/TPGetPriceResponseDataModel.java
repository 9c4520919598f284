/*
 * Holds the list of TPGetPricePaymentItemModel fee items that makes up a price result.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPGetPriceResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 价格项列表
     */
    private List<TPGetPricePaymentItemModel> PaymentItems;

    /**
     * Returns the stored list itself, which may be null, and does not make a copy.
     */
    public List<TPGetPricePaymentItemModel> getPaymentItems() {
        return this.PaymentItems;
    }

    public void setPaymentItems(List<TPGetPricePaymentItemModel> paymentItems) {
        this.PaymentItems = paymentItems;
    }
}
