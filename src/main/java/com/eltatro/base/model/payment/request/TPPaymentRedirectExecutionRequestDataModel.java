/*
 * Carries the payload for a RedirectExecution request: an APM model plus business type, order ID
 * and order type. The fields are capitalised while the accessors use camel case, so a mapper that
 * reads fields and one that reads accessors see different names, such as OrderID against orderID.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPPaymentAPMModel;

/**
 * Data系列
 *
 */
public class TPPaymentRedirectExecutionRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TPPaymentAPMModel               APM;
    private String                          BusinessType;
    /**
     * A primitive long, so an unset ID reads as 0.
     */
    private long                            OrderID;
    private int                             OrderType;

    public TPPaymentAPMModel getAPM() {
        return this.APM;
    }

    public String getBusinessType() {
        return this.BusinessType;
    }

    public long getOrderID() {
        return this.OrderID;
    }

    public int getOrderType() {
        return this.OrderType;
    }

    public void setAPM(TPPaymentAPMModel apm) {
        this.APM = apm;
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
