/*
 * Bundles a price model, a payment extension model, a store product model, a business type string
 * and a create-order response into one object. It only stores and returns references, so an object
 * set here stays shared with the caller that set it. Each field returns null until its setter is
 * called.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TPPalStoreProductModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

import java.io.Serializable;

/**
 * Implements Serializable itself rather than extending the shared base model. Java serialization
 * of an instance therefore also needs the type of every non-null field to be serializable.
 */
public class TrainPalCardPaymentHelperModel implements
        Serializable {

    private TrainBookPriceModel trainBookPriceModel;
    private TPPaymentExtensionModel extensionModel;
    private TPPalStoreProductModel palStoreProductModel;
    /**
     * Free text; no set of allowed values is checked here.
     */
    private String businessType;
    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    public String getBusinessType() {
        return businessType;
    }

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

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }

    public void setExtensionModel(TPPaymentExtensionModel extensionModel) {
        this.extensionModel = extensionModel;
    }

    public void setPalStoreProductModel(
            TPPalStoreProductModel palStoreProductModel) {
        this.palStoreProductModel = palStoreProductModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }
}
