/*
 * Holds the station list returned by a station search as TrainPalStationModel items, null until
 * set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;

import java.util.List;

public class TPStationResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getLocationList hands back the same list object that was set, not a copy.
     */
    private List<TrainPalStationModel> LocationList;

    public List<TrainPalStationModel> getLocationList() {
        return LocationList;
    }

    public void setLocationList(List<TrainPalStationModel> locationList) {
        LocationList = locationList;
    }
}
