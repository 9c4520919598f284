/*
 * Request payload naming a journey by string ID and type within an order identified by a long.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainmTicketDetailsRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String JourneyID;
    private String JourneyType;
    /**
     * A primitive long, so an unset order ID reads as 0 rather than null, and zero cannot be told
     * apart from an omitted ID.
     */
    private long OrderID;

    public String getJourneyID() {
        return JourneyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public long getOrderID() {
        return OrderID;
    }

    public void setJourneyID(String journeyID) {
        JourneyID = journeyID;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }
}
