/*
 * Request envelope that adds one verify-code Data payload to the TrainPalBaseRequestModel fields;
 * Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyCodeRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainVerifyCodeRequestDataModel Data;

    public TrainVerifyCodeRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainVerifyCodeRequestDataModel data) {
        Data = data;
    }
}
