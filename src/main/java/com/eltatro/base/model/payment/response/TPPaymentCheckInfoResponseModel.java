/*
 * Wraps a TPPaymentCheckInfoResponseDataModel as the Data of a TrainPalBaseResponseModel; getData
 * yields the Check payload, or null if setData was never called.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 * Check接口响应模型
 *
 */
public class TPPaymentCheckInfoResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentCheckInfoResponseDataModel Data;

    public TPPaymentCheckInfoResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPPaymentCheckInfoResponseDataModel model) {
        this.Data = model;
    }

}
