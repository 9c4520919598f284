/*
 * Holds the data for one route segment: departure and arrival names and codes, origin departure
 * and destination arrival times, operator, mode, train id, segment id and a list of calling
 * points. Each field is read and written only through its own getter and setter pair. No method
 * reads another field, checks a value or derives one field from another, so keeping the fields
 * consistent is left to whoever fills the object.
 */
package com.eltatro.base.model.bus;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.CallingPoinModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPBUSSegmentModel extends TrainPalBaseModel {

    /**
     * Static, so a single value belongs to the class rather than to each segment; nothing in this
     * class assigns or reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String Arrival;
    private String ArrivalCode;
    private List<CallingPoinModel> CallingPointList;
    private String Departure;
    private String DepartureCode;
    /**
     * The date-time and time strings for each end are stored separately. Setting one never updates
     * the other, so a caller that changes a departure or arrival time must set both forms itself.
     */
    private String DestinationArrivalDateTime;
    private String DestinationArrivalTime;
    private String Mode;
    private String OperatorCompany;
    private String OriginDepartureDateTime;
    private String OriginDepartureTime;
    /**
     * Primitive long, so a segment whose id was never set reads as 0 rather than null, and a real
     * id of 0 cannot be told apart from no id.
     */
    private long SegmentID;
    private String TrainID;

    public String getArrival() {
        return this.Arrival;
    }

    public String getArrivalCode() {
        return this.ArrivalCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this model; it is null until setCallingPointList is called.
     */
    public List<CallingPoinModel> getCallingPointList() {
        return this.CallingPointList;
    }

    public String getDeparture() {
        return this.Departure;
    }

    public String getDepartureCode() {
        return this.DepartureCode;
    }

    public String getDestinationArrivalDateTime() {
        return this.DestinationArrivalDateTime;
    }

    public String getDestinationArrivalTime() {
        return this.DestinationArrivalTime;
    }

    public String getMode() {
        return this.Mode;
    }

    public String getOperatorCompany() {
        return this.OperatorCompany;
    }

    public String getOriginDepartureDateTime() {
        return this.OriginDepartureDateTime;
    }

    public String getOriginDepartureTime() {
        return this.OriginDepartureTime;
    }

    public long getSegmentID() {
        return this.SegmentID;
    }

    public String getTrainID() {
        return this.TrainID;
    }

    public void setArrival(String arrival) {
        this.Arrival = arrival;
    }

    public void setArrivalCode(String arrivalCode) {
        this.ArrivalCode = arrivalCode;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here; null is
     * accepted and stored as is.
     */
    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        this.CallingPointList = callingPointList;
    }

    public void setDeparture(String departure) {
        this.Departure = departure;
    }

    public void setDepartureCode(String departureCode) {
        this.DepartureCode = departureCode;
    }

    public void setDestinationArrivalDateTime(String destinationArrivalDateTime) {
        this.DestinationArrivalDateTime = destinationArrivalDateTime;
    }

    public void setDestinationArrivalTime(String destinationArrivalTime) {
        this.DestinationArrivalTime = destinationArrivalTime;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public void setOperatorCompany(String operatorCompany) {
        this.OperatorCompany = operatorCompany;
    }

    public void setOriginDepartureDateTime(String originDepartureDateTime) {
        this.OriginDepartureDateTime = originDepartureDateTime;
    }

    public void setOriginDepartureTime(String originDepartureTime) {
        this.OriginDepartureTime = originDepartureTime;
    }

    public void setSegmentID(long segmentId) {
        this.SegmentID = segmentId;
    }

    public void setTrainID(String trainId) {
        this.TrainID = trainId;
    }
}
