/*
 * Holds the details of one ticket: passenger, fare, route, validity window, status and a ticket
 * link, with plain getters and setters. Dates and the validity window are kept as strings, so no
 * parsing, time zone handling or ordering check happens here, and a ValidityFrom later than
 * ValidityUntil is stored as given. Only Price is numeric; every other field is a string that
 * stays null until set.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainmTicketDetailsModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ActivatedDate;
    /**
     * A free string; this class defines no set of allowed status values.
     */
    private String CouponStatus;
    private String FareClass;
    /**
     * FareID is a string here while OrderID in TrainmTicketDetailsRequestDataModel is a long, so
     * identifiers do not share one type across these models.
     */
    private String FareID;
    /**
     * A string rather than a boolean, so any yes or no meaning depends on the values callers put
     * in.
     */
    private String MandatoryReservation;
    private String PassengerName;
    private String PassengerType;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null, and binary rounding
     * applies: setting 0.1 + 0.2 stores 0.30000000000000004.
     */
    private double Price;
    private String PurchasedDate;
    /**
     * A single string, not a list; any format for several values is decided outside this class.
     */
    private String RailCards;
    private String RouteDescrption;
    private String TicketName;
    private String TicketNumber;
    private String TicketType;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String TicketUrl;
    private String TravellerAndClass;
    private String ValidityFrom;
    private String ValidityUntil;
    /**
     * Kept as a string and not interpreted by this class.
     */
    private String WaterMarkSeed;

    public String getActivatedDate() {
        return ActivatedDate;
    }

    public String getCouponStatus() {
        return CouponStatus;
    }

    public String getFareClass() {
        return FareClass;
    }

    public String getFareID() {
        return FareID;
    }

    public String getMandatoryReservation() {
        return MandatoryReservation;
    }

    public String getPassengerName() {
        return PassengerName;
    }

    public String getPassengerType() {
        return PassengerType;
    }

    public double getPrice() {
        return Price;
    }

    public String getPurchasedDate() {
        return PurchasedDate;
    }

    public String getRailCards() {
        return RailCards;
    }

    public String getRouteDescrption() {
        return RouteDescrption;
    }

    public String getTicketName() {
        return TicketName;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public String getTicketType() {
        return TicketType;
    }

    public String getTicketUrl() {
        return TicketUrl;
    }

    public String getTravellerAndClass() {
        return TravellerAndClass;
    }

    public String getValidityFrom() {
        return ValidityFrom;
    }

    public String getValidityUntil() {
        return ValidityUntil;
    }

    public String getWaterMarkSeed() {
        return WaterMarkSeed;
    }

    public void setActivatedDate(String activatedDate) {
        ActivatedDate = activatedDate;
    }

    public void setCouponStatus(String couponStatus) {
        CouponStatus = couponStatus;
    }

    public void setFareClass(String fareClass) {
        FareClass = fareClass;
    }

    public void setFareID(String fareID) {
        FareID = fareID;
    }

    public void setMandatoryReservation(String mandatoryReservation) {
        MandatoryReservation = mandatoryReservation;
    }

    public void setPassengerName(String passengerName) {
        PassengerName = passengerName;
    }

    public void setPassengerType(String passengerType) {
        PassengerType = passengerType;
    }

    /**
     * No range check, so negative or NaN prices are stored unchanged.
     */
    public void setPrice(double price) {
        Price = price;
    }

    public void setPurchasedDate(String purchasedDate) {
        PurchasedDate = purchasedDate;
    }

    public void setRailCards(String railCards) {
        RailCards = railCards;
    }

    public void setRouteDescrption(String routeDescrption) {
        RouteDescrption = routeDescrption;
    }

    public void setTicketName(String ticketName) {
        TicketName = ticketName;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public void setTicketType(String ticketType) {
        TicketType = ticketType;
    }

    public void setTicketUrl(String ticketUrl) {
        TicketUrl = ticketUrl;
    }

    public void setTravellerAndClass(String travellerAndClass) {
        TravellerAndClass = travellerAndClass;
    }

    public void setValidityFrom(String validityFrom) {
        ValidityFrom = validityFrom;
    }

    public void setValidityUntil(String validityUntil) {
        ValidityUntil = validityUntil;
    }

    public void setWaterMarkSeed(String waterMarkSeed) {
        WaterMarkSeed = waterMarkSeed;
    }
}
