/*
 * Carries the identifiers used to request the change history of an order: two long IDs, an int
 * order type and a business type string. It is the Data payload of
 * TPChangeHistoryOrderRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeHistoryOrderRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    /**
     * CtripOrderID and OrderID are separate long fields, each 0 when unset; setting one does not
     * fill the other.
     */
    private long CtripOrderID;
    private long OrderID;
    private int OrderType;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public long getCtripOrderID() {
        return this.CtripOrderID;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public void setBusinessType(String str) {
        this.BusinessType = str;
    }

    public void setCtripOrderID(long j) {
        this.CtripOrderID = j;
    }

    public void setOrderID(long j) {
        this.OrderID = j;
    }

    public void setOrderType(int i) {
        this.OrderType = i;
    }

}
