/*
 * Describes one journey: an ID, origin and destination, departure and arrival each split into a
 * date string and a time string, an int journey type, and duration and change details as strings.
 * Each getter and setter first asks ASMUtils.getInterface for a handler under this class's key
 * string and the accessor's index, and delegates to accessFunc when one is returned; otherwise it
 * reads or assigns the field directly. Indices run from 1 to 20 in method order, with getters odd
 * and setters even.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPJourneyInfoModel extends TrainPalBaseModel {
    /**
     * A primitive long, so an unset journey reports an ID of 0.
     */
    private long ID;
    private String Origin;
    private String Destination;
    private  String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    /**
     * An int code that nothing in this class interprets; it defaults to 0.
     */
    private int JourneyType;
    private String Duration;
    private String ChangeInfo;

    public long getID() {
        // The handler must return a Long; a null result throws NullPointerException when longValue
        // unboxes it.
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 1) != null) return ((Long)ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 1).accessFunc(1, new Object[0], this )).longValue();
        return ID;
    }

    public void setID(long ID) {
        // The long is boxed into a Long before it goes into the argument array.
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 2) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 2).accessFunc(2, new Object[]{new Long(ID)}, this );return;}
        // The parameter has the same name as the field and shadows it, so this.ID is required; a
        // bare ID = ID would assign the parameter to itself and leave the field unchanged.
        this.ID = ID;
    }

    public String getOrigin() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 3) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 3).accessFunc(3, new Object[0], this );
        return Origin;
    }

    public void setOrigin(String origin) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 4) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 4).accessFunc(4, new Object[]{origin}, this );return;}
        // Unlike setID, this needs no this prefix, because the lower-case parameter name does not
        // shadow Origin.
        Origin = origin;
    }

    public String getDestination() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 5) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 5).accessFunc(5, new Object[0], this );
        return Destination;
    }

    public void setDestination(String destination) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 6) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 6).accessFunc(6, new Object[]{destination}, this );return;}
        Destination = destination;
    }

    public String getDepartureDate() {
        // Date and time are separate Strings and are not parsed here, so any combining into one
        // point in time happens outside this class.
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 7) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 7).accessFunc(7, new Object[0], this );
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 8) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 8).accessFunc(8, new Object[]{departureDate}, this );return;}
        DepartureDate = departureDate;
    }

    public String getDepartureTime() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 9) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 9).accessFunc(9, new Object[0], this );
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 10) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 10).accessFunc(10, new Object[]{departureTime}, this );return;}
        DepartureTime = departureTime;
    }

    public String getArrivalDate() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 11) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 11).accessFunc(11, new Object[0], this );
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 12) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 12).accessFunc(12, new Object[]{arrivalDate}, this );return;}
        ArrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 13) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 13).accessFunc(13, new Object[0], this );
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 14) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 14).accessFunc(14, new Object[]{arrivalTime}, this );return;}
        ArrivalTime = arrivalTime;
    }

    public int getJourneyType() {
        // As with getID, the handler must return a non-null Integer for the unboxing to succeed.
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 15) != null) return ((Integer)ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 15).accessFunc(15, new Object[0], this )).intValue();
        return JourneyType;
    }

    public void setJourneyType(int journeyType) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 16) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 16).accessFunc(16, new Object[]{new Integer(journeyType)}, this );return;}
        JourneyType = journeyType;
    }

    public String getDuration() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 17) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 17).accessFunc(17, new Object[0], this );
        return Duration;
    }

    public void setDuration(String duration) {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 18) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 18).accessFunc(18, new Object[]{duration}, this );return;}
        Duration = duration;
    }

    public String getChangeInfo() {
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 19) != null) return (String) ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 19).accessFunc(19, new Object[0], this );
        return ChangeInfo;
    }

    public void setChangeInfo(String changeInfo) {
        // Strings such as ChangeInfo are stored exactly as passed, including null.
        if(ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 20) != null) { ASMUtils.getInterface("ef38f7c2eac71adc2c907b7354fd96ad", 20).accessFunc(20, new Object[]{changeInfo}, this );return;}
        ChangeInfo = changeInfo;
    }
}
