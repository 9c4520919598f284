/*
 * Mutable carrier for a payment that holds a single TPPaymentGarvoRiaModel in place of tickets,
 * journeys and passenger counts, alongside the create-order response, payment extension and price
 * model shared with the other helpers. Getters return exactly what the setters stored, with no
 * checks or copies, so every field is null until it is set.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

public class TPGarvoRiaPaymentHelperModel extends TrainPalBaseModel {

    /**
     * This is the payment.business rail card type, not the TrainPalGarvoRiaModel held by the UK
     * helpers.
     */
    private TPPaymentGarvoRiaModel garvoRiaModel;

    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    private TPPaymentExtensionModel extensionModel;

    private TrainBookPriceModel trainBookPriceModel;

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public TPPaymentExtensionModel getExtensionModel() {
        return extensionModel;
    }

    public TPPaymentGarvoRiaModel getGarvoRiaModel() {
        return garvoRiaModel;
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

    /**
     * Stores the reference as passed, null included, and replaces any earlier value. Later changes
     * made to that object through other references are seen here.
     */
    public void setGarvoRiaModel(TPPaymentGarvoRiaModel garvoRiaModel) {
        this.garvoRiaModel = garvoRiaModel;
    }

    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }

}
