/*
 * Carries one journey's details together with its list of mTicket entries, as plain fields with
 * matching getters and setters. It extends TrainPalBaseModel but, unlike the order detail model,
 * does not implement Serializable. Setters store their arguments as given, with no validation.
 */
package com.eltatro.train.model.business;

import java.util.List;

/**
 * @description：mTicket list
 */
public class TrainmTicketDetailsResponseDataModel extends TrainPalBaseModel {

    private String JourneyID;//行程ID
    private String JourneyType;//行程类型

    private String Description;//描述

    private String Origin;//起始站
    private String Destination;//目的站
    private String DepartureDate;//离开日期
    private String ArrivalDate;//到达日期
    /**
     * Passenger counts default to 0 and are checked neither against the size of MTickets nor for
     * negative values.
     */
    private int AdultCount;
    private int ChildrenCount;
    /**
     * A double with no rounding; nothing here recomputes it from the ticket entries, so it is only
     * as accurate as the value set.
     */
    private double TotalPrice;//总价
    /**
     * Spelled TransactionId, unlike TransactionID in the order detail model, which matters to
     * anything that maps fields by name.
     */
    private String TransactionId;

    /**
     * Null until setMTickets is called; the setter keeps the caller's list itself, so later
     * changes to that list are visible here.
     */
    private List<TrainmTicketDetailsModel> MTickets;

    public String getJourneyID() {
        return JourneyID;
    }

    public void setJourneyID(String JourneyID) {
        this.JourneyID = JourneyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public void setJourneyType(String JourneyType) {
        this.JourneyType = JourneyType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String Origin) {
        this.Origin = Origin;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String DepartureDate) {
        this.DepartureDate = DepartureDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String ArrivalDate) {
        this.ArrivalDate = ArrivalDate;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int AdultCount) {
        this.AdultCount = AdultCount;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public void setChildrenCount(int ChildrenCount) {
        this.ChildrenCount = ChildrenCount;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public List<TrainmTicketDetailsModel> getMTickets() {
        return MTickets;
    }

    public void setMTickets(List<TrainmTicketDetailsModel> MTickets) {
        this.MTickets = MTickets;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
