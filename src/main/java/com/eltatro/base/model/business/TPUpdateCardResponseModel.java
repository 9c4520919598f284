/*
 * Response envelope that pairs the inherited response fields with a TPUpdateCardResponseDataModel
 * under Data, which reads as null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPUpdateCardResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPUpdateCardResponseDataModel Data;

    public TPUpdateCardResponseDataModel getData() {
        return Data;
    }

    public void setData(TPUpdateCardResponseDataModel data) {
        Data = data;
    }
}
