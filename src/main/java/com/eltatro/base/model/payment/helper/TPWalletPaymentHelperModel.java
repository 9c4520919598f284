/*
 * Keeps four objects together so they can be passed around as one value: a booking price model, a
 * payment extension model, a wallet product model and a create-order response. Each setter stores
 * the reference it is given unchanged, and each getter returns it. There are no checks and no
 * copies, and every field reads null until its setter has run.
 */
package com.eltatro.base.model.payment.helper;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.common.TPWalletProductModel;

public class TPWalletPaymentHelperModel extends TrainPalBaseModel {

    private TrainBookPriceModel trainBookPriceModel;
    private TPPaymentExtensionModel extensionModel;
    /**
     * The accessors for this field are getWalletProductModel and setWalletProductModel, so the
     * property name seen through them drops the "pal" prefix that the field name carries.
     */
    private TPWalletProductModel palWalletProductModel;
    private TrainPalCreateOrderResponseModel createOrderResponseModel;

    public TrainPalCreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }


    public TPPaymentExtensionModel getExtensionModel() {
        return extensionModel;
    }


    public TrainBookPriceModel getTrainBookPriceModel() {
        return trainBookPriceModel;
    }


    public TPWalletProductModel getWalletProductModel() {
        return palWalletProductModel;
    }


    public void setCreateOrderResponseModel(TrainPalCreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }


    public void setExtensionModel(TPPaymentExtensionModel extensionModel) {
        this.extensionModel = extensionModel;
    }


    public void setTrainBookPriceModel(TrainBookPriceModel trainBookPriceModel) {
        this.trainBookPriceModel = trainBookPriceModel;
    }


    public void setWalletProductModel(TPWalletProductModel palWalletProductModel) {
        this.palWalletProductModel = palWalletProductModel;
    }


}
