package com.eltatro.base.model.business;

import java.util.List;

/**
 * Request body of the flight location lookup: the location codes to resolve.
 */
public class TPFlightLocationRequestDataModel extends TrainPalBaseModel {
    private List<String> locationCodes;

    public List<String> getLocationCodes() {
        return this.locationCodes;
    }

    public void setLocationCodes(List<String> locationCodes) {
        this.locationCodes = locationCodes;
    }
}
