/*
 * Serializable recommendation payload that groups stations into recommended arrivals, favorites,
 * nearby stations and per-country hot lists, where each TPHotStation pairs a title with its
 * stations.
 */
package com.eltatro.common.business.station.model;

import com.eltatro.common.business.station.model.items.TPStationItemModel;

import java.io.Serializable;
import java.util.List;

public class  TPStationRecommendResponse implements Serializable{
    public List<TPStationItemModel> recommendArrivalStations;
    public List<TPStationItemModel> favoriteStations;
    public List<TPStationItemModel> nearbyStations;
    public List<TPHotStation> countryHotStations;

    public static class TPHotStation implements Serializable{
        public List<TPStationItemModel> hotStations;
        public String title;
    }
}
