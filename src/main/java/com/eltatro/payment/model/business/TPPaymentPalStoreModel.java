/*
 * Wraps one TPPalStoreProductModel for the payment flow; its getter and setter, at indices 1 and 2
 * under this class's key, defer to ASMUtils.getInterface's handler when the lookup is non-null and
 * otherwise read or write the field.
 */
package com.eltatro.payment.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TPPalStoreProductModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPaymentPalStoreModel extends TrainPalBaseModel{
    /**
     * This is null until setProductModel runs, and the getter returns the stored reference itself.
     */
    private TPPalStoreProductModel productModel;

    public TPPalStoreProductModel getProductModel() {
        if (ASMUtils.getInterface("212fe488bac913f5cae63ade7b95cce1", 1) != null)
            return (TPPalStoreProductModel) ASMUtils.getInterface("212fe488bac913f5cae63ade7b95cce1", 1).accessFunc(1, new Object[0], this);
        return productModel;
    }

    public void setProductModel(TPPalStoreProductModel productModel) {
        if (ASMUtils.getInterface("212fe488bac913f5cae63ade7b95cce1", 2) != null) {
            // When the handler takes the call, productModel is not assigned.
            ASMUtils.getInterface("212fe488bac913f5cae63ade7b95cce1", 2).accessFunc(2, new Object[]{productModel}, this);
            return;
        }

        this.productModel = productModel;
    }
}
