/*
 * Identifies a journey for pricing: a request list id, fare and journey ids for both the outward
 * and the return leg, and a ticket price. Each getter and setter reads or writes one field
 * directly. TPGetPriceRequestDataModel carries one instance of this class as its JourneyInfo.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPGetPriceJourneyInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 回程票价ID
     */
    private String InwardFareID;
    /**
     * 回程车次ID
     */
    private String InwardJourneyID;
    /**
     * 购票请求列表ID
     */
    private String ListID;
    /**
     * 去程票价ID
     */

    private String OutwardFareID;
    /**
     * 去程车次ID
     */

    private String OutwardJourneyID;
    /**
     * 票价
     */

    private double TicketPrice;

    /**
     * The return-leg ids are strings that stay null until set. Nothing in this class requires the
     * inward fields to be filled.
     */
    public String getInwardFareID() {
        return this.InwardFareID;
    }

    public String getInwardJourneyID() {
        return this.InwardJourneyID;
    }

    /**
     * Returns ListID, which identifies the ticket-purchase request list. It is null if it was
     * never set.
     */
    public String getListID() {
        return this.ListID;
    }

    /**
     * The outward fare id and the outward journey id are stored as separate strings. Nothing here
     * checks that they belong to the same leg.
     */
    public String getOutwardFareID() {
        return this.OutwardFareID;
    }

    public String getOutwardJourneyID() {
        return this.OutwardJourneyID;
    }

    /**
     * TicketPrice is a primitive double, so this returns 0.0 when no price has been set.
     */
    public double getTicketPrice() {
        return this.TicketPrice;
    }

    public void setInwardFareID(String inwardFareID) {
        this.InwardFareID = inwardFareID;
    }

    public void setInwardJourneyID(String inwardJourneyID) {
        this.InwardJourneyID = inwardJourneyID;
    }

    public void setListID(String listID) {
        this.ListID = listID;
    }

    public void setOutwardFareID(String outwardFareID) {
        this.OutwardFareID = outwardFareID;
    }

    public void setOutwardJourneyID(String outwardJourneyID) {
        this.OutwardJourneyID = outwardJourneyID;
    }

    public void setTicketPrice(double ticketPrice) {
        this.TicketPrice = ticketPrice;
    }
}
