/*
 * Request wrapper that adds one TPChangeApplyRequestDataModel payload to TrainPalBaseRequestModel;
 * setData stores the reference without copying it.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeApplyRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeApplyRequestDataModel Data;

    public TPChangeApplyRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeApplyRequestDataModel model) {
        this.Data = model;
    }

}
