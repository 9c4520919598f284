/*
 * Request wrapper that adds one TPChangeListRequestDataModel payload to TrainPalBaseRequestModel;
 * setData returns void, so it is called as its own statement.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeListRequestDataModel Data;

    public TPChangeListRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeListRequestDataModel model) {
        this.Data = model;
    }

}
