/*
 * Response shape for a nearby-station lookup. data holds locationList, and each Location carries
 * codes, names, city and country identifiers, airline fields and a display-ready distance string.
 */
package com.eltatro.common.business.station.model;

import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class NearbyStationResponse extends TPBaseResponse {
    public Data data;

    public static class Location extends TrainPalBaseModel {
        public boolean isEuroStarStation;
        public String locationCode;
        public String localName;
        public String locationType;
        public String cityName;
        public String cityCode;
        public String countryCode;
        public boolean hasAirline;
        public String flightCityCode;
        public String showDistance;
    }

    public static class Data extends TrainPalBaseModel {
        public List<Location> locationList;
    }
}
