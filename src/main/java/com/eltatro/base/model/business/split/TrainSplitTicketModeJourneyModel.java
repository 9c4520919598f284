/*
 * Holds one journey inside a split-ticket mode: an ID, an open flag, route and timing strings, a
 * price, platforms and passenger counts. Accessors only read or write fields, with no parsing or
 * checks. Unlike TrainSplitTicketDataModel it does not extend TrainPalBaseModel and it keeps
 * TotalPrice as a String, so any numeric use needs conversion by the caller.
 */
package com.eltatro.base.model.business.split;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 *  拆票 Ticket Mode Journey Model
 */
public class TrainSplitTicketModeJourneyModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getID() {
        return ID;
    }


    /**
     * The parameter has the same name as the field, so the assignment must keep this.ID or it
     * would assign the parameter to itself.
     */
    public void setID(String ID) {
        this.ID = ID;
    }


    /**
     * Bean property open over the field IsOpen; defaults to false when never set.
     */
    public boolean isOpen() {
        return IsOpen;
    }


    public void setOpen(boolean open) {
        IsOpen = open;
    }


    public String getOrigin() {
        return Origin;
    }


    public void setOrigin(String origin) {
        Origin = origin;
    }


    public String getDestination() {
        return Destination;
    }


    public void setDestination(String destination) {
        Destination = destination;
    }


    public String getDepartureDate() {
        return DepartureDate;
    }


    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }


    public String getDepartureTime() {
        return DepartureTime;
    }


    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }


    public String getArrivalDate() {
        return ArrivalDate;
    }


    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }


    public String getArrivalTime() {
        return ArrivalTime;
    }


    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }


    public String getDuration() {
        return Duration;
    }


    public void setDuration(String duration) {
        Duration = duration;
    }


    /**
     * Stored as text, so a value like "12.50" comes back unchanged and no format is enforced.
     */
    public String getTotalPrice() {
        return TotalPrice;
    }


    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }


    public String getChangeInfo() {
        return ChangeInfo;
    }


    public void setChangeInfo(String changeInfo) {
        ChangeInfo = changeInfo;
    }


    /**
     * Platform strings stay null when never set; nothing here substitutes a default.
     */
    public String getOriginPlatform() {
        return OriginPlatform;
    }


    public void setOriginPlatform(String originPlatform) {
        OriginPlatform = originPlatform;
    }


    public String getDestinationPlatform() {
        return DestinationPlatform;
    }


    public void setDestinationPlatform(String destinationPlatform) {
        DestinationPlatform = destinationPlatform;
    }


    private String ID;
    private boolean IsOpen;
    private String Origin;
    private String Destination;
    private String DepartureDate;
    private String DepartureTime;
    private String ArrivalDate;
    private String ArrivalTime;
    private String Duration;
    private String TotalPrice;
    private String ChangeInfo;
    /**
     * Counts default to 0 and accept any int, including negatives; no total or upper bound is
     * enforced.
     */
    private int AdultCount;
    private int ChildrenCount;
    private String OriginPlatform;
    private String DestinationPlatform;
    public int getAdultCount() {
        return AdultCount;
    }
    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }
    public int getChildrenCount() {
        return ChildrenCount;
    }
    public void setChildrenCount(int childrenCount) {
        ChildrenCount = childrenCount;
    }

}
