/*
 * Serializable result holding a place's name and the stations listed for it.
 */
package com.eltatro.common.business.station.model;

import com.eltatro.common.business.station.model.items.TPStationItemModel;

import java.io.Serializable;
import java.util.List;

public class TPPlaceStationResponse implements Serializable{
    public String placeName;
    public List<TPStationItemModel> locationFullInfos;
}
