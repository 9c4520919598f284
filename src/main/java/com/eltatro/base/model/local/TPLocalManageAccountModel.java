/*
 * Wraps one TPGetUserInfoResponseDataModel so user info can be passed on as a single
 * TrainPalBaseModel. The getter returns the stored reference itself, which is null until the
 * setter runs.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalManageAccountModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by reference, so changes made through the getter's result alter what this model
     * holds.
     */
    private TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel;

    public TPGetUserInfoResponseDataModel getTpGetUserInfoResponseDataModel() {
        return tpGetUserInfoResponseDataModel;
    }

    public void setTpGetUserInfoResponseDataModel(TPGetUserInfoResponseDataModel tpGetUserInfoResponseDataModel) {
        this.tpGetUserInfoResponseDataModel = tpGetUserInfoResponseDataModel;
    }
}
