/*
 * Request envelope that carries a TPUpdateUserInfoRequestDataModel under Data beside the inherited
 * request fields; Data stays null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateUserInfoRequestModel extends TrainPalBaseRequestModel{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateUserInfoRequestDataModel Data;

    public TPUpdateUserInfoRequestDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateUserInfoRequestDataModel data) {
        Data = data;
    }
}
