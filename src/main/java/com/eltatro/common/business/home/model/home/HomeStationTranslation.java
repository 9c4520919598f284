/*
 * Serializable list of station records, each of which can be copied into a PalStationModel entity
 * through toPalStationModel.
 */
package com.eltatro.common.business.home.model.home;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;

import java.io.Serializable;
import java.util.List;

public class HomeStationTranslation implements Serializable {
    public List<Holder> stationList;

    public static class Holder implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String locationCode;
        public String longitude;
        public String flightCityCode;
        public String latitude;
        public String countryCode;
        public Boolean hasAirline;
        public String translatedName;
        public int locationType;
        public String localName;

        /**
         * Copies every field into a new PalStationModel, renaming some on the way: localName
         * becomes the location name, hasAirline the airline flag and flightCityCode the official
         * code, while longitude and latitude stay strings.
         */
        public PalStationModel toPalStationModel() {
            // When PatchProxy reports a supported redirect, its result is returned instead of
            // building the model below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28106, new Class[0]);
            if (result.isSupported) {
                return (PalStationModel) result.result;
            }
            PalStationModel stationModel = new PalStationModel();
            stationModel.setLocationCode(locationCode);
            stationModel.setLocationName(localName);
            stationModel.setTranslatedName(translatedName);
            stationModel.setLocationType(locationType);
            stationModel.setIsAirline(hasAirline);
            stationModel.setCountryCode(countryCode);
            stationModel.setOfficialCode(flightCityCode);
            stationModel.setLongitude(longitude);
            stationModel.setLatitude(latitude);
            return stationModel;
        }
    }
}
