/*
 * Holds the state for choosing the second leg in a high-change flow. It keeps the from and to
 * stations, the outbound and returning dates, the departure and arrival times, and both an
 * original and a current outward journey. It also keeps the outward price and display list, a
 * position, the search request and response, a split-search id, and change and search type codes.
 * All fields are plain mutable values with no logic, so the code that fills the model keeps them
 * consistent. Strings and object references are null until set, and numbers are 0.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.others.TPChangeCommonModel;

import java.util.List;

public class TPLocalHighChangeInboundModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Times and dates are stored as strings, so any format or parsing is handled by callers.
     */
    private String arrivalTime;
    /**
     * Holds a shared TPChangeCommonModel by reference, so changes made through it are seen by
     * anyone else holding that object.
     */
    private TPChangeCommonModel changeCommonModel;
    private int changeType;
    private String departureTime;
    /**
     * OriginalOutwardJourney and OutwardJourney are independent references, and setting one leaves
     * the other unchanged, so the two can be compared to see whether the outward choice moved.
     */
    private TrainPalJourneysModel OriginalOutwardJourney;
    private TrainPalJourneysModel OutwardJourney;
    private String outBoundDate;
    /**
     * A double that is 0.0 when unset. Binary floating point makes 0.1 + 0.2 come out as
     * 0.30000000000000004, so totals need rounding before display or equality checks.
     */
    private double outTotalPrice;
    /**
     * Stores the list reference as given, with no copy and no null check.
     */
    private List<TrainPalJourneysModel> outwardShowList;
    /**
     * Defaults to 0, the same value as a real first position, so an unset model cannot be told
     * apart from one pointing at the start.
     */
    private int position;
    private TrainPalSearchListRequestModel requestModel;
    private TrainPalSearchListResponseModel responseModel;
    private String returningDate;
    /**
     * An int code with no constants defined here.
     */
    private int SearchType;
    /**
     * A string id that is null until set.
     */
    private String SplitSearchID;
    /**
     * Both station fields default to null and are set independently, so nothing stops from and to
     * being the same station.
     */
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;

    public String getArrivalTime() {
        return this.arrivalTime;
    }

    public TPChangeCommonModel getChangeCommonModel() {
        return this.changeCommonModel;
    }

    public int getChangeType() {
        return this.changeType;
    }

    public String getDepartureTime() {
        return this.departureTime;
    }

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        return this.OriginalOutwardJourney;
    }

    public String getOutBoundDate() {
        return this.outBoundDate;
    }

    public double getOutTotalPrice() {
        return this.outTotalPrice;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return this.OutwardJourney;
    }

    public List<TrainPalJourneysModel> getOutwardShowList() {
        return this.outwardShowList;
    }

    public int getPosition() {
        return this.position;
    }

    public TrainPalSearchListRequestModel getRequestModel() {
        return this.requestModel;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        return this.responseModel;
    }

    public String getReturningDate() {
        return this.returningDate;
    }

    public int getSearchType() {
        return this.SearchType;
    }

    public String getSplitSearchID() {
        return this.SplitSearchID;
    }

    public TrainPalStationModel getStationModel_from() {
        return this.stationModel_from;
    }

    public TrainPalStationModel getStationModel_to() {
        return this.stationModel_to;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setChangeCommonModel(TPChangeCommonModel changeCommonModel) {
        this.changeCommonModel = changeCommonModel;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.OriginalOutwardJourney = trainPalJourneysModel;
    }

    public void setOutBoundDate(String outBoundDate) {
        this.outBoundDate = outBoundDate;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        this.outTotalPrice = outTotalPrice;
    }

    public void setOutwardJourney(TrainPalJourneysModel trainPalJourneysModel) {
        this.OutwardJourney = trainPalJourneysModel;
    }

    public void setOutwardShowList(List<TrainPalJourneysModel> list) {
        this.outwardShowList = list;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequestModel(TrainPalSearchListRequestModel trainPalSearchListRequestModel) {
        this.requestModel = trainPalSearchListRequestModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel trainPalSearchListResponseModel) {
        this.responseModel = trainPalSearchListResponseModel;
    }

    public void setReturningDate(String returningDate) {
        this.returningDate = returningDate;
    }

    public void setSearchType(int searchType) {
        this.SearchType = searchType;
    }

    public void setSplitSearchID(String splitSearchID) {
        this.SplitSearchID = splitSearchID;
    }

    public void setStationModel_from(TrainPalStationModel trainPalStationModel) {
        this.stationModel_from = trainPalStationModel;
    }

    public void setStationModel_to(TrainPalStationModel trainPalStationModel) {
        this.stationModel_to = trainPalStationModel;
    }
}
