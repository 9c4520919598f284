/*
 * Response envelope that pairs the fields of TrainPalBaseResponseModel with one
 * TPNoticeTipResponseDataModel payload, which is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPNoticeTipResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPNoticeTipResponseDataModel Data;

    public TPNoticeTipResponseDataModel getData() {
        return Data;
    }

    public void setData(TPNoticeTipResponseDataModel Data) {
        this.Data = Data;
    }
}
