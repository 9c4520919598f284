/*
 * Carries the order identifiers and business type for a change-apply request, and serves as the
 * Data payload of TPChangeApplyRequestModel.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPChangeApplyRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    /**
     * OrderID is a long that defaults to 0 when unset, so this class cannot tell 0 apart from a
     * missing ID.
     */
    private long OrderID;
    private int OrderType;

    public String getBusinessType() {
        return this.BusinessType;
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

    public void setOrderID(long j) {
        this.OrderID = j;
    }

    public void setOrderType(int i) {
        this.OrderType = i;
    }

}
