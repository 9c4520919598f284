/*
 * Request wrapper that adds one TPChangeHistoryOrderRequestDataModel payload to
 * TrainPalBaseRequestModel; getData returns the reference setData last stored, or null before
 * that.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeHistoryOrderRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPChangeHistoryOrderRequestDataModel Data;

    public TPChangeHistoryOrderRequestDataModel getData() {
        return this.Data;
    }

    public void setData(TPChangeHistoryOrderRequestDataModel model) {
        this.Data = model;
    }

}
