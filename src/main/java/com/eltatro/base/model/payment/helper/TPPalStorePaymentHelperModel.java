/*
 * Mutable carrier for a store product payment. It holds a TPPalStoreProductModel together with the
 * create-order response, payment extension and price model that every helper here carries. It has
 * no tickets, journeys, counts or contact fields. Getters return the references the setters
 * stored, without checks, so unset fields are null.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

public class TPPalStorePaymentHelperModel extends TrainPalBaseModel {

    /**
     * This is the only field that sets this helper apart from the rail card helper; the two share
     * the other three fields and their types.
     */
    private TPPalStoreProductModel palStoreProductModel;

    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    private TrainBookPriceModel trainBookPriceModel;

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public TPPaymentExtensionModel getExtensionModel() {
        return extensionModel;
    }

    public TPPalStoreProductModel getPalStoreProductModel() {
        return palStoreProductModel;
    }

    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public void setExtensionModel(TPPaymentExtensionModel extensionModel) {
        this.extensionModel = extensionModel;
    }

    public void setPalStoreProductModel(TPPalStoreProductModel palStoreProductModel) {
        this.palStoreProductModel = palStoreProductModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

}
