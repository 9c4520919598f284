/*
 * Request wrapper for cancelling a garvoria order: Data holds the order-id payload and stays null
 * until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGarvoriaCancelOrderRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPGarvoriaCancelOrderRequestDataModel Data;

    public TPGarvoriaCancelOrderRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPGarvoriaCancelOrderRequestDataModel requestDataModel) {
        this.Data = requestDataModel;
    }
}
