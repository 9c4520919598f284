/*
 * Wraps the invite-verify result in a field named responseData and extends TPBaseResponse, unlike
 * the sibling response models here, which extend TrainPalBaseResponseModel and use Data. Readers
 * must call getResponseData, which returns null until set.
 */
package com.eltatro.base.model.business;

import com.eltatro.train.model.business.TrainPalInviteVerifyResponseDataModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;

public class TrainPalInviteVerifyResponseModel extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalInviteVerifyResponseDataModel responseData;

    public TrainPalInviteVerifyResponseDataModel getResponseData() {
        return this.responseData;
    }

    public void setResponseData(TrainPalInviteVerifyResponseDataModel trainPalInviteVerifyResponseDataModel) {
        this.responseData = trainPalInviteVerifyResponseDataModel;
    }
}
