/*
 * Response envelope extending TrainPalBaseResponseModel whose Data holds
 * TPGetUserInfoResponseDataModel, the same type TPGetUserInfoModel keeps as userInfoData.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetUserInfoResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetUserInfoResponseDataModel Data;

    public TPGetUserInfoResponseDataModel getData() {
        return Data;
    }

    public void setData(TPGetUserInfoResponseDataModel data) {
        Data = data;
    }
}
