/*
 * Wraps the invite-verify data model in the Data field of a TrainPalBaseRequestModel subclass;
 * getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInviteVerifyRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInviteVerifyRequestDataModel Data;

    public TrainPalInviteVerifyRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalInviteVerifyRequestDataModel trainPalInviteVerifyRequestDataModel) {
        this.Data = trainPalInviteVerifyRequestDataModel;
    }
}
