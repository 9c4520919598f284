/*
 * Request envelope that carries one TPStationRequestDataModel under Data beside the inherited
 * request fields; Data is null until setData runs.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPStationRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPStationRequestDataModel Data;

    public TPStationRequestDataModel getData() {
        return Data;
    }

    public void setData(TPStationRequestDataModel data) {
        Data = data;
    }
}
