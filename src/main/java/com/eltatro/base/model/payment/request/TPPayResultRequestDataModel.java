/*
 * Carries the payload for a PayResult query: business type, order ID and type, and router info.
 * Every member is a plain accessor, and the two numeric fields are primitives, so values never set
 * read as 0 rather than null.
 */
package com.eltatro.base.model.payment.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.common.TPPaymentRouterInfoModel;

/**
 * Data系列
 *
 */
public class TPPayResultRequestDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String                             businessType;
    /**
     * A long, so the full 64-bit ID range fits. An ID that was never set reads as 0, which can't
     * be told apart from a real 0.
     */
    private long                               orderID;
    private int                                orderType;

    private TPPaymentRouterInfoModel           routerInfo;

    public String getBusinessType() {
        return this.businessType;
    }

    public long getOrderID() {
        return this.orderID;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public TPPaymentRouterInfoModel getRouterInfo() {
        return this.routerInfo;
    }

    public void setBusinessType(String businessType) {

        this.businessType = businessType;
    }

    public void setOrderID(long orderID) {

        this.orderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRouterInfo(TPPaymentRouterInfoModel routerInfo) {
        this.routerInfo = routerInfo;
    }
}
