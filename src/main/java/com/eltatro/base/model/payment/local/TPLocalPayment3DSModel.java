/*
 * Groups four independent references: a pay request, a pay-result request, a pay-result response
 * and the local payment parameters. Each starts as null and is replaced only by its own setter.
 * Setting one never changes or checks another, so the caller is responsible for keeping them
 * consistent with each other.
 */
package com.eltatro.base.model.payment.local;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.request.TPPayRequestModel;
import com.eltatro.base.model.payment.request.TPPayResultRequestModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;

public class TPLocalPayment3DSModel extends TrainPalBaseModel {

    private TPPayRequestModel payRequestModel;

    private TPPayResultRequestModel payResultRequestModel;

    private TPPayResultResponseModel payResultResponseModel;
    // 请求数据
    private TPLocalPaymentParamModel localPaymentParamModel;

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        return localPaymentParamModel;
    }

    public TPPayRequestModel getPayRequestModel() {
        return payRequestModel;
    }

    public TPPayResultRequestModel getPayResultRequestModel() {
        return payResultRequestModel;
    }

    public TPPayResultResponseModel getPayResultResponseModel() {
        return payResultResponseModel;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
    }

    public void setPayRequestModel(TPPayRequestModel payRequestModel) {
        this.payRequestModel = payRequestModel;
    }

    public void setPayResultRequestModel(TPPayResultRequestModel payResultRequestModel) {
        this.payResultRequestModel = payResultRequestModel;
    }

    public void setPayResultResponseModel(TPPayResultResponseModel payResultResponseModel) {
        this.payResultResponseModel = payResultResponseModel;
    }
}
