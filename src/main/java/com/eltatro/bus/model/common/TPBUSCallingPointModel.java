package com.eltatro.bus.model.common;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * Model class representing a bus stop/calling point in the bus route.
 * Contains information about the stop location, timing, and platform details.
 */
public class TPBUSCallingPointModel extends TrainPalBaseModel {
    /** Sequential number indicating stop order */
    private int SequenceNumber;
    
    /** Departure date and time from this stop */
    private String DepartureDateTime;
    
    /** Arrival date and time at this stop */
    private String ArrivalDateTime;
    
    /** Stopping pattern */
    private String StoppingPattern;
    
    /** Name of the bus stop location */
    private String StationName;
    
    /** Platform number */
    private String PlatformNumber;
    
    /** Source of the platform number information */
    private String PlatformNumberDataSource;

    /**
     * Gets the sequence number of this stop
     * @return Stop sequence number
     */
    public int getSequenceNumber() {
        // Each accessor first asks ASMUtils for a handler under this class key and its own index.
        // Getters use odd indices and setters even ones, in declaration order; for example,
        // PlatformNumber uses 11 and 12. A non-null handler replaces the field access entirely.
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 1) != null) {
            // The handler result is cast to Integer and unboxed to int, so a null or non-Integer
            // result throws here.
            return (Integer) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 1).accessFunc(1, new Object[0], this);
        }
        return SequenceNumber;
    }
    
    /**
     * Sets the sequence number of this stop
     * @param sequenceNumber Stop sequence number
     */
    public void setSequenceNumber(int sequenceNumber) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 2) != null) {
            // The new value is passed in the argument array. When a handler takes the call, the
            // assignment below is skipped.
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 2).accessFunc(2, new Object[]{sequenceNumber}, this);
            return;
        }
        SequenceNumber = sequenceNumber;
    }
    
    /**
     * Gets the departure time
     * @return Departure date/time string
     */
    public String getDepartureDateTime() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 3) != null) {
            // The handler result is cast to String, so a handler returning another type fails here
            // with ClassCastException.
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 3).accessFunc(3, new Object[0], this);
        }
        return DepartureDateTime;
    }
    
    /**
     * Sets the departure time
     * @param departureDateTime Departure date/time string
     */
    public void setDepartureDateTime(String departureDateTime) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 4) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 4).accessFunc(4, new Object[]{departureDateTime}, this);
            return;
        }
        // The value is stored as given, with no format check or parsing.
        DepartureDateTime = departureDateTime;
    }
    
    /**
     * Gets the arrival time
     * @return Arrival date/time string
     */
    public String getArrivalDateTime() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 5) != null) {
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 5).accessFunc(5, new Object[0], this);
        }
        return ArrivalDateTime;
    }
    
    /**
     * Sets the arrival time
     * @param arrivalDateTime Arrival date/time string
     */
    public void setArrivalDateTime(String arrivalDateTime) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 6) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 6).accessFunc(6, new Object[]{arrivalDateTime}, this);
            return;
        }
        // The value is stored as given, with no format check or parsing.
        ArrivalDateTime = arrivalDateTime;
    }
    
    /**
     * Gets the stopping pattern
     * @return Stopping pattern
     */
    public String getStoppingPattern() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 7) != null) {
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 7).accessFunc(7, new Object[0], this);
        }
        return StoppingPattern;
    }
    
    /**
     * Sets the stopping pattern
     * @param stoppingPattern Stopping pattern
     */
    public void setStoppingPattern(String stoppingPattern) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 8) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 8).accessFunc(8, new Object[]{stoppingPattern}, this);
            return;
        }
        StoppingPattern = stoppingPattern;
    }
    
    /**
     * Gets the name of the bus stop
     * @return Bus stop name
     */
    public String getStationName() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 9) != null) {
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 9).accessFunc(9, new Object[0], this);
        }
        return StationName;
    }
    
    /**
     * Sets the name of the bus stop
     * @param stationName Bus stop name
     */
    public void setStationName(String stationName) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 10) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 10).accessFunc(10, new Object[]{stationName}, this);
            return;
        }
        StationName = stationName;
    }
    
    /**
     * Gets the platform number
     * @return Platform number
     */
    public String getPlatformNumber() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 11) != null) {
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 11).accessFunc(11, new Object[0], this);
        }
        return PlatformNumber;
    }
    
    /**
     * Sets the platform number
     * @param platformNumber Platform number
     */
    public void setPlatformNumber(String platformNumber) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 12) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 12).accessFunc(12, new Object[]{platformNumber}, this);
            return;
        }
        // The platform number is kept as a string and not parsed as a number.
        PlatformNumber = platformNumber;
    }
    
    /**
     * Gets the source of the platform number information
     * @return Data source of platform number
     */
    public String getPlatformNumberDataSource() {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 13) != null) {
            return (String) ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 13).accessFunc(13, new Object[0], this);
        }
        return PlatformNumberDataSource;
    }
    
    /**
     * Sets the source of the platform number information
     * @param platformNumberDataSource Data source of platform number
     */
    public void setPlatformNumberDataSource(String platformNumberDataSource) {
        if (ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 14) != null) {
            ASMUtils.getInterface("8b3c98fc49ea7ed1412666ed16890cfe", 14).accessFunc(14, new Object[]{platformNumberDataSource}, this);
            return;
        }
        PlatformNumberDataSource = platformNumberDataSource;
    }
}
