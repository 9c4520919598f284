/*
 * Wraps a TPPayResponseDataModel as the Data of a TrainPalBaseResponseModel; callers read the Pay
 * outcome through getData, which is null until set.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TPPayResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPPayResponseDataModel Data;

    public TPPayResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPPayResponseDataModel model) {
        this.Data = model;
    }
}
