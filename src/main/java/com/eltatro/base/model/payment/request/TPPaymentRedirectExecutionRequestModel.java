/*
 * Wraps a TPPaymentRedirectExecutionRequestDataModel as the Data of a TrainPalBaseRequestModel.
 * The setter replaces the reference outright, and the getter returns it, which is null until first
 * set.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 *  RedirectExecution接口Request
 *
 */
public class TPPaymentRedirectExecutionRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPaymentRedirectExecutionRequestDataModel Data;

    public TPPaymentRedirectExecutionRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPPaymentRedirectExecutionRequestDataModel model) {
        this.Data = model;
    }

}
