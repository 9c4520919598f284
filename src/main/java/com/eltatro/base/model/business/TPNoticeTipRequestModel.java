/*
 * Request envelope that adds a single Data payload of type TPNoticeTipRequestDataModel to the
 * fields inherited from TrainPalBaseRequestModel. Data stays null until setData is called.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPNoticeTipRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPNoticeTipRequestDataModel Data;

    public TPNoticeTipRequestDataModel getData() {
        return Data;
    }

    public void setData(TPNoticeTipRequestDataModel Data) {
        this.Data = Data;
    }
}
