/*
 * Request envelope extending TrainPalBaseRequestModel whose Data is a field-less
 * TPGetUserInfoRequestDataModel; getData returns null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetUserInfoRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetUserInfoRequestDataModel Data;

    public TPGetUserInfoRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetUserInfoRequestDataModel data) {
        Data = data;
    }
}
