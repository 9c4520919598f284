/*
 * Holds one leg of a rail journey as plain mutable data: station names and codes, departure and
 * arrival times kept as strings, the operator and train, calling points, warnings, live-tracker
 * tips and details of the transfer to the next leg. Each accessor only reads or writes its own
 * field, with no checks or conversion, so times, durations and codes stay in whatever text form
 * the setter was given. A segment can hold further segments of this same type in its sub-segment
 * list, which gives a tree whose depth this class does not limit.
 */
package com.eltatro.base.model.business;

import com.eltatro.base.model.others.TPLiveTrackerTipModel;

import java.util.List;

public class TrainPalSegmentModel extends TrainPalBaseModel {
    private String Arrival;
    private String ArrivalCode;
    /**
     * The getter returns this list itself and the setter stores the caller's list without copying
     * it, so a change made through either side shows up in the model. The field stays null until
     * it is set, and the same holds for every list field here.
     */
    private List<CallingPoinModel> CallingPointList;
    private String DepartureCode;
    /**
     * The arrival date-time and the arrival time are stored separately and neither is derived from
     * the other. A caller that sets one must also set the other if code later reads both.
     */
    private String DestinationArrivalDateTime;
    private String DestinationArrivalTime;
    private String DestinationInstants;
    /**
     * Duration is kept as free text; nothing here computes it from the departure and arrival
     * values or checks that it agrees with them.
     */
    private String Duration;
    private List<TPLiveTrackerTipModel> LiveTrackerTips;
    private String Mode;
    private String OperatorCompany;
    /**
     * The departure time and the departure date-time are independent fields, just like the two
     * arrival fields above.
     */
    private String OriginDepartureTime;
    /**
     * This is a primitive int, so a segment whose ID was never set reads as 0, and that cannot be
     * told apart from an explicit ID of 0.
     */
    private int SegmentID;
    /**
     * Each child is itself a segment and may carry its own sub-segments. Code that walks this list
     * recursively must handle null at every level, and this class gives it no guard against
     * cycles.
     */
    private List<TrainPalSegmentModel> SubSegmentInfoList;
    private String TrainID;
    private List<String> SegmentWarn;
    private String Departure;
    private String OriginDepartureDateTime;
    private String UndergroundMessage;
    /**
     * Like isRailReplace, this flag is false until it is set, so "not set" and "set to false" look
     * the same.
     */
    private boolean IncludingEarlierStops;
    /**
     * The field name carries the is prefix, but its accessors are isRailReplace and
     * setRailReplace, so bean-style tools see a property called railReplace.
     */
    private boolean isRailReplace;
    /**
     * The transfer type is an int that reads 0 when unset. This class gives its values no meaning;
     * the two transfer strings that follow are likewise stored exactly as given.
     */
    private int transferType;
    private String transferDuration;
    private String transferTips;

    public String getArrival() {
        return Arrival;
    }

    public String getArrivalCode() {
        return ArrivalCode;
    }

    public List<CallingPoinModel> getCallingPointList() {
        return CallingPointList;
    }

    public String getDeparture() {
        return Departure;
    }

    public String getDepartureCode() {
        return DepartureCode;
    }

    public String getDestinationArrivalDateTime() {
        return DestinationArrivalDateTime;
    }

    public String getDestinationArrivalTime() {
        return DestinationArrivalTime;
    }

    public String getDestinationInstants() {
        return DestinationInstants;
    }

    public String getDuration() {
        return Duration;
    }

    public List<TPLiveTrackerTipModel> getLiveTrackerTips() {
        return LiveTrackerTips;
    }

    public String getMode() {
        return Mode;
    }

    public String getOperatorCompany() {
        return OperatorCompany;
    }

    public String getOriginDepartureDateTime() {
        return OriginDepartureDateTime;
    }

    public String getOriginDepartureTime() {
        return OriginDepartureTime;
    }

    public int getSegmentID() {
        return SegmentID;
    }

    public List<String> getSegmentWarn() {
        return SegmentWarn;
    }

    public List<TrainPalSegmentModel> getSubSegmentInfoList() {
        return SubSegmentInfoList;
    }

    public String getTrainID() {
        return TrainID;
    }

    public String getTransferDuration() {
        return transferDuration;
    }

    public String getTransferTips() {
        return transferTips;
    }

    public int getTransferType() {
        return transferType;
    }

    public String getUndergroundMessage() {
        return UndergroundMessage;
    }

    public boolean isIncludingEarlierStops() {
        return IncludingEarlierStops;
    }

    public boolean isRailReplace() {
        return isRailReplace;
    }

    public void setArrival(String arrival) {
        Arrival = arrival;
    }

    public void setArrivalCode(String arrivalCode) {
        ArrivalCode = arrivalCode;
    }

    public void setCallingPointList(List<CallingPoinModel> callingPointList) {
        CallingPointList = callingPointList;
    }

    public void setDeparture(String departure) {
        Departure = departure;
    }

    public void setDepartureCode(String departureCode) {
        DepartureCode = departureCode;
    }

    public void setDestinationArrivalDateTime(String destinationArrivalDateTime) {
        DestinationArrivalDateTime = destinationArrivalDateTime;
    }

    public void setDestinationArrivalTime(String destinationArrivalTime) {
        DestinationArrivalTime = destinationArrivalTime;
    }

    public void setDestinationInstants(String destinationInstants) {
        DestinationInstants = destinationInstants;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setIncludingEarlierStops(boolean includingEarlierStops) {
        IncludingEarlierStops = includingEarlierStops;
    }

    public void setLiveTrackerTips(List<TPLiveTrackerTipModel> liveTrackerTips) {
        LiveTrackerTips = liveTrackerTips;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setOperatorCompany(String operatorCompany) {
        OperatorCompany = operatorCompany;
    }

    public void setOriginDepartureDateTime(String originDepartureDateTime) {
        OriginDepartureDateTime = originDepartureDateTime;
    }

    public void setOriginDepartureTime(String originDepartureTime) {
        OriginDepartureTime = originDepartureTime;
    }

    public void setRailReplace(boolean railReplace) {
        isRailReplace = railReplace;
    }

    public void setSegmentID(int segmentID) {
        SegmentID = segmentID;
    }

    public void setSegmentWarn(List<String> segmentWarn) {
        SegmentWarn = segmentWarn;
    }

    public void setSubSegmentInfoList(List<TrainPalSegmentModel> subSegmentInfoList) {
        SubSegmentInfoList = subSegmentInfoList;
    }

    public void setTrainID(String trainID) {
        TrainID = trainID;
    }

    public void setTransferDuration(String transferDuration) {
        this.transferDuration = transferDuration;
    }

    public void setTransferTips(String transferTips) {
        this.transferTips = transferTips;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setUndergroundMessage(String undergroundMessage) {
        UndergroundMessage = undergroundMessage;
    }

}
