/*
 * Describes one electronic ticket in an order journey: a journey type as an int, a passenger ID
 * and type, and the ticket's URL, each with a plain getter and setter.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalOrderJourneyETicketModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to 0 when unset; setJourneyType takes a parameter named Journey but writes this
     * field.
     */
    private int JourneyType;
    private String PassengerID;
    private String PassengerType;
    private String TicketUrl;

    public int getJourneyType() {
        return JourneyType;
    }

    public String getPassengerID() {
        return PassengerID;
    }

    public String getPassengerType() {
        return PassengerType;
    }

    public String getTicketUrl() {
        return TicketUrl;
    }

    public void setJourneyType(int Journey) {
        this.JourneyType = Journey;
    }

    public void setPassengerID(String PassengerID) {
        this.PassengerID = PassengerID;
    }

    public void setPassengerType(String PassengerType) {
        this.PassengerType = PassengerType;
    }

    public void setTicketUrl(String TicketUrl) {
        this.TicketUrl = TicketUrl;
    }

}
