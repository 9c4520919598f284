/*
 * Wraps a TPPaymentRedirectExecutionResponseDataModel as the Data of a TrainPalBaseResponseModel.
 * The capitalised field name differs from the data property name derived from getData and setData.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

/**
 *  RedirectExecution接口Response
 *
 */

public class TPPaymentRedirectExecutionResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentRedirectExecutionResponseDataModel Data;

    public TPPaymentRedirectExecutionResponseDataModel getData() {

        return this.Data;
    }

    public void setData(TPPaymentRedirectExecutionResponseDataModel model) {

        this.Data = model;
    }

}
