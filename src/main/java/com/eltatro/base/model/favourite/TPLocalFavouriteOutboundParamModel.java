/*
 * Bundles the inputs for a search: a source string, from and to stations, outbound and return
 * dates, date and favourite models, an order id, a search type and the request in two forms. Every
 * field is private with a plain getter and setter. Nothing is derived or validated, so callers
 * must set whichever fields the receiver reads.
 */
package com.eltatro.base.model.favourite;

import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.common.TPFavouriteDateModel;
import com.eltatro.base.model.common.TPFavouriteModel;

public class TPLocalFavouriteOutboundParamModel extends TrainPalBaseModel {

    private String source;
    /**
     * stationModel_from and stationModel_to are separate fields, both null until set; setting one
     * does not change the other.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    private String outBoundDate;
    /**
     * returningDate is a plain string and stays null unless set, so a missing return date reads as
     * null rather than empty.
     */
    private String returningDate;
    private TPFavouriteDateModel dateModel;
    private TPFavouriteModel favouriteModel;
    private String orderID;
    /**
     * The SearchType field starts with a capital letter, yet getSearchType and setSearchType are
     * plain accessors for it. It defaults to 0 until set.
     */
    private int SearchType;
    /**
     * requestModel and request hold the search in two types. Nothing keeps them in sync, so
     * updating one leaves the other as it was.
     */
    private TrainPalSearchListRequestModel requestModel;
    private TPSearchListRequest request;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public TrainPalStationModel getStationModel_from() {
        return stationModel_from;
    }

    public void setStationModel_from(TrainPalStationModel stationModel_from) {
        this.stationModel_from = stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return stationModel_to;
    }

    public void setStationModel_to(TrainPalStationModel stationModel_to) {
        this.stationModel_to = stationModel_to;
    }

    public String getOutBoundDate() {
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        this.outBoundDate = outBoundDate;
    }

    public String getReturningDate() {
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        this.returningDate = returningDate;
    }

    public TPFavouriteDateModel getDateModel() {
        return dateModel;
    }

    public void setDateModel(TPFavouriteDateModel dateModel) {
        this.dateModel = dateModel;
    }

    public TPFavouriteModel getFavouriteModel() {
        return favouriteModel;
    }

    public void setFavouriteModel(TPFavouriteModel favouriteModel) {
        this.favouriteModel = favouriteModel;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public TPSearchListRequest getRequest() {
        return request;
    }

    public void setRequest(TPSearchListRequest request) {
        this.request = request;
    }
}
