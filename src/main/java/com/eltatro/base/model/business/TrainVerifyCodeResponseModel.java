/*
 * Response envelope that adds one verify-code Data payload to the TrainPalBaseResponseModel
 * fields; Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyCodeResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainVerifyCodeResponseDataModel Data;

    public TrainVerifyCodeResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainVerifyCodeResponseDataModel data) {
        Data = data;
    }
}
