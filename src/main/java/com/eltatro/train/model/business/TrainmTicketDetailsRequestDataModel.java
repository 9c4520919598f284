/*
 * Holds an order ID and two journey strings in the same forward-or-fallback way. Each accessor
 * checks ASMUtils.getInterface under this class's own key string, forwards to accessFunc when a
 * handler exists, and otherwise uses the field. Indexes run 1 to 6, with odd indexes for getters
 * and even ones for setters.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TrainmTicketDetailsRequestDataModel extends TrainPalBaseModel {
    /**
     * Being a primitive long, OrderID defaults to 0 until set, so a getter result of 0 can't be
     * told apart from an explicit 0.
     */
    private long OrderID;
    private String JourneyID;
    private String JourneyType;

    public long getOrderID() {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 1) != null) {
            // The handler's result is cast to long through Long, so a null result throws
            // NullPointerException.
            return (long) ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 1).accessFunc(1, new Object[0], this);
        }
        return OrderID;
    }

    public void setOrderID(long OrderID) {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 2) != null) {
            // The long is boxed into a Long because the argument array holds only objects.
            ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 2).accessFunc(2, new Object[]{new Long(OrderID)}, this);
            return;
        }
        this.OrderID = OrderID;
    }

    public String getJourneyID() {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 3) != null) {
            return (String) ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 3).accessFunc(3, new Object[0], this);
        }
        return JourneyID;
    }

    /**
     * Index 4. The JourneyID string is stored without any check, so null or empty values are kept
     * as they are.
     */
    public void setJourneyID(String JourneyID) {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 4) != null) {
            ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 4).accessFunc(4, new Object[]{JourneyID}, this);
            return;
        }
        this.JourneyID = JourneyID;
    }

    public String getJourneyType() {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 5) != null) {
            return (String) ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 5).accessFunc(5, new Object[0], this);
        }
        return JourneyType;
    }

    public void setJourneyType(String JourneyType) {
        if (ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 6) != null) {
            ASMUtils.getInterface("28b5f72533c41da2b61c4b0f25af5b05", 6).accessFunc(6, new Object[]{JourneyType}, this);
            return;
        }
        this.JourneyType = JourneyType;
    }
}
