/*
 * Holds the payment lines returned for a price request, as a list of payment item models. The
 * getter uses index 1 and the setter index 2 under this class's key, and both defer to an ASMUtils
 * handler when one is found.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.List;

public class TPGetPriceResponseDataModel extends TrainPalBaseModel {

    private List<TPGetPricePaymentItemModel> PaymentItems;

    public List<TPGetPricePaymentItemModel> getPaymentItems() {
        if (ASMUtils.getInterface("812901b88844c721b7f3fead48d7fd85", 1) != null) {
            return (List<TPGetPricePaymentItemModel>) ASMUtils.getInterface("812901b88844c721b7f3fead48d7fd85", 1).accessFunc(1, new Object[0], this);
        }
        return PaymentItems;
    }

    /**
     * The list is stored by reference and may be null; the getter returns that same list.
     */
    public void setPaymentItems(List<TPGetPricePaymentItemModel> paymentItems) {
        if (ASMUtils.getInterface("812901b88844c721b7f3fead48d7fd85", 2) != null) {
            ASMUtils.getInterface("812901b88844c721b7f3fead48d7fd85", 2).accessFunc(2, new Object[]{paymentItems}, this);
            return;
        }
        PaymentItems = paymentItems;
    }

}
