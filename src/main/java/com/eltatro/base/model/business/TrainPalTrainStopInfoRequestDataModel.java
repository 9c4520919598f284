/*
 * Request payload asking for train stop information for an order: a long order ID, an int order
 * type and a flag that asks for live data. These read 0, 0 and false when never set.
 */
package com.eltatro.base.model.business;

public class TrainPalTrainStopInfoRequestDataModel extends TrainPalBaseModel {
    /**
     * The ID is a long here, which holds values beyond the int range used by the ads request's
     * order ID.
     */
    private long OrderID;
    private boolean NeedLive;
    private int OrderType;

    public long getOrderID() {
        return OrderID;
    }

    public int getOrderType() {
        return OrderType;
    }

    public boolean isNeedLive() {
        return NeedLive;
    }

    public void setNeedLive(boolean needLive) {
        NeedLive = needLive;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }
}
