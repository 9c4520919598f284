/*
 * Response envelope that adds one verify-email Data payload to the TrainPalBaseResponseModel
 * fields; Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyEmailResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainVerifyEmailResponseDataModel Data;

    public TrainVerifyEmailResponseDataModel getData() {
        return Data;
    }

    public void setData(TrainVerifyEmailResponseDataModel data) {
        Data = data;
    }
}
