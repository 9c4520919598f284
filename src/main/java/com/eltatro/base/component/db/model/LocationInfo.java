package com.eltatro.base.component.db.model;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * A departure or arrival place of an EU order's journey, fare or segment: its station code and name.
 */
public class LocationInfo extends TrainPalBaseModel {
    private String locationCode;
    private String locationName;

    public String getLocationCode() {
        return this.locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
