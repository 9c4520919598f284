/*
 * Response wrapper that adds a TPChangeApplyResponseDataModel payload to
 * TrainPalBaseResponseModel; getData returns null when no payload was set, so check it before
 * reading the flags.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeApplyResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeApplyResponseDataModel Data;

    public TPChangeApplyResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeApplyResponseDataModel model) {
        this.Data = model;
    }

}
