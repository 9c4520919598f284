/*
 * Response model for suggested stations. data holds a Data object, whose locationList holds
 * Location entries. Each entry carries a country code, a flight city code, an airline flag, a
 * local name, a location code and a location type. No level has a default, so data, the list and
 * each string are null when absent, while hasAirline is false.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPSuggestStationResponse extends TPBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response carries no data, so check it before reading the list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Location> locationList;

        public List<Location> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<Location> locationList) {
            this.locationList = locationList;
        }
    }

    /**
     * Shares countryCode, flightCityCode and hasAirline with
     * HomeDefaultRouteListResponse.StationLocationInfo. It names its code and name fields
     * locationCode and localName instead, adds locationType, and has no conversion method.
     */
    public static class Location extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String countryCode;
        private String flightCityCode;
        private boolean hasAirline;
        private String localName;
        private String locationCode;
        private String locationType;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getFlightCityCode() {
            return flightCityCode;
        }

        public void setFlightCityCode(String flightCityCode) {
            this.flightCityCode = flightCityCode;
        }

        public boolean isHasAirline() {
            return hasAirline;
        }

        public void setHasAirline(boolean hasAirline) {
            this.hasAirline = hasAirline;
        }

        public String getLocalName() {
            return localName;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public void setLocationCode(String locationCode) {
            this.locationCode = locationCode;
        }

        public String getLocationType() {
            return locationType;
        }

        public void setLocationType(String locationType) {
            this.locationType = locationType;
        }
    }

}
