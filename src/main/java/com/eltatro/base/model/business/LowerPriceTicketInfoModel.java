/*
 * Holds three primitive values: an id, a flag and a price, each with a plain getter and setter.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class LowerPriceTicketInfoModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Primitive fields default to 0, false and 0.0, so a value that was never set looks the same
     * as an explicit zero or false.
     */
    private long changeId;
    private boolean isLowerTicketPriceOrder;
    private double lowerTicketPrice;

    public long getChangeId() {
        return this.changeId;
    }

    public double getLowerTicketPrice() {
        return this.lowerTicketPrice;
    }

    /**
     * The getter is named isLowerTicketPriceOrder, but the setter is setLowerTicketPriceOrder,
     * without the "is".
     */
    public boolean isLowerTicketPriceOrder() {
        return this.isLowerTicketPriceOrder;
    }

    public void setChangeId(long changeId) {
        this.changeId = changeId;
    }

    public void setLowerTicketPrice(double lowerTicketPrice) {
        this.lowerTicketPrice = lowerTicketPrice;
    }

    public void setLowerTicketPriceOrder(boolean isLowerTicketPriceOrder) {
        this.isLowerTicketPriceOrder = isLowerTicketPriceOrder;
    }
}
