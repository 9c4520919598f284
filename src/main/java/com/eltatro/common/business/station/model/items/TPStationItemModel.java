/*
 * Station row and its JSON shape, carrying codes, names, a location type, city and country data,
 * tags, optional sport-atmosphere styling and nested child stations. itemKey is the station code,
 * so uniqueKey pairs groupKey with code. toPalStationModel copies the identifying fields into a
 * PalStationModel entity.
 */
package com.eltatro.common.business.station.model.items;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.common.business.station.model.TPStationBaseModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

public class TPStationItemModel extends TPStationBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String countryName;
    public String showDistance;
    public String distance;
    public int type;
    public String code;
    public String name;// 名字
    public String provinceName;// 省份名
    public String nameOg;
    public String cityCode;
    public int cityId;
    public String flightCityCode;
    public String countryCode;
    public boolean isRecentStation;
    public List<String> tags;
    public SportAtmosphere sportAtmosphere ;
    public String displayCountryCode;
    public List<TPStationItemModel> childrenStations;
    public TPStationItemModel defaultSelectedStation;

    /**
     * Styling block with a title, an icon and a background, where each image is given as a url
     * plus a darkUrl.
     */
    public static class SportAtmosphere implements Serializable {
        public String title;
        public TPImageUrl icon;
        public TPImageUrl backgroundColor;
    }  public static class TPImageUrl implements Serializable {
        public String url;
        public String darkUrl;
    }
    @Override
    public String itemKey() {
        // A null code still yields a key, such as "recent-null" for groupKey "recent".
        return code;
    }


    public PalStationModel toPalStationModel() {
        AppMethodBeat.i(9887);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29584,
            new Class[0]);
        if (proxyResult.isSupported) {
            PalStationModel palStationModel = (PalStationModel) proxyResult.result;
            AppMethodBeat.o(9887);
            return palStationModel;
        }
        PalStationModel model = new PalStationModel();
        model.setLocationCode(this.code);
        // nameOg becomes the location name and name becomes the translated name, so swapping them
        // would store the translation as the original.
        model.setLocationName(this.nameOg);
        model.setTranslatedName(this.name);
        model.setLocationType(this.type);
        // The airline flag is derived rather than stored: any non-null flightCityCode marks an
        // airline, and the same value is kept below as the official code.
        model.setIsAirline(this.flightCityCode != null);
        model.setCountryCode(this.countryCode);
        model.setOfficialCode(this.flightCityCode);
        AppMethodBeat.o(9887);
        return model;
    }
}
