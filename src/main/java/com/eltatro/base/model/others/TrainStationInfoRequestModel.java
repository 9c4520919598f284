/*
 * Request envelope that inherits the base request fields and carries one
 * TrainStationInfoRequestDataModel as Data, which is null until setData is called.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;

/**
 * StationInfo 请求Model
 */


public class TrainStationInfoRequestModel extends TrainPalBaseRequestModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainStationInfoRequestDataModel Data;

    public TrainStationInfoRequestDataModel getData() {
        return Data;
    }

    public void setData(TrainStationInfoRequestDataModel data) {
        Data = data;
    }
}
