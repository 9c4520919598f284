/*
 * Parses a default-route response into nested models. The response holds a
 * HomeDefaultRouteListMode, which holds a list of DefaultRouteData. Each DefaultRouteData pairs an
 * origin and a destination StationLocationInfo with a locale string. StationLocationInfo can turn
 * itself into a PalStationModel through toPalStationModel. Nothing here defaults a missing level,
 * so a caller walking from data to list, then route, then station must check each step for null.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class HomeDefaultRouteListResponse extends TPBaseResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until set; getData does not substitute an empty object.
     */
    private HomeDefaultRouteListMode data;

    public HomeDefaultRouteListMode getData() {
        return this.data;
    }

    public void setData(HomeDefaultRouteListMode homeDefaultRouteListMode) {
        this.data = homeDefaultRouteListMode;
    }

    public static class DefaultRouteData extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private StationLocationInfo destinationStationLocationInfo;
        private String locale;
        private StationLocationInfo originStationLocationInfo;

        public StationLocationInfo getDestinationStationLocationInfo() {
            return this.destinationStationLocationInfo;
        }

        public String getLocale() {
            return this.locale;
        }

        public StationLocationInfo getOriginStationLocationInfo() {
            return this.originStationLocationInfo;
        }

        public void setDestinationStationLocationInfo(StationLocationInfo stationLocationInfo) {
            this.destinationStationLocationInfo = stationLocationInfo;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setOriginStationLocationInfo(StationLocationInfo stationLocationInfo) {
            this.originStationLocationInfo = stationLocationInfo;
        }
    }

    public static class HomeDefaultRouteListMode extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null rather than empty when the response has no list, since no default is assigned.
         */
        private List<DefaultRouteData> defaultRouteList;

        public List<DefaultRouteData> getDefaultRouteList() {
            return this.defaultRouteList;
        }

        public void setDefaultRouteList(List<DefaultRouteData> defaultRouteList) {
            this.defaultRouteList = defaultRouteList;
        }
    }

    /**
     * Station details for one end of a route. The boolean flags are false unless set.
     */
    public static class StationLocationInfo extends TrainPalBaseModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String countryCode;
        private String flightCityCode;
        private boolean hasAirline;
        /**
         * The accessors for this flag are named isEuroStarStation and setEuroStarStation, with no
         * extra "is" prefix.
         */
        private boolean isEuroStarStation;
        private String stationCode;
        private String stationName;

        public String getCountryCode() {
            return this.countryCode;
        }

        public String getFlightCityCode() {
            return this.flightCityCode;
        }

        public String getStationCode() {
            return this.stationCode;
        }

        public String getStationName() {
            return this.stationName;
        }

        public boolean isEuroStarStation() {
            return this.isEuroStarStation;
        }

        public boolean isHasAirline() {
            return this.hasAirline;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setEuroStarStation(boolean isEuroStarStation) {
            this.isEuroStarStation = isEuroStarStation;
        }

        public void setFlightCityCode(String flightCityCode) {
            this.flightCityCode = flightCityCode;
        }

        public void setHasAirline(boolean hasAirline) {
            this.hasAirline = hasAirline;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        /**
         * Builds a new PalStationModel from this station. stationCode becomes the location code,
         * flightCityCode becomes the official code, and countryCode and hasAirline carry over
         * unchanged; isEuroStarStation is not transferred. When PatchProxy.proxy reports
         * isSupported, its result is returned instead.
         */
        public PalStationModel toPalStationModel() {
            AppMethodBeat.i(8733);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28047,
                    new Class[0]);
            if (proxy.isSupported) {
                PalStationModel patched = (PalStationModel) proxy.result;
                AppMethodBeat.o(8733);
                return patched;
            }
            PalStationModel palStationModel = new PalStationModel();
            palStationModel.setLocationCode(this.stationCode);
            palStationModel.setLocationName(this.stationName);
            // The translated name is filled with the same raw stationName, so the resulting model
            // holds no separate localized name.
            palStationModel.setTranslatedName(this.stationName);
            palStationModel.setCountryCode(this.countryCode);
            palStationModel.setOfficialCode(this.flightCityCode);
            palStationModel.setIsAirline(this.hasAirline);
            AppMethodBeat.o(8733);
            return palStationModel;
        }
    }
}
