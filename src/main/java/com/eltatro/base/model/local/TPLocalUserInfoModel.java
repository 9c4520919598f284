/*
 * Wraps one TPGetUserInfoResponseDataModel so it can be passed as a TrainPalBaseModel. The setter
 * stores the reference as given, and the getter returns it, or null if it was never set.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalUserInfoModel extends TrainPalBaseModel{

    public static ChangeQuickRedirect changeQuickRedirect;

    private TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel;

    public TPGetUserInfoResponseDataModel getTpGetUserInfoResponseDataModel() {
        return tpGetUserInfoResponseDataModel;
    }

    public void setTpGetUserInfoResponseDataModel(TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel) {
        this.tpGetUserInfoResponseDataModel = tpGetUserInfoResponseDataModel;
    }
}
