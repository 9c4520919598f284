/*
 * Bundles the state of a train search: the two stations, an outbound and a returning date, the
 * search request and response, two outward journey models, the outward list that is shown, a split
 * search id, the total outward price, departure and arrival times, a source, a search type and a
 * position. It is a plain holder. Every accessor reads or writes one field with no checks or
 * conversion, and lists and models are shared by reference rather than copied.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;

import java.util.List;

public class TrainLocalInboundListModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TrainPalStationModel stationModel_from;
    private TrainPalStationModel stationModel_to;
    /**
     * Dates and times are held as strings, so their format is whatever the caller supplies.
     */
    private String outBoundDate;
    private String returningDate;
    private TrainPalSearchListRequestModel requestModel;
    /**
     * Request and response are independent fields; setting one does not update the other.
     */
    private TrainPalSearchListResponseModel responseModel;
    private String orderID;
    private TrainPalJourneysModel OutwardJourney;
    /**
     * Kept apart from OutwardJourney; no setter copies one into the other, so each must be set on
     * its own.
     */
    private TrainPalJourneysModel OriginalOutwardJourney;
    private String SplitSearchID;
    /**
     * A double, so fractional prices are subject to binary floating-point rounding; it is 0.0 when
     * unset.
     */
    private double outTotalPrice;
    /**
     * The list reference is stored and returned as is, so a caller's later edits show through the
     * getter.
     */
    private List<TrainPalJourneysModel> outwardShowList;
    private String departureTime;
    private String arrivalTime;
    private String source;
    /**
     * These ints default to 0, which cannot be told apart from a 0 that was set on purpose.
     */
    private int SearchType;
    private int position;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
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

    public TrainPalSearchListRequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(TrainPalSearchListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public TrainPalSearchListResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(TrainPalSearchListResponseModel responseModel) {
        this.responseModel = responseModel;
    }

    public TrainPalJourneysModel getOutwardJourney() {
        return OutwardJourney;
    }

    /**
     * Fields with capitalised names are assigned without this. in their setters, because the
     * lower-case parameter names differ in case and so do not shadow them.
     */
    public void setOutwardJourney(TrainPalJourneysModel outwardJourney) {
        OutwardJourney = outwardJourney;
    }

    public String getSplitSearchID() {
        return SplitSearchID;
    }

    public void setSplitSearchID(String splitSearchID) {
        SplitSearchID = splitSearchID;
    }

    public double getOutTotalPrice() {
        return outTotalPrice;
    }

    public void setOutTotalPrice(double outTotalPrice) {
        this.outTotalPrice = outTotalPrice;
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

    public TrainPalJourneysModel getOriginalOutwardJourney() {
        return OriginalOutwardJourney;
    }

    public void setOriginalOutwardJourney(TrainPalJourneysModel originalOutwardJourney) {
        OriginalOutwardJourney = originalOutwardJourney;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSearchType() {
        return SearchType;
    }

    public void setSearchType(int searchType) {
        SearchType = searchType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
