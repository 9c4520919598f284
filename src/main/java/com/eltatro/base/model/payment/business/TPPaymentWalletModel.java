/*
 * Wraps a single TPWalletProductModel for payment behind a plain getter and setter with no checks;
 * the field stays null until it is set.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPWalletProductModel;

public class TPPaymentWalletModel extends TrainPalBaseModel{

    private TPWalletProductModel productModel;

    public TPWalletProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(TPWalletProductModel productModel) {
        this.productModel = productModel;
    }
}
