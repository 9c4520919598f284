/*
 * Serializable search result holding matching stations, SportAtmosphere styling keyed by string,
 * and a flag telling whether place search is possible.
 */
package com.eltatro.common.business.station.model;

import com.google.gson.annotations.SerializedName;
import com.eltatro.common.business.station.model.items.TPStationItemModel;
import com.eltatro.common.business.station.model.items.TPStationSearchModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TPStationSearchResponse implements Serializable{
    public Map<String, TPStationItemModel.SportAtmosphere> sportAtmosphere;
    public List<TPStationSearchModel> locationFullInfos;
    /**
     * Gson maps the JSON key explicitly, so renaming the field keeps the wire name.
     */
    @SerializedName("canSearchPlace") public boolean canSearchPlace;
}
