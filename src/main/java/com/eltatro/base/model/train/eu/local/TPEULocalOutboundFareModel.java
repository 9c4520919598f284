/*
 * Holds the state of an outbound fare search and its selection: currency, list id, discount cards,
 * journey and country fields, date conditions, origin and destination, and the chosen outward and
 * inward journeys. Most fields are public and are read or written directly, while the private ones
 * go through getters and setters. setOrigin and setDestination both pass a TrainPalStationModel
 * through stationToMap, so when set that way origin and destination hold either null or a newly
 * built map, never the station object itself.
 */
package com.eltatro.base.model.train.eu.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPReSearchInfoModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.favourite.TPJourney;
import com.eltatro.base.model.favourite.TPSearchListRequest;

import java.util.List;
import java.util.Map;
import com.eltatro.base.component.db.model.TrainPalStationModel;

public class TPEULocalOutboundFareModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String Currency;
    private String ListID;

    private List<TPSearchListRequest.DiscountCard> discountCardList;
    public String journeyType;

    public String businessType;

    public boolean isOutwardMultiSplit;

    public String subJourneyType;

    public String source;

    public String originCountryCode;

    public String destinationCountryCode;

    public String departStationName;

    public String arrivalStationName;

    /**
     * Filled by setOrigin from a station, but being public it can also be assigned any map
     * directly, which skips that conversion.
     */
    public Map<String, Object> origin;

    public Map<String, Object> destination;

    public TPSearchListRequest.DateCondition outwardDateTimeCondition;

    public TPSearchListRequest.DateCondition inwardDateTimeCondition;

    public TrainPalJourneysModel inwardJourneyModel;

    public TPJourney selectJourneyModel;

    private TrainPalSearchListRequestDataModel listRequestDataModel;
    private TPReSearchInfoModel reSearchInfo;

    private TrainPalJourneysModel outwardJourneyModel;


    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public List<TPSearchListRequest.DiscountCard> getDiscountCardList() {
        return discountCardList;
    }

    public void setDiscountCardList(List<TPSearchListRequest.DiscountCard> discountCardList) {
        this.discountCardList = discountCardList;
    }

    public String getListID() {
        return ListID;
    }

    public void setListID(String listID) {
        ListID = listID;
    }

    public TrainPalSearchListRequestDataModel getListRequestDataModel() {
        return listRequestDataModel;
    }

    public void setListRequestDataModel(TrainPalSearchListRequestDataModel listRequestDataModel) {
        this.listRequestDataModel = listRequestDataModel;
    }

    public TPReSearchInfoModel getReSearchInfo() {
        return reSearchInfo;
    }

    public void setReSearchInfo(TPReSearchInfoModel reSearchInfo) {
        this.reSearchInfo = reSearchInfo;
    }

    public TrainPalJourneysModel getOutwardJourneyModel() {
        return outwardJourneyModel;
    }

    public void setOutwardJourneyModel(TrainPalJourneysModel outwardJourneyModel) {
        this.outwardJourneyModel = outwardJourneyModel;
    }

    /**
     * The station as the map that origin holds (its fields by their JSON names); null clears it.
     */
    public void setOrigin(TrainPalStationModel station) {
        this.origin = stationToMap(station);
    }

    /**
     * Uses the same conversion as setOrigin, so origin and destination share one map shape, and a
     * null station leaves destination null.
     */
    public void setDestination(TrainPalStationModel station) {
        this.destination = stationToMap(station);
    }

    /**
     * The raw Map returned for Map.class is assigned to Map<String, Object> unchecked; its keys
     * come from JSON field names, so they are strings.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> stationToMap(TrainPalStationModel station) {
        if (station == null) {
            return null;
        }
        // A new Gson with default settings is built on each call, and nothing is cached between
        // calls.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(station), Map.class);
    }
}
