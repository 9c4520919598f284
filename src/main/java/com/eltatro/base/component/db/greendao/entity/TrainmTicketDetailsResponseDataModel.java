/*
 * Holds one journey's details with its list of ticket entries, filled either by the
 * twelve-argument constructor or by setters after the no-argument one. Each getter returns its
 * field as stored; TotalPrice is not recomputed from the list, and the two counts are not tied to
 * the number of tickets.
 */
package com.eltatro.base.component.db.greendao.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainmTicketDetailsModel;

import java.util.List;

public class TrainmTicketDetailsResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String JourneyID;
    private String JourneyType;
    private String Description;
    private String Origin;
    private String Destination;
    /**
     * Dates are strings with no parsing, so their format is whatever the caller supplies and
     * departure is not checked to come before arrival.
     */
    private String DepartureDate;
    private String ArrivalDate;
    /**
     * Plain ints with no lower bound; after the no-argument constructor both read 0.
     */
    private int AdultCount;
    private int ChildrenCount;
    private double TotalPrice;
    /**
     * Kept by reference: the constructor and setMTickets store the caller's list, so later edits
     * to it show here, and a null list stays null.
     */
    private List<TrainmTicketDetailsModel> MTickets;
    private String TransactionId;

    public TrainmTicketDetailsResponseDataModel(String journeyID, String journeyType,
                                      String description, String origin,
                                      String destination, String departureDate,
                                      String arrivalDate, int adultCount,
                                      int childrenCount, double totalPrice,
                                      List<TrainmTicketDetailsModel> MTickets,
                                      String transactionId) {
        this.JourneyID = journeyID;
        this.JourneyType = journeyType;
        this.Description = description;
        this.Origin = origin;
        this.Destination = destination;
        this.DepartureDate = departureDate;
        this.ArrivalDate = arrivalDate;
        this.AdultCount = adultCount;
        this.ChildrenCount = childrenCount;
        this.TotalPrice = totalPrice;
        this.MTickets = MTickets;
        this.TransactionId = transactionId;
    }

    /**
     * Leaves the counts at 0, TotalPrice at 0.0, and every string and the list null until setters
     * run.
     */
    public TrainmTicketDetailsResponseDataModel() {
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public String getDescription() {
        return Description;
    }

    public String getDestination() {
        return Destination;
    }

    public String getJourneyID() {
        return JourneyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public List<TrainmTicketDetailsModel> getMTickets() {
        return MTickets;
    }

    public String getOrigin() {
        return Origin;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public void setChildrenCount(int childrenCount) {
        ChildrenCount = childrenCount;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setJourneyID(String journeyID) {
        JourneyID = journeyID;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; without it the parameter would be assigned to itself.
     */
    public void setMTickets(List<TrainmTicketDetailsModel> MTickets) {
        this.MTickets = MTickets;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public void setTotalPrice(double totalPrice) {
        TotalPrice = totalPrice;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }
}
