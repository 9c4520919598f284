/*
 * Wraps the invite-user-list data model in the Data field of a TrainPalBaseResponseModel subclass;
 * getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalInviteUserListResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInviteUserListResponseDataModel Data;

    public TrainPalInviteUserListResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TrainPalInviteUserListResponseDataModel trainPalInviteUserListResponseDataModel) {
        this.Data = trainPalInviteUserListResponseDataModel;
    }
}
