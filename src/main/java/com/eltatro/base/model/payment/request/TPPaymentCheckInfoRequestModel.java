/*
 * Wraps a TPPaymentCheckInfoRequestDataModel as the Data of a TrainPalBaseRequestModel, so the
 * base class supplies the common request fields and Data supplies the order to check.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * Check接口请求模型
 *
 */
public class TPPaymentCheckInfoRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentCheckInfoRequestDataModel Data;

    public TPPaymentCheckInfoRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPPaymentCheckInfoRequestDataModel model) {
        this.Data = model;
    }

}
