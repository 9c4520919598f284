/*
 * Carries the business type, order id and order type for a feedback selection step as plain getter
 * and setter fields on a TrainPalBaseModel.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPLocalFeedbackSelectModel extends TrainPalBaseModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    /**
     * Defaults to 0, and nothing here tells an unset id apart from a real one.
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

    public void setBusinessType(String businessType) {
        this.BusinessType = businessType;
    }

    public void setOrderID(long orderID) {
        this.OrderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.OrderType = orderType;
    }
}
