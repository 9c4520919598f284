/*
 * Describes one entry in a list of stops. Each entry holds a station name and status, arrival and
 * departure times and their real counterparts, a platform and its data source, a stopping pattern,
 * a segment-point flag and a sequence number. All times are kept as strings, so any parsing or
 * formatting happens outside this class. Every field has a plain getter and setter with no checks.
 */
package com.eltatro.base.model.business;

/******************************************************
 * 类描述： 途径点列表信息
 ******************************************************/
public class CallingPoinModel extends TrainPalBaseModel {

    /**
     * Fields begin with a capital letter, so every setter assigns without this. because the
     * parameter name differs only in the case of its first letter.
     */
    private String ArrivalDateTime;

    private String DepartureDateTime;

    private String PlatformNumber;

    private String PlatformNumberDataSource;

    /**
     * Kept apart from ArrivalDateTime so both values can be stored and compared side by side;
     * either may be null when not set.
     */
    private String RealArrivalDateTime;

    private String RealDepartureDateTime;

    /**
     * Defaults to false, and its getter uses the get prefix rather than is.
     */
    private boolean SegmentPoint;

    private String StationName;

    private String StationStatus;

    private String StoppingPattern;

    /**
     * As an int it defaults to 0 when unset, so ordering by it cannot tell an unset entry from one
     * set to 0.
     */
    private int SequenceNumber;

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public String getPlatformNumber() {
        return PlatformNumber;
    }

    public String getPlatformNumberDataSource() {
        return PlatformNumberDataSource;
    }

    public String getRealArrivalDateTime() {
        return RealArrivalDateTime;
    }

    public String getRealDepartureDateTime() {
        return RealDepartureDateTime;
    }

    public boolean getSegmentPoint() {
        return SegmentPoint;
    }

    public int getSequenceNumber() {
        return SequenceNumber;
    }

    public String getStationName() {
        return StationName;
    }

    public String getStationStatus() {
        return StationStatus;
    }

    public String getStoppingPattern() {
        return StoppingPattern;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public void setPlatformNumber(String platformNumber) {
        PlatformNumber = platformNumber;
    }

    public void setPlatformNumberDataSource(String platformNumberDataSource) {
        PlatformNumberDataSource = platformNumberDataSource;
    }

    public void setRealArrivalDateTime(String realArrivalDateTime) {
        RealArrivalDateTime = realArrivalDateTime;
    }

    public void setRealDepartureDateTime(String realDepartureDateTime) {
        RealDepartureDateTime = realDepartureDateTime;
    }

    public void setSegmentPoint(boolean segmentPoint) {
        SegmentPoint = segmentPoint;
    }

    public void setSequenceNumber(int sequenceNumber) {
        SequenceNumber = sequenceNumber;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public void setStationStatus(String stationStatus) {
        StationStatus = stationStatus;
    }

    public void setStoppingPattern(String stoppingPattern) {
        StoppingPattern = stoppingPattern;
    }
}
