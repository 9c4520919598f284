/*
 * Request wrapper for setting a password; Data holds the password payload and is null until
 * setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPSetPasswordRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPSetPasswordRequestDataModel Data;

    public TPSetPasswordRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPSetPasswordRequestDataModel requestDataModel) {
        this.Data = requestDataModel;
    }
}
