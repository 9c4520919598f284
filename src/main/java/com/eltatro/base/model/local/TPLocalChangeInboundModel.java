/*
 * Keeps the state for choosing an inbound journey while changing a ticket: the current and
 * original outward journeys, a list of outward journeys to show, change data, the change list
 * request and the search list response. It also holds the from and to stations, dates and times as
 * strings, an outward total price, a position, a split search id and a search type. All values go
 * in and out through plain setters and getters, and none is derived from another inside the class.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPChangeListRequestModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.others.TPChangeDataModel;

import java.util.List;

public class TPLocalChangeInboundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The current and original outward journeys are separate references. Setting one leaves the
     * other as it was, so each must be set on its own.
     */
    private TrainPalJourneysModel OutwardJourney;
    private TrainPalJourneysModel OriginalOutwardJourney;
    /**
     * Held by reference, so edits made by the caller after setOutwardShowList are seen through the
     * getter.
     */
    private List<TrainPalJourneysModel> outwardShowList;
    private TPChangeDataModel changeDataModel;
    /**
     * The request and response models are stored independently. Setting a response does not update
     * or check the request.
     */
    private TPChangeListRequestModel requestModel;
    private TrainPalSearchListResponseModel responseModel;
    /**
     * The two station models start null and are set separately, so one can be present without the
     * other.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * All four date and time values are plain strings that are stored unparsed, with no check on
     * their order or format.
     */
    private String returningDate;
    private String outBoundDate;
    private String departureTime;
    private String arrivalTime;
    /**
     * Defaults to 0.0. It is set only through setOutTotalPrice and is not summed from
     * outwardJourney or the show list.
     */
    private double outTotalPrice;
    /**
     * An int that is 0 when never set, with no bound checked against outwardShowList.
     */
    private int position;

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        return OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel originalOutwardJourney) {
        // The parameter name differs from the capitalised field only in case, so the field can be
        // assigned without "this."
        OriginalOutwardJourney = originalOutwardJourney;
    }

    /**
     * Declared in the middle of the class, after the original-journey accessors. It is stored and
     * returned the same way as the other fields, and it is null until set.
     */
    private String SplitSearchID;
    /**
     * A capitalised int that defaults to 0, with no allowed values defined here.
     */
    private int SearchType;

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }


    public double getOutTotalPrice() {
        return outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        this.outTotalPrice = outTotalPrice;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return OutwardJourney;
    }

    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public String getReturningDate() {
        return returningDate;
    }

    public void setReturningDate(String returningDate) {
        this.returningDate = returningDate;
    }

    public String getOutBoundDate() {
        return outBoundDate;
    }

    public void setOutBoundDate(String outBoundDate) {
        this.outBoundDate = outBoundDate;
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

    public TrainPalSearchListResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        this.responseModel = responseModel;
    }

    public TPChangeListRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(TPChangeListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public TPChangeDataModel getChangeDataModel() {
        return changeDataModel;
    }

    public void setChangeDataModel(TPChangeDataModel changeDataModel) {
        this.changeDataModel = changeDataModel;
    }

    public List<TrainPalJourneysModel> getOutwardShowList() {
        return outwardShowList;
    }

    public void setOutwardShowList(List<TrainPalJourneysModel> outwardShowList) {
        this.outwardShowList = outwardShowList;
    }

    public String getDepartureTime() {
        return departureTime;
    }


    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
