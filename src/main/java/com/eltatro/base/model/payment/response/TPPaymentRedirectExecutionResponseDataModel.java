/*
 * Holds the payload of a RedirectExecution response: business type, order ID, order type and
 * result code, each read and written directly. Unlike the Pay response models, its getOrderID
 * returns a primitive long and has no patch hook, so an absent ID reads as 0 rather than null.
 */
package com.eltatro.base.model.payment.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * Data系列
 *
 */
public class TPPaymentRedirectExecutionResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BusinessType;
    private long             OrderID;
    private int              OrderType;
    private String ResultCode;

    public String getBusinessType() {
        return this.BusinessType;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public String getResultCode() {
        return this.ResultCode;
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

    public void setResultCode(String resultCode) {
        this.ResultCode = resultCode;
    }
}
