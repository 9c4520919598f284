/*
 * Wraps a single TPPalStoreProductModel reference with a getter and setter. It stays null until
 * set.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPPaymentPalStoreModel extends TrainPalBaseModel {
    private TPPalStoreProductModel productModel;

    public TPPalStoreProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(TPPalStoreProductModel productModel) {
        this.productModel = productModel;
    }
}
