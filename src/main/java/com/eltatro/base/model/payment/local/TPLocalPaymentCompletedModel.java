/*
 * Holds a pay request, the card info used, a pay-result response and the local payment parameters
 * together. Setters store each reference unchanged and getters return it. If a caller later
 * changes one of these objects, this holder reports the changed state.
 */
package com.eltatro.base.model.payment.local;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.payment.request.TPPayRequestModel;
import com.eltatro.base.model.payment.response.TPPayResultResponseModel;

public class TPLocalPaymentCompletedModel extends TrainPalBaseModel {

    private TPPayRequestModel payRequestModel;
    /**
     * Compared with TPLocalPayment3DSModel, this holder keeps card info where that one keeps a
     * pay-result request. It shares the pay request, result response and parameter types with it.
     */
    private TrainPalCardInfoModel paymentCardInfoModel;
    private TPPayResultResponseModel payResultResponseModel;
    // 请求数据
    private TPLocalPaymentParamModel localPaymentParamModel;

    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        return localPaymentParamModel;
    }

    public TPPayRequestModel getPayRequestModel() {
        return payRequestModel;
    }

    public TPPayResultResponseModel getPayResultResponseModel() {
        return payResultResponseModel;
    }

    public TrainPalCardInfoModel getPaymentCardInfoModel() {
        return paymentCardInfoModel;
    }

    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        this.localPaymentParamModel = localPaymentParamModel;
    }

    public void setPayRequestModel(TPPayRequestModel payRequestModel) {
        this.payRequestModel = payRequestModel;
    }

    public void setPayResultResponseModel(TPPayResultResponseModel payResultResponseModel) {
        this.payResultResponseModel = payResultResponseModel;
    }

    public void setPaymentCardInfoModel(
            TrainPalCardInfoModel paymentCardInfoModel) {
        this.paymentCardInfoModel = paymentCardInfoModel;
    }


}
