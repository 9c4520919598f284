/*
 * Groups four references used around a 3DS payment step: the local payment parameters, the pay
 * request, the pay-result request and the pay-result response. There is only the implicit
 * no-argument constructor, so every field starts null and callers fill them through the setters.
 * Every accessor checks ASMUtils.getInterface with this class's key and a fixed index before
 * touching its field. A non-null handler receives that index, the arguments and this, and its
 * result replaces the field access.
 */
package com.eltatro.payment.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.request.TPPayRequestModel;
import com.eltatro.payment.model.request.TPPayResultRequestModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalPayment3DSModel extends TrainPalBaseModel {

    private TPLocalPaymentParamModel localPaymentParamModel;

    /**
     * 支付结果请求报文
     */
    private TPPayResultRequestModel payResultRequestModel;

    /**
     * 支付请求报文
     */
    private TPPayRequestModel payRequestModel;

    /**
     * 支付结果响应报文
     */
    private TPPayResultResponseModel payResultResponseModel;

    /**
     * Index 1 is this getter and 2 its setter. The numbers follow the order of the accessors, not
     * of the fields, so the pay-result response pair below takes 3 and 4 although its field is
     * declared last.
     */
    public TPLocalPaymentParamModel getLocalPaymentParamModel() {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 1) != null)
            return (TPLocalPaymentParamModel) ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 1).accessFunc(1, new Object[0], this);

        return localPaymentParamModel;
    }

    /**
     * When a handler is found for index 2, the argument goes only to accessFunc. The field keeps
     * its earlier value, and a later getter call that finds no handler returns that older value.
     */
    public void setLocalPaymentParamModel(TPLocalPaymentParamModel localPaymentParamModel) {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 2) != null) {
            ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 2).accessFunc(2, new Object[]{localPaymentParamModel}, this);
            return;
        }

        this.localPaymentParamModel = localPaymentParamModel;
    }

    public TPPayResultResponseModel getPayResultResponseModel() {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 3) != null)
            return (TPPayResultResponseModel) ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 3).accessFunc(3, new Object[0], this);

        return payResultResponseModel;
    }

    public void setPayResultResponseModel(TPPayResultResponseModel payResultResponseModel) {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 4) != null) {
            ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 4).accessFunc(4, new Object[]{payResultResponseModel}, this);
            return;
        }

        this.payResultResponseModel = payResultResponseModel;
    }

    public TPPayResultRequestModel getPayResultRequestModel() {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 5) != null)
            return (TPPayResultRequestModel) ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 5).accessFunc(5, new Object[0], this);

        return payResultRequestModel;
    }

    /**
     * Uses index 6. Each index under this key belongs to one accessor only, with 1 to 8 all taken,
     * so the next free pair is 9 and 10.
     */
    public void setPayResultRequestModel(TPPayResultRequestModel payResultRequestModel) {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 6) != null) {
            ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 6).accessFunc(6, new Object[]{payResultRequestModel}, this);
            return;
        }

        this.payResultRequestModel = payResultRequestModel;
    }

    public TPPayRequestModel getPayRequestModel() {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 7) != null)
            return (TPPayRequestModel) ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 7).accessFunc(7, new Object[0], this);

        return payRequestModel;
    }

    public void setPayRequestModel(TPPayRequestModel payRequestModel) {
        if (ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 8) != null) {
            ASMUtils.getInterface("de8983966f78090b402831c6163f7cc4", 8).accessFunc(8, new Object[]{payRequestModel}, this);
            return;
        }

        this.payRequestModel = payRequestModel;
    }
}
