/*
 * Request envelope for the user-flag query: the base request model plus a
 * TPGetUserFlagRequestDataModel payload in Data, which is null until setData gives it one.
 */
package com.eltatro.train.business.uk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

public class TPGetUserFlagRequestModel extends TrainPalBaseRequestModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TPGetUserFlagRequestDataModel Data;

    public TPGetUserFlagRequestDataModel getData() {
        return Data;
    }

    public void setData(TPGetUserFlagRequestDataModel data) {
        Data = data;
    }
}
