/*
 * Request wrapper that adds one TPChangeSearchListRequestDataModel payload to
 * TrainPalBaseRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeSearchListRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeSearchListRequestDataModel Data;

    public TPChangeSearchListRequestDataModel getData() {
        return this.Data;
    }

    /**
     * Returns this, so a request can be built and given its payload in one expression, for example
     * new TPChangeSearchListRequestModel().setData(data).
     */
    public TPChangeSearchListRequestModel setData(TPChangeSearchListRequestDataModel model) {
        this.Data = model;
        return this;
    }

}
