/*
 * Serializable record of one mobile ticket's journey: a journey ID and type, an order ID, an
 * OutOrIn label and an open flag. All members are plain accessors. The strings start null, OrderID
 * starts 0 and isOpen starts false until set.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.io.Serializable;

/**
 * Mobile Ticket Model
 */


public class TrainLocalMobileTicketModel extends TrainPalBaseModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String JourneyID;                    //JourneyID
    private String JourneyType;                  //JourneyType
    private long OrderID;                        //OrderID
    private String OutOrIn;                      //OutOrIn
    /**
     * The field is named isOpen, but its accessors are isOpen() and setOpen. The bean property
     * name is therefore open.
     */
    private boolean isOpen;                      //是否打开

    public String getJourneyID() {
        return JourneyID;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public long getOrderID() {
        return OrderID;
    }

    public String getOutOrIn() {
        return OutOrIn;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setJourneyID(String journeyID) {
        JourneyID = journeyID;
    }

    public void setJourneyType(String journeyType) {
        JourneyType = journeyType;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public void setOutOrIn(String outOrIn) {
        OutOrIn = outOrIn;
    }
}
