/*
 * Wraps a TPPayResultRequestDataModel as the Data of a TrainPalBaseRequestModel; getData and
 * setData read and replace that single reference with no checks.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 *  PayResult接口Request
 *
 */
public class TPPayResultRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPayResultRequestDataModel Data;

    public TPPayResultRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPPayResultRequestDataModel model) {
        this.Data = model;
    }

}
