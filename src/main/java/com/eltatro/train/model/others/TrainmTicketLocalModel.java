/*
 * Stores, for local page use, which order and journey an mTicket view refers to and whether that
 * view is open. Its own fields are String, long and boolean, all of which Java can serialize.
 */
package com.eltatro.train.model.others;

import com.eltatro.train.model.business.TrainPalBaseModel;

import java.io.Serializable;

/**
 * @description：页面存储
 */
public class TrainmTicketLocalModel extends TrainPalBaseModel implements Serializable {

    private long OrderID;
    private String JourneyID;
    private String JourneyType;
    /**
     * A free-form string; nothing here limits it to particular values.
     */
    private String OutOrIn;
    /**
     * Defaults to false until setOpen is called.
     */
    private boolean isOpen;

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public String getJourneyID() {
        return JourneyID;
    }

    public void setJourneyID(String journeyID) {
        JourneyID = journeyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    public String getOutOrIn() {
        return OutOrIn;
    }

    public void setOutOrIn(String outOrIn) {
        OutOrIn = outOrIn;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
