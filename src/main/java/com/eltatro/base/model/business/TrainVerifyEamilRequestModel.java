/*
 * Request envelope whose Data is a TrainVerifyEmailRequestDataModel, added to the
 * TrainPalBaseRequestModel fields; Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainVerifyEamilRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainVerifyEmailRequestDataModel Data;

    public TrainVerifyEmailRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainVerifyEmailRequestDataModel data) {
        Data = data;
    }
}
