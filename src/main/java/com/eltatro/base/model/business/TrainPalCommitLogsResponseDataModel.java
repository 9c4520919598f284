/*
 * Commit-logs response payload: a Ver string and a LocationList of station models from the db
 * component's model package.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TrainPalCommitLogsResponseDataModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The setter keeps the caller's list object and the getter hands back that same object, so it
     * is null until set and shared with the caller.
     */
    private List<com.eltatro.base.component.db.model.TrainPalStationModel> LocationList;
    private String Ver;

    public List<com.eltatro.base.component.db.model.TrainPalStationModel> getLocationList() {
        return LocationList;
    }

    public String getVer() {
        return Ver;
    }

    public void setLocationList(List<com.eltatro.base.component.db.model.TrainPalStationModel> locationList) {
        LocationList = locationList;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

}
