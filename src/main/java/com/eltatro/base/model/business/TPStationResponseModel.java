/*
 * Response envelope that pairs the inherited response fields with a TPStationResponseDataModel
 * under Data, which reads as null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPStationResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPStationResponseDataModel Data;

    public TPStationResponseDataModel getData() {
        return Data;
    }

    public void setData(TPStationResponseDataModel data) {
        Data = data;
    }
}
