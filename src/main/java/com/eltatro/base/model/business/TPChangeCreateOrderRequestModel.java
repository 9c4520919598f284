/*
 * Request wrapper that pairs TrainPalBaseRequestModel with one TPChangeCreateOrderRequestDataModel
 * payload; unlike TPChangeSearchListRequestModel, its setData returns void and cannot be chained.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeCreateOrderRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeCreateOrderRequestDataModel Data;

    public TPChangeCreateOrderRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeCreateOrderRequestDataModel model) {
        this.Data = model;
    }

}
