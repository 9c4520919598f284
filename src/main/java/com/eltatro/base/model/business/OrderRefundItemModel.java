/*
 * Holds five identifying values for a refund item: four strings and one int, with matching getters
 * and setters and no logic.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class OrderRefundItemModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Field names start with a capital letter, so reflection on fields sees BusinessType, not
     * businessType, while the accessors use the usual camel-case names.
     */
    private String BusinessType;
    private String JourneyType;
    private String OrderID;
    /**
     * A primitive int, so it is 0 when never set, and an unset value looks the same as an explicit
     * 0.
     */
    private int OrderType;
    private String RefundRecordID;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public String getJourneyType() {
        return this.JourneyType;
    }

    public String getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public String getRefundRecordID() {
        return this.RefundRecordID;
    }

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setJourneyType(String journeyType) {
        this.JourneyType = journeyType;
    }

    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }

    public void setRefundRecordID(String refundRecordID) {
        this.RefundRecordID = refundRecordID;
    }
}
