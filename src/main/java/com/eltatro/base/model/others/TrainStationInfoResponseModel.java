/*
 * Wraps a station-info response: it inherits whatever the base response model carries and adds one
 * payload object, reached through a plain getter and setter pair.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;

public class TrainStationInfoResponseModel extends TrainPalBaseResponseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setData is called; getData returns this same reference, so changes made through
     * it show in this model.
     */
    private TrainStationInfoResponseDataModel Data;

    public TrainStationInfoResponseDataModel getData() {
        return this.Data;
    }

    public void setData(TrainStationInfoResponseDataModel data) {
        this.Data = data;
    }
}
