/*
 * Holds the list of TrainPalStationModel entries in a station response payload. The get and set
 * pair is routed through ASMUtils indexes 1 and 2 whenever getInterface answers non-null.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.db.model.TrainPalStationModel;

import java.util.List;

public class TPStationResponseDataModel extends TrainPalBaseModel {

    private List<TrainPalStationModel> LocationList;

    public List<TrainPalStationModel> getLocationList() {
        if (ASMUtils.getInterface("0ae780872c1962afe9549b8026dec766", 1) != null) {
            // The cast to List<TrainPalStationModel> is unchecked, so element types in a routed
            // result are not verified here.
            return (List<TrainPalStationModel>) ASMUtils.getInterface("0ae780872c1962afe9549b8026dec766", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return LocationList;
    }

    public void setLocationList(List<TrainPalStationModel> locationList) {
        if (ASMUtils.getInterface("0ae780872c1962afe9549b8026dec766", 2) != null) {
            ASMUtils.getInterface("0ae780872c1962afe9549b8026dec766", 2)
                    .accessFunc(2, new Object[]{locationList}, this);
        } else {
            LocationList = locationList;
        }

    }
}
